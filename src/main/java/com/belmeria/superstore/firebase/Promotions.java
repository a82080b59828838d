/*
 * Holds one promotion offer, read through Firebase or Gson by field name, and flattened into an
 * Android Parcel so it can be passed between components. The Parcel constructor and writeToParcel
 * mirror each other field for field.
 */
package com.belmeria.superstore.firebase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

/**
 * Unknown snapshot keys are skipped rather than logged.
 */
@IgnoreExtraProperties
public class Promotions implements Parcelable {

    @SerializedName("offer_type")

    public String offer_type ;

    @SerializedName("offer_detail")

    public String offer_detail ;

    @SerializedName("mini_amount")

    public float mini_amount ;

    @SerializedName("cash_back_amount")

    public float cash_back_amount ;

    @SerializedName("cash_back_percentage")

    public int cash_back_percentage ;

    @SerializedName("availing_limit")

    public int availing_limit ;

    @SerializedName("validity")

    public String validity ;

    @SerializedName("offer_id")

    public String offer_id ;

    /**
     * Reads the values in exactly the order that writeToParcel writes them, with two strings, two
     * floats, two ints and two strings. Adding or reordering a field must be done the same way in
     * both places, or the values are read into the wrong fields.
     */
    public Promotions(Parcel in) {
        offer_type = in.readString();
        offer_detail = in.readString();
        mini_amount = in.readFloat();
        cash_back_amount = in.readFloat();
        cash_back_percentage = in.readInt();
        availing_limit = in.readInt();
        validity = in.readString();
        offer_id = in.readString();
    }

    /**
     * Android finds this factory only through a public static final field named CREATOR. newArray
     * returns an array of the given size whose slots are all null.
     */
    public static final Creator<Promotions> CREATOR = new Creator<Promotions>() {
        @Override
        public Promotions createFromParcel(Parcel in) {
            return new Promotions(in);
        }

        @Override
        public Promotions[] newArray(int size) {
            return new Promotions[size];
        }
    };

    /**
     * An explicit no-argument constructor is needed because declaring the Parcel constructor
     * removes the default one, and the Firebase mapper builds instances through a no-argument
     * constructor.
     */
    public Promotions()
    {

    }

    public int getAvailing_limit() {
        return availing_limit;
    }

    public float getCash_back_amount() {
        return cash_back_amount;
    }

    public int getCash_back_percentage() {
        return cash_back_percentage;
    }

    public float getMini_amount() {
        return mini_amount;
    }

    public String getOffer_detail() {
        return offer_detail;
    }

    public String getOffer_id() {
        return offer_id;
    }

    public String getOffer_type() {
        return offer_type;
    }

    public String getValidity() {
        return validity;
    }

    public void setAvailing_limit(int availing_limit) {
        this.availing_limit = availing_limit;
    }

    public void setCash_back_amount(float cash_back_amount) {
        this.cash_back_amount = cash_back_amount;
    }

    public void setCash_back_percentage(int cash_back_percentage) {
        this.cash_back_percentage = cash_back_percentage;
    }

    public void setMini_amount(float mini_amount) {
        this.mini_amount = mini_amount;
    }

    public void setOffer_detail(String offer_detail) {
        this.offer_detail = offer_detail;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public void setOffer_type(String offer_type) {
        this.offer_type = offer_type;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    @Override
    public int describeContents() {
        // 0 means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored. Null strings are written as null and read back as null.
        dest.writeString(offer_type);
        dest.writeString(offer_detail);
        dest.writeFloat(mini_amount);
        dest.writeFloat(cash_back_amount);
        dest.writeInt(cash_back_percentage);
        dest.writeInt(availing_limit);
        dest.writeString(validity);
        dest.writeString(offer_id);
    }
}
