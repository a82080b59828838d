/*
 * Gson model for one wallet transaction, filled from the snake_case JSON keys named in
 * SerializedName. The getters and setters match the fields one to one. IDs, details and amounts
 * are Strings, while transaction_date is a long that stays 0 when its key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class WalletTransaction {
    @SerializedName("customer_id")
    public String customer_id;
    @SerializedName("details")
    public String details;
    @SerializedName("offer_id")
    public String offer_id;
    @SerializedName("order_id")
    public String order_id;
    @SerializedName("reward_amount")
    public String reward_amount;
    /**
     * The only numeric field; nothing in this class fixes its unit.
     */
    @SerializedName("transaction_date")
    public long transaction_date;
    @SerializedName("wallet_amt")
    public String wallet_amt;

    public String getCustomer_id() {
        return customer_id;
    }

    public String getDetails() {
        return details;
    }

    public String getOffer_id() {
        return offer_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getReward_amount() {
        return reward_amount;
    }

    public long getTransaction_date() {
        return transaction_date;
    }

    public String getWallet_amt() {
        return wallet_amt;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setReward_amount(String reward_amount) {
        this.reward_amount = reward_amount;
    }

    public void setTransaction_date(long transaction_date) {
        this.transaction_date = transaction_date;
    }

    public void setWallet_amt(String wallet_amt) {
        this.wallet_amt = wallet_amt;
    }
}
