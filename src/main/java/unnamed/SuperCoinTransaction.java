/*
 * Plain data holder for one super-coin transaction record. Its public fields have getter and
 * setter pairs that only read and write them. Gson can fill it, matching JSON keys through
 * @SerializedName. The Firebase database mapper can also fill it, and skips unknown keys because
 * of @IgnoreExtraProperties.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

@IgnoreExtraProperties
public class SuperCoinTransaction {
    @SerializedName("activity_type")
    public String activity_type;
    @SerializedName("balance_super_coins")
    public int balanced_super_coins;
    @SerializedName("expiry_date")
    public String expiry_date;
    @SerializedName("order_id")
    public String order_id;
    @SerializedName("status")
    public String status;
    /**
     * Stored as text, unlike the int balance, so callers must parse it before doing arithmetic.
     */
    @SerializedName("super_coins")
    public String super_coins;
    @SerializedName("transaction_date")
    public String transaction_date;

    public String getActivity_type() {
        return activity_type;
    }

    public int getBalanced_super_coins() {
        return balanced_super_coins;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public String getSuper_coins() {
        return super_coins;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public void setBalanced_super_coins(int balanced_super_coins) {
        this.balanced_super_coins = balanced_super_coins;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSuper_coins(String super_coins) {
        this.super_coins = super_coins;
    }

    public void setTransaction_date(String transaction_date) {
        this.transaction_date = transaction_date;
    }
}
