/*
 * Holds one credit account record read from JSON with Gson. Each field is tied by @SerializedName
 * to the JSON key of the same name. Gson fills the public fields directly, so the getters and
 * setters only give other code a second way to reach the same values. A key missing from the JSON
 * leaves its field at the Java default: 0 for the ints, 0.0f for the floats, false for
 * block_listed and null for the strings.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CreditInfo {
    /**
     * Credit amounts are floats, so they can be fractional but are subject to float rounding.
     */
    @SerializedName("approved_credit")
    public float approved_credit;
    @SerializedName("available_credit")
    public float available_credit;
    @SerializedName("block_listed")
    public boolean block_listed;
    @SerializedName("credit_vendor")
    public String credit_vendor;
    /**
     * Stored as a whole number, so a fractional JSON value will not fit this field.
     */
    @SerializedName("minimum_order_value")
    public int minimum_order_value;
    @SerializedName("reminder_days")
    public int reminder_days;
    @SerializedName("repayment_days")
    public int repayment_days;
    @SerializedName("user_type")
    public String user_type;

    public float getApproved_credit() {
        return approved_credit;
    }

    public float getAvailable_credit() {
        return available_credit;
    }

    public String getCredit_vendor() {
        return credit_vendor;
    }

    public int getMinimum_order_value() {
        return minimum_order_value;
    }

    public int getReminder_days() {
        return reminder_days;
    }

    public int getRepayment_days() {
        return repayment_days;
    }

    public String getUser_type() {
        return user_type;
    }

    /**
     * Uses the "is" prefix because the field is a boolean.
     */
    public boolean isBlock_listed() {
        return block_listed;
    }

    public void setApproved_credit(float approved_credit) {
        this.approved_credit = approved_credit;
    }

    public void setAvailable_credit(float available_credit) {
        this.available_credit = available_credit;
    }

    public void setBlock_listed(boolean block_listed) {
        this.block_listed = block_listed;
    }

    public void setCredit_vendor(String credit_vendor) {
        this.credit_vendor = credit_vendor;
    }

    public void setMinimum_order_value(int minimum_order_value) {
        this.minimum_order_value = minimum_order_value;
    }

    public void setReminder_days(int reminder_days) {
        this.reminder_days = reminder_days;
    }

    public void setRepayment_days(int repayment_days) {
        this.repayment_days = repayment_days;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }
}
