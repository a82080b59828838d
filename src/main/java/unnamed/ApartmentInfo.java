/*
 * Plain data record for one apartment, with public fields mirrored by getter and setter pairs that
 * only read or assign. The SerializedName annotations fix the JSON keys Gson uses, which here
 * equal the field names. IgnoreExtraProperties makes Firebase skip stored keys that have no
 * matching field when mapping a snapshot to this class.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class ApartmentInfo {


    @SerializedName("apartment_id")
    public String apartment_id;

    @SerializedName("apartment_name")
    public String apartment_name;

    @SerializedName("address")
    public String address;

    @SerializedName("area")
    public String area;

    @SerializedName("pincode")
    public String pincode;

    @SerializedName("status")
    public String status;

    /**
     * Being a primitive long, last_id reads as 0 when the source data has no such key, while the
     * String fields stay null.
     */
    @SerializedName("last_id")
    public long last_id;

    public String getApartment_id() {
        return apartment_id;
    }

    public void setApartment_id(String apartment_id) {
        this.apartment_id = apartment_id;
    }

    public String getApartment_name() {
        return apartment_name;
    }

    public void setApartment_name(String apartment_name) {
        this.apartment_name = apartment_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getLast_id() {
        return last_id;
    }

    public void setLast_id(long last_id) {
        this.last_id = last_id;
    }
}
