/*
 * Holds the viewed state of an order for one retailer as three string fields. Firebase reads and
 * writes them through the public fields or getters and setters. Gson maps the same snake_case JSON
 * keys.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

/**
 * Firebase skips stored properties with no matching field rather than warning about them.
 */
@IgnoreExtraProperties
public class OrderViewStatus {
    @SerializedName("retailer_id")
    public String retailer_id;

    @SerializedName("viewed_flag")
    public String viewed_flag;

    @SerializedName("time_stamp")
    public String time_stamp;

    public String getRetailer_id() {
        return retailer_id;
    }

    public void setRetailer_id(String retailer_id) {
        this.retailer_id = retailer_id;
    }

    public String getTime_stamp() {
        return time_stamp;
    }

    public void setTime_stamp(String time_stamp) {
        this.time_stamp = time_stamp;
    }

    public String getViewed_flag() {
        return viewed_flag;
    }

    public void setViewed_flag(String viewed_flag) {
        this.viewed_flag = viewed_flag;
    }
}
