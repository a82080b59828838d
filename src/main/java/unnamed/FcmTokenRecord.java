/*
 * Holds a device's push token together with retailer and device details. Gson's SerializedName
 * maps each field to a JSON key, and Firebase is told to ignore unknown properties. All fields are
 * public strings with matching getters and setters, so direct and bean-style access read the same
 * value. Nothing is validated or defaulted, so any field left unset stays null.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

/**
 * Lets the Firebase Realtime Database mapper skip stored keys that have no matching property
 * instead of warning about them.
 */
@IgnoreExtraProperties
public class FcmTokenRecord {

    /**
     * Gson uses the key retailer_id, while a bean-based mapper derives retailerId from the getter,
     * so the two serializers write this field under different keys.
     */
    @SerializedName("retailer_id")
    public String retailerId;

    @SerializedName("token")
    public String token;

    @SerializedName("imei_number")
    public String imeiNumber;

    @SerializedName("deviceName")
    public String deviceName;

    @SerializedName("osversion")
    public String osversion;

    @SerializedName("country")
    public String country;

    /**
     * Timestamps are kept as plain strings with no enforced format.
     */
    @SerializedName("updatedAt")
    public String updatedAt;

    @SerializedName("createdAt")
    public String createdAt;

    public String getCountry() { return country; }

    public String getCreatedAt() { return createdAt; }

    public String getDeviceName() { return deviceName; }

    public String getImeiNumber() { return imeiNumber; }

    public String getOsversion() { return osversion; }

    public String getRetailerId() { return retailerId; }

    public String getToken() { return token; }

    public String getUpdatedAt() { return updatedAt; }

    public void setCountry(String country) { this.country = country; }

    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    public void setDeviceName(String deviceName) { this.deviceName = deviceName; }

    public void setImeiNumber(String imeiNumber) { this.imeiNumber = imeiNumber; }

    public void setOsversion(String osversion) { this.osversion = osversion; }

    public void setRetailerId(String retailerId) { this.retailerId = retailerId; }

    public void setToken(String token) { this.token = token; }

    public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }
}
