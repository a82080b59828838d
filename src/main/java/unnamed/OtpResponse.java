/*
 * Gson fills the public fields from the SerializedName keys, which differ in case from the field
 * names, so renaming a field does not change the JSON key it reads.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for 2Factor's answer, e.g. {"Status":"Success","Details":"<session id>"}. On an
 * error Status is "Error" and Details holds the message.
 */
public class OtpResponse {
    @SerializedName("Status")
    public String status;
    @SerializedName("Details")
    public String details;

    public String getStatus() {
        return status;
    }

    public String getDetails() {
        return details;
    }
}
