/*
 * Holds one stock record for a product SKU, with every value kept as a string. The Firebase
 * Realtime Database or Gson can fill it, and it can pass between Android components as a
 * Parcelable. Database keys with no matching field are ignored. The parcel constructor and
 * writeToParcel read and write the same seven strings in the same order, so the two must always
 * change together.
 */
package com.belmeria.superstore.firebase;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class Sku_Stock implements Parcelable {

    /**
     * Firebase's getValue needs a public no-argument constructor to build the object before it
     * sets the fields.
     */
    public Sku_Stock(){}

    @SerializedName("item_id")
    public String item_id;

    @SerializedName("item_desc")
    public String item_desc;

    @SerializedName("hindi_desc")
    public String hindi_desc;

    /**
     * The stock quantity and MRP are strings, not numbers, so any arithmetic must parse them
     * first.
     */
    @SerializedName("stock_qty")
    public String stock_qty;

    @SerializedName("mrp")
    public String mrp;

    @SerializedName("brand")
    public String brand;

    @SerializedName("brand_hindi")
    public String brand_hindi;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If one side is reordered
     * without the other, values land in the wrong fields.
     */
    public Sku_Stock(Parcel in) {
        item_id = in.readString();
        item_desc = in.readString();
        hindi_desc = in.readString();
        stock_qty = in.readString();
        mrp = in.readString();
        brand = in.readString();
        brand_hindi = in.readString();
    }

    /**
     * The Parcelable framework looks up this static CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<Sku_Stock> CREATOR = new Creator<Sku_Stock>() {
        @Override
        public Sku_Stock createFromParcel(Parcel in) {
            return new Sku_Stock(in);
        }

        @Override
        public Sku_Stock[] newArray(int size) {
            return new Sku_Stock[size];
        }
    };

    public String getBrand() {
        return brand;
    }

    public String getBrand_hindi() {
        return brand_hindi;
    }

    public String getHindi_desc() {
        return hindi_desc;
    }

    public String getItem_desc() {
        return item_desc;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getMrp() {
        return mrp;
    }

    public String getStock_qty() {
        return stock_qty;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrand_hindi(String brand_hindi) {
        this.brand_hindi = brand_hindi;
    }

    public void setHindi_desc(String hindi_desc) {
        this.hindi_desc = hindi_desc;
    }

    public void setItem_desc(String item_desc) {
        this.item_desc = item_desc;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setStock_qty(String stock_qty) {
        this.stock_qty = stock_qty;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(item_id);
        dest.writeString(item_desc);
        dest.writeString(hindi_desc);
        dest.writeString(stock_qty);
        dest.writeString(mrp);
        dest.writeString(brand);
        dest.writeString(brand_hindi);
    }
}
