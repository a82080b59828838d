/*
 * Gson model with start and expiry dates kept as raw strings from the start_date and expiry_date
 * JSON keys. They are not parsed or checked.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ValidityPeriod {

    @SerializedName("expiry_date")
    public String expiry_date;
    @SerializedName("start_date")
    public String start_date;

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }
}
