/*
 * Groups a KYC submission: an area string, nested bank, owner and store detail objects, and a
 * submission timestamp stored as a long. @Keep stops code shrinking from removing or renaming the
 * fields and accessors. Firebase and Gson find these by reflection, so they must survive
 * shrinking. Unknown database keys are ignored, and a missing submitted_date stays 0.
 */
package com.belmeria.superstore.firebase;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

import unnamed.ChequeDetails;
import unnamed.OwnerDetails;
import unnamed.StoreProfile;

@Keep
@IgnoreExtraProperties
public class Super_Kredit_KYC{

    @SerializedName("area")
    public String area;

    /**
     * Firebase and Gson map this nested object and the next two by reflection, so those types need
     * a no-argument constructor and matching fields.
     */
    @SerializedName("bank_details")
    public ChequeDetails bank_details;

    @SerializedName("owner_kyc")
    public OwnerDetails owner_kyc;

    @SerializedName("store_kyc")
    public StoreProfile store_kyc;

    @SerializedName("submitted_date")
    public long submitted_date;

    public String getArea() {
        return area;
    }

    public ChequeDetails getBank_details() {
        return bank_details;
    }

    public OwnerDetails getOwner_kyc() {
        return owner_kyc;
    }

    public StoreProfile getStore_kyc() {
        return store_kyc;
    }

    public long getSubmitted_date() {
        return submitted_date;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBank_details(ChequeDetails bank_details) {
        this.bank_details = bank_details;
    }

    public void setOwner_kyc(OwnerDetails owner_kyc) {
        this.owner_kyc = owner_kyc;
    }

    public void setStore_kyc(StoreProfile store_kyc) {
        this.store_kyc = store_kyc;
    }

    public void setSubmitted_date(long submitted_date) {
        this.submitted_date = submitted_date;
    }
}
