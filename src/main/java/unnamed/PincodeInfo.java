/*
 * Holds one area's pincode for Firebase mapping and for Gson. Because the field is a primitive, an
 * area without a pincode reads as 0 rather than null.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

/**
 * One served area of Society_Areas. Only the pincode is read; IgnoreExtraProperties lets the
 * mapper skip the area's other keys.
 */
@IgnoreExtraProperties
public class PincodeInfo {

    /**
     * Primitive long, as the areas store it as a number; callers turn it into text with "" +.
     */
    @SerializedName("pincode")
    public long pincode;

    /**
     * Firebase needs this public no-argument constructor to build instances.
     */
    public PincodeInfo() {
    }

    public long getPincode() {
        return pincode;
    }

    public void setPincode(long pincode) {
        this.pincode = pincode;
    }
}
