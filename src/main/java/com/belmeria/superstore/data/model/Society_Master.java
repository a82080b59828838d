/*
 * Holds one customer record as plain data, mapped by reflection in both directions by Gson and by
 * the Firebase Realtime Database class mapper. The class declares no constructor, so Java supplies
 * the public no-argument one that these mappers need to create an instance before filling its
 * fields. Every field is public and also has a getter and setter, so code can read or write a
 * property either directly or through the accessors, with the same result. No method checks,
 * converts or derives anything.
 */
package com.belmeria.superstore.data.model;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
@Keep
public class Society_Master {
    @SerializedName("customer_id")
    public long customer_id;
    @SerializedName("name")
    public String name;
    @SerializedName("email")
    public String email;
    @SerializedName("phone_number")
    public String phone_number;
    @SerializedName("password")
    public String password;
    @SerializedName("address")
    public String address;
    @SerializedName("flat")
    public String flat;
    @SerializedName("landmark")
    public String landmark;
    @SerializedName("apartment")
    public String apartment;
    @SerializedName("area")
    public String area;
    @SerializedName("block")
    public String block;
    @SerializedName("city")
    public String city;
    @SerializedName("pincode")
    public String pincode;
    /**
     * Coordinates are kept as text, so callers must parse them before doing any distance or map
     * math, and a missing or non-numeric value only fails at that point.
     */
    @SerializedName("latitude")
    public String latitude;
    @SerializedName("longitude")
    public String longitude;
    /**
     * Stored as a long, unlike last_updated, which is a String, so the two time-like fields cannot
     * be compared without converting one of them.
     */
    @SerializedName("registered_date")
    public long registered_date;
    /**
     * This and the other flag-like fields (new_user, blacklist_flag) are free-form Strings. The
     * class does not restrict their values, and an absent key leaves them null rather than false.
     */
    @SerializedName("verified")
    public String verified;
    @SerializedName("hierarchy_number")
    public String hierarchy_number;
    @SerializedName("device_name")
    public String device_name;
    @SerializedName("apartment_id")
    public String apartment_id;
    @SerializedName("last_updated")
    public String last_updated;
    @SerializedName("app_version")
    public String app_version;
    @SerializedName("new_user")
    public String new_user;
    @SerializedName("wallet")
    public String wallet;
    @SerializedName("store_series")
    public String store_series;
    @SerializedName("blacklist_flag")
    public String blacklist_flag;
    @SerializedName("fcm_device_token")
    public String fcm_device_token;
    @SerializedName("delivery_duration")
    public String delivery_duration;
    @SerializedName("delivery_duration2")
    public String delivery_duration2;
    @SerializedName("delivery_cutoff")
    public String delivery_cutoff;

    /**
     * Firebase reads these getters when writing the object out, and the property name it derives
     * from each getter matches the field name. Renaming a getter therefore changes or duplicates
     * the stored key.
     */
    public String getAddress() {
        return address;
    }

    public String getApartment() {
        return apartment;
    }

    public String getApartment_id() {
        return apartment_id;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getArea() {
        return area;
    }

    public String getBlacklist_flag() {
        return blacklist_flag;
    }

    public String getBlock() {
        return block;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns 0 for a record whose customer_id key was absent, so 0 cannot be told apart from a
     * real id of zero.
     */
    public long getCustomer_id() {
        return customer_id;
    }

    public String getDelivery_cutoff() {
        return delivery_cutoff;
    }

    public String getDelivery_duration() {
        return delivery_duration;
    }

    public String getDelivery_duration2() {
        return delivery_duration2;
    }

    public String getDevice_name() {
        return device_name;
    }

    public String getEmail() {
        return email;
    }

    public String getFcm_device_token() {
        return fcm_device_token;
    }

    public String getFlat() {
        return flat;
    }

    public String getHierarchy_number() {
        return hierarchy_number;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLast_updated() {
        return last_updated;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getNew_user() {
        return new_user;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getPincode() {
        return pincode;
    }

    public long getRegistered_date() {
        return registered_date;
    }

    public String getStore_series() {
        return store_series;
    }

    public String getVerified() {
        return verified;
    }

    public String getWallet() {
        return wallet;
    }

    /**
     * Setters only assign, with no trimming, validation or null checks. Any String, including null
     * or an empty one, is stored as given.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setApartment_id(String apartment_id) {
        this.apartment_id = apartment_id;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBlacklist_flag(String blacklist_flag) {
        this.blacklist_flag = blacklist_flag;
    }

    public void setBlock(String block) {
        this.block = block;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Takes a primitive, so null cannot be passed here. A caller holding a boxed Long that is null
     * fails when it is unboxed, before this method runs.
     */
    public void setCustomer_id(long customer_id) {
        this.customer_id = customer_id;
    }

    public void setDelivery_cutoff(String delivery_cutoff) {
        this.delivery_cutoff = delivery_cutoff;
    }

    public void setDelivery_duration(String delivery_duration) {
        this.delivery_duration = delivery_duration;
    }

    public void setDelivery_duration2(String delivery_duration2) {
        this.delivery_duration2 = delivery_duration2;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFcm_device_token(String fcm_device_token) {
        this.fcm_device_token = fcm_device_token;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setHierarchy_number(String hierarchy_number) {
        this.hierarchy_number = hierarchy_number;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setLast_updated(String last_updated) {
        this.last_updated = last_updated;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNew_user(String new_user) {
        this.new_user = new_user;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setRegistered_date(long registered_date) {
        this.registered_date = registered_date;
    }

    public void setStore_series(String store_series) {
        this.store_series = store_series;
    }

    public void setVerified(String verified) {
        this.verified = verified;
    }

    /**
     * Wallet is a String, so any balance arithmetic needs parsing first, and an absent or
     * non-numeric value has to be handled by the caller.
     */
    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
