/*
 * Holds one order as plain mutable fields that Gson fills from JSON. Each @SerializedName names
 * the JSON key for its field, and the getters and setters only read and write those same fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class OrderModel {

    /**
     * Keys absent from the JSON leave their fields at Java defaults, so a missing date or value
     * reads as 0 and a missing string reads as null.
     */
    @SerializedName("delivered_date")
    public long delivered_date;
    @SerializedName("delivered_value")
    public float delivered_value;
    @SerializedName("order_date")
    public long order_date;
    @SerializedName("order_id")
    public String order_id;
    /**
     * Amounts are floats, so a decimal value such as 10.10 is stored only approximately.
     */
    @SerializedName("order_value")
    public float order_value;
    @SerializedName("repaid_status")
    public String repaid_status;
    @SerializedName("status")
    public String status;

    public long getDelivered_date() {
        return this.delivered_date;
    }

    public float getDelivered_value() {
        return this.delivered_value;
    }

    public long getOrder_date() {
        return this.order_date;
    }

    public String getOrder_id() {
        return this.order_id;
    }

    public float getOrder_value() {
        return this.order_value;
    }

    public String getRepaid_status() {
        return this.repaid_status;
    }

    public String getStatus() {
        return this.status;
    }

    public void setDelivered_date(long delivered_date) {
        this.delivered_date = delivered_date;
    }

    public void setDelivered_value(float delivered_value) {
        this.delivered_value = delivered_value;
    }

    public void setOrder_date(long order_date) {
        this.order_date = order_date;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_value(float order_value) {
        this.order_value = order_value;
    }

    public void setRepaid_status(String repaid_status) {
        this.repaid_status = repaid_status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
