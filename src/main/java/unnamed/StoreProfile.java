/*
 * A plain data holder for the store section of a KYC record, filled and read through Gson and
 * paired getters and setters. The two document fields hold nested KycDocument objects rather than
 * plain strings.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The store part of the KYC record (store_kyc): name, business type, address and the two
 * documents. Each field is named as its key in the record.
 */
public class StoreProfile {
    /**
     * Every SerializedName equals its field name, so the annotations pin the record keys and a
     * renamed field keeps its JSON key.
     */
    @SerializedName("store_id")
    public String store_id;

    @SerializedName("store_name")
    public String store_name;

    @SerializedName("business_type")
    public String business_type;

    @SerializedName("address1")
    public String address1;

    @SerializedName("address2")
    public String address2;

    @SerializedName("area")
    public String area;

    /**
     * A nested object. As with every field here, a record without this key leaves the field null.
     */
    @SerializedName("business_document")
    public KycDocument business_document;

    /**
     * Same KycDocument shape as business_document.
     */
    @SerializedName("fssai_license")
    public KycDocument fssai_license;

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public KycDocument getBusiness_document() {
        return business_document;
    }

    public void setBusiness_document(KycDocument business_document) {
        this.business_document = business_document;
    }

    public KycDocument getFssai_license() {
        return fssai_license;
    }

    public void setFssai_license(KycDocument fssai_license) {
        this.fssai_license = fssai_license;
    }
}
