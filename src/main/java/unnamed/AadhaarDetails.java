/*
 * Holds the Gson-mapped Aadhaar fields: the number as a long, plus front and back image URLs, each
 * bound to its JSON key.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings("PublicMemberCanBePrivate")
public class AadhaarDetails {

    @SerializedName("aadhar_number")
    public long aadhar_number;

    @SerializedName("aadhar_back_image_url")
    public String aadhar_back_image_url;

    @SerializedName("aadhar_image_url")
    public String aadhar_image_url;
}
