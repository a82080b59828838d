/*
 * Holds one order record as flat fields, so it can be filled from a Firebase Realtime Database
 * snapshot or from JSON parsed with Gson, and so lists of orders can be sorted by order_date. Each
 * value sits in a public field that both mappers can reach directly. The matching getter and
 * setter only read or write that field, with no checks or conversion. Amounts, quantities, rates
 * and flags are kept as strings that callers must parse, while ids and most dates are longs.
 * Instances share no state, and the only ordering need is that order_date is filled before
 * compareTo reads it.
 */
package com.belmeria.superstore.firebase;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@IgnoreExtraProperties
public class Orders implements Serializable, Comparable<Orders> {

    @SerializedName("order_number")
    public String order_number;
    @SerializedName("adjustment")
    public String adjustment;
    /**
     * Amounts such as final_amt, balance_due and paid_amt are strings holding whatever text the
     * source sent, for example "120.50". Callers must parse them before any arithmetic, and must
     * handle null, because a String field whose key is absent stays null.
     */
    @SerializedName("final_amt")
    public String final_amt;
    @SerializedName("balance_due")
    public String balance_due;
    @SerializedName("paid_amt")
    public String paid_amt;
    /**
     * Quantities such as updated_order_qty, order_qty and delivered_qty are also text, so they
     * must be parsed before comparing. A plain string compare puts "10" before "9" because '1' is
     * lower than '9'.
     */
    @SerializedName("updated_order_qty")
    public String updated_order_qty;
    @SerializedName("updated_final_order_amt")
    public String updated_final_order_amt;
    @SerializedName("dealer_price")
    public String dealer_price;
    @SerializedName("bank_name")
    public String bank_name;
    @SerializedName("price")
    public String price;
    @SerializedName("item_coupon_disc")
    public String item_coupon_disc;
    @SerializedName("final_order_amt")
    public String final_order_amt;
    @SerializedName("cash_amt")
    public String cash_amt;
    @SerializedName("delivered_qty")
    public String delivered_qty;
    /**
     * paid_date is a primitive long, so unlike the String fields it can never be null and reads 0
     * when its key is absent. Nothing in this class fixes its unit or time zone.
     */
    @SerializedName("paid_date")
    public long paid_date;
    @SerializedName("gst_amt")
    public String gst_amt;
    /**
     * return_date is a String, unlike the long date fields around it, so it keeps whatever date
     * text the source stores and takes no part in sorting.
     */
    @SerializedName("return_date")
    public String return_date;
    @SerializedName("offer_disc")
    public String offer_disc;
    @SerializedName("order_amt")
    public String order_amt;
    @SerializedName("offer_id")
    public String offer_id;
    @SerializedName("transport_charge")
    public String transport_charge;
    @SerializedName("net_order_amt")
    public String net_order_amt;
    @SerializedName("total_amt")
    public String total_amt;
    @SerializedName("vat_percent")
    public String vat_percent;
    /**
     * order_date is the only field that compareTo reads, so changing its type or how it is filled
     * changes the order of every list sorted with this class.
     */
    @SerializedName("order_date")
    public long order_date;
    @SerializedName("item_offer_disc")
    public String item_offer_disc;
    @SerializedName("order_disc")
    public String order_disc;
    @SerializedName("order_payment_mode")
    public String order_payment_mode;
    @SerializedName("wallet_amt")
    public String wallet_amt;
    @SerializedName("actual_payment_mode")
    public String actual_payment_mode;
    @SerializedName("sz_wallet")
    public String sz_wallet;
    @SerializedName("scheme_percent")
    public String scheme_percent;
    @SerializedName("gst_charge")
    public String gst_charge;
    @SerializedName("reward_wallet")
    public String reward_wallet;
    @SerializedName("cashback_type")
    public String cashback_type;
    @SerializedName("monthly_offer_redeemed")
    public String monthly_offer_redeemed;
    @SerializedName("shipping_charges")
    public String shipping_charges;
    @SerializedName("paytm_amt")
    public String paytm_amt;
    @SerializedName("cheque_number")
    public String cheque_number;
    @SerializedName("market_price")
    public String market_price;
    /**
     * Float fields such as this one and net_amount_before_discount hold about seven significant
     * digits. For example, 123456.78 is stored as 123456.78125, because floats in that range step
     * by 0.0078125. An absent key leaves 0.0f.
     */
    @SerializedName("discount_value_item_level")
    public float discount_value_item_level;
    /**
     * The ids customer_id, distributor_id, retailer_id and item_id are longs, so an absent id
     * reads as 0 rather than null. This field alone cannot tell a missing id from a real id of 0.
     */
    @SerializedName("customer_id")
    public long customer_id;
    @SerializedName("status")
    public String status;
    @SerializedName("apmc_charge")
    public String apmc_charge;
    @SerializedName("case_size")
    public String case_size;
    @SerializedName("offer_type")
    public String offer_type;
    @SerializedName("area")
    public String area;
    /**
     * delivery_date, exp_delivery_date and cheque_date follow the same rules as paid_date: they
     * are primitive, default to 0 and carry no unit in this class.
     */
    @SerializedName("delivery_date")
    public long delivery_date;
    @SerializedName("coupon_code")
    public String coupon_code;
    @SerializedName("order_qty")
    public String order_qty;
    @SerializedName("mrp")
    public String mrp;
    @SerializedName("distributor_id")
    public long distributor_id;
    @SerializedName("ean")
    public String ean;
    @SerializedName("bank_number")
    public String bank_number;
    @SerializedName("item_disc")
    public String item_disc;
    @SerializedName("retailer_id")
    public long retailer_id;
    @SerializedName("card_amt")
    public String card_amt;
    @SerializedName("credit_amt")
    public String credit_amt;
    @SerializedName("revised_item_order_amt1")
    public String revised_item_order_amt1;
    @SerializedName("coupon_code_item_level")
    public String coupon_code_item_level;
    @SerializedName("item_id")
    public long item_id;
    @SerializedName("scheme_amt")
    public String scheme_amt;
    @SerializedName("cf_transaction_id")
    public String cf_transaction_id;
    @SerializedName("offer_price")
    public String offer_price;
    @SerializedName("ratio")
    public String ratio;
    @SerializedName("coupon_code_order_level")
    public String coupon_code_order_level;
    @SerializedName("mtd_exclude")
    public String mtd_exclude;
    @SerializedName("return_value")
    public String return_value;
    @SerializedName("tranch_id")
    public String tranch_id;
    @SerializedName("return_qty")
    public String return_qty;
    @SerializedName("exp_delivery_date")
    public long exp_delivery_date;
    @SerializedName("revised_order_amt")
    public String revised_order_amt;
    @SerializedName("net_amt")
    public String net_amt;
    public String table_name;
    @SerializedName("net_amount_before_discount")
    public float net_amount_before_discount;
    @SerializedName("super_coins_availed_item_level")
    public int super_coins_avail_item_level;
    /**
     * total_super_coins_availed is stored independently of the item-level count, and nothing here
     * checks that the two agree.
     */
    @SerializedName("total_super_coins_availed")
    public int total_super_coins_availed;
    @SerializedName("cashback_availed")
    public String cashback_availed;
    @SerializedName("cashback_redeemed")
    public String cashback_redeemed;
    @SerializedName("sz_wallet_status")
    public String sz_wallet_status;
    /**
     * revised_order_amt1 is a separate key from revised_order_amt, and no method here keeps the
     * two in step.
     */
    @SerializedName("revised_order_amt1")
    public String revised_order_amt1;
    @SerializedName("payment_status")
    public String payment_status;
    @SerializedName("cheque_amt")
    public String cheque_amt;
    @SerializedName("updated_net_order_amt")
    public String updated_net_order_amt;
    @SerializedName("updated_total_amt")
    public String updated_total_amt;
    @SerializedName("cheque_date")
    public long cheque_date;
    /**
     * cash_paid sits beside cash_amt as its own text value, and neither is derived from the other
     * in this class.
     */
    @SerializedName("cash_paid")
    public String cash_paid;
    @SerializedName("final_order_qty")
    public String final_order_qty;
    @SerializedName("update_status")
    public String update_status;


    /**
     * Each getter returns its field as is, including null for an absent string. Firebase also
     * collects getter names when writing an object with setValue, so renaming a getter changes or
     * adds the key it writes.
     */
    public String getActual_payment_mode() {
        return actual_payment_mode;
    }

    public String getAdjustment() {
        return adjustment;
    }

    public String getApmc_charge() {
        return apmc_charge;
    }

    public String getArea() {
        return area;
    }

    public String getBalance_due() {
        return balance_due;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public String getCard_amt() {
        return card_amt;
    }

    public String getCase_size() {
        return case_size;
    }

    public String getCash_amt() {
        return cash_amt;
    }

    public String getCash_paid() {
        return cash_paid;
    }

    public String getCashback_availed() {
        return cashback_availed;
    }

    public String getCashback_redeemed() {
        return cashback_redeemed;
    }

    public String getCashback_type() {
        return cashback_type;
    }

    public String getCf_transaction_id() {
        return cf_transaction_id;
    }

    public String getCheque_amt() {
        return cheque_amt;
    }

    /**
     * Long getters such as this one return 0 when the value was never set, rather than null.
     */
    public long getCheque_date() {
        return cheque_date;
    }

    public String getCheque_number() {
        return cheque_number;
    }

    public String getCoupon_code() {
        return coupon_code;
    }

    public String getCoupon_code_item_level() {
        return coupon_code_item_level;
    }

    public String getCoupon_code_order_level() {
        return coupon_code_order_level;
    }

    public String getCredit_amt() {
        return credit_amt;
    }

    public long getCustomer_id() {
        return customer_id;
    }

    public String getDealer_price() {
        return dealer_price;
    }

    public String getDelivered_qty() {
        return delivered_qty;
    }

    public long getDelivery_date() {
        return delivery_date;
    }

    /**
     * Returns the float exactly as stored, with the rounding shown at the field.
     */
    public float getDiscount_value_item_level() {
        return discount_value_item_level;
    }

    public long getDistributor_id() {
        return distributor_id;
    }

    public String getEan() {
        return ean;
    }

    public long getExp_delivery_date() {
        return exp_delivery_date;
    }

    public String getFinal_amt() {
        return final_amt;
    }

    public String getFinal_order_amt() {
        return final_order_amt;
    }

    public String getFinal_order_qty() {
        return final_order_qty;
    }

    public String getGst_amt() {
        return gst_amt;
    }

    public String getGst_charge() {
        return gst_charge;
    }

    public String getItem_coupon_disc() {
        return item_coupon_disc;
    }

    public String getItem_disc() {
        return item_disc;
    }

    public long getItem_id() {
        return item_id;
    }

    public String getItem_offer_disc() {
        return item_offer_disc;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getMonthly_offer_redeemed() {
        return monthly_offer_redeemed;
    }

    public String getMrp() {
        return mrp;
    }

    public String getMtd_exclude() {
        return mtd_exclude;
    }

    public float getNet_amount_before_discount() {
        return net_amount_before_discount;
    }

    public String getNet_amt() {
        return net_amt;
    }

    public String getNet_order_amt() {
        return net_order_amt;
    }

    public String getOffer_disc() {
        return offer_disc;
    }

    public String getOffer_id() {
        return offer_id;
    }

    public String getOffer_price() {
        return offer_price;
    }

    public String getOffer_type() {
        return offer_type;
    }

    public String getOrder_amt() {
        return order_amt;
    }

    public long getOrder_date() {
        return order_date;
    }

    public String getOrder_disc() {
        return order_disc;
    }

    /**
     * Returns the order number text without trimming or formatting.
     */
    public String getOrder_number() {
        return order_number;
    }

    public String getOrder_payment_mode() {
        return order_payment_mode;
    }

    public String getOrder_qty() {
        return order_qty;
    }

    public String getPaid_amt() {
        return paid_amt;
    }

    public long getPaid_date() {
        return paid_date;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public String getPaytm_amt() {
        return paytm_amt;
    }

    public String getPrice() {
        return price;
    }

    public String getRatio() {
        return ratio;
    }

    public long getRetailer_id() {
        return retailer_id;
    }

    public String getReturn_date() {
        return return_date;
    }

    public String getReturn_qty() {
        return return_qty;
    }

    public String getReturn_value() {
        return return_value;
    }

    public String getRevised_item_order_amt1() {
        return revised_item_order_amt1;
    }

    public String getRevised_order_amt() {
        return revised_order_amt;
    }

    public String getRevised_order_amt1() {
        return revised_order_amt1;
    }

    public String getReward_wallet() {
        return reward_wallet;
    }

    public String getScheme_amt() {
        return scheme_amt;
    }

    public String getScheme_percent() {
        return scheme_percent;
    }

    public String getShipping_charges() {
        return shipping_charges;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Firebase takes the property name "super_coins_avail_item_level" from this getter's name, not
     * from the Gson annotation on the field.
     */
    public int getSuper_coins_avail_item_level() {
        return super_coins_avail_item_level;
    }

    public String getSz_wallet() {
        return sz_wallet;
    }

    public String getSz_wallet_status() {
        return sz_wallet_status;
    }

    public String getTable_name() {
        return table_name;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public int getTotal_super_coins_availed() {
        return total_super_coins_availed;
    }

    public String getTranch_id() {
        return tranch_id;
    }

    public String getTransport_charge() {
        return transport_charge;
    }

    public String getUpdate_status() {
        return update_status;
    }

    public String getUpdated_final_order_amt() {
        return updated_final_order_amt;
    }

    public String getUpdated_net_order_amt() {
        return updated_net_order_amt;
    }

    public String getUpdated_order_qty() {
        return updated_order_qty;
    }

    public String getUpdated_total_amt() {
        return updated_total_amt;
    }

    public String getVat_percent() {
        return vat_percent;
    }

    public String getWallet_amt() {
        return wallet_amt;
    }

    /**
     * Setters assign their argument without validation or trimming, and String setters accept
     * null. When a setter exists for a property, the Firebase mapper calls it while reading a
     * snapshot rather than writing the field directly.
     */
    public void setActual_payment_mode(String actual_payment_mode) {
        this.actual_payment_mode = actual_payment_mode;
    }

    public void setAdjustment(String adjustment) {
        this.adjustment = adjustment;
    }

    public void setApmc_charge(String apmc_charge) {
        this.apmc_charge = apmc_charge;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBalance_due(String balance_due) {
        this.balance_due = balance_due;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    public void setCard_amt(String card_amt) {
        this.card_amt = card_amt;
    }

    public void setCase_size(String case_size) {
        this.case_size = case_size;
    }

    public void setCash_amt(String cash_amt) {
        this.cash_amt = cash_amt;
    }

    public void setCash_paid(String cash_paid) {
        this.cash_paid = cash_paid;
    }

    public void setCashback_availed(String cashback_availed) {
        this.cashback_availed = cashback_availed;
    }

    public void setCashback_redeemed(String cashback_redeemed) {
        this.cashback_redeemed = cashback_redeemed;
    }

    public void setCashback_type(String cashback_type) {
        this.cashback_type = cashback_type;
    }

    public void setCf_transaction_id(String cf_transaction_id) {
        this.cf_transaction_id = cf_transaction_id;
    }

    public void setCheque_amt(String cheque_amt) {
        this.cheque_amt = cheque_amt;
    }

    public void setCheque_date(long cheque_date) {
        this.cheque_date = cheque_date;
    }

    public void setCheque_number(String cheque_number) {
        this.cheque_number = cheque_number;
    }

    public void setCoupon_code(String coupon_code) {
        this.coupon_code = coupon_code;
    }

    public void setCoupon_code_item_level(String coupon_code_item_level) {
        this.coupon_code_item_level = coupon_code_item_level;
    }

    public void setCoupon_code_order_level(String coupon_code_order_level) {
        this.coupon_code_order_level = coupon_code_order_level;
    }

    public void setCredit_amt(String credit_amt) {
        this.credit_amt = credit_amt;
    }

    public void setCustomer_id(long customer_id) {
        this.customer_id = customer_id;
    }

    public void setDealer_price(String dealer_price) {
        this.dealer_price = dealer_price;
    }

    public void setDelivered_qty(String delivered_qty) {
        this.delivered_qty = delivered_qty;
    }

    public void setDelivery_date(long delivery_date) {
        this.delivery_date = delivery_date;
    }

    public void setDiscount_value_item_level(float discount_value_item_level) {
        this.discount_value_item_level = discount_value_item_level;
    }

    public void setDistributor_id(long distributor_id) {
        this.distributor_id = distributor_id;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setExp_delivery_date(long exp_delivery_date) {
        this.exp_delivery_date = exp_delivery_date;
    }

    public void setFinal_amt(String final_amt) {
        this.final_amt = final_amt;
    }

    public void setFinal_order_amt(String final_order_amt) {
        this.final_order_amt = final_order_amt;
    }

    public void setFinal_order_qty(String final_order_qty) {
        this.final_order_qty = final_order_qty;
    }

    public void setGst_amt(String gst_amt) {
        this.gst_amt = gst_amt;
    }

    public void setGst_charge(String gst_charge) {
        this.gst_charge = gst_charge;
    }

    public void setItem_coupon_disc(String item_coupon_disc) {
        this.item_coupon_disc = item_coupon_disc;
    }

    public void setItem_disc(String item_disc) {
        this.item_disc = item_disc;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public void setItem_offer_disc(String item_offer_disc) {
        this.item_offer_disc = item_offer_disc;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setMonthly_offer_redeemed(String monthly_offer_redeemed) {
        this.monthly_offer_redeemed = monthly_offer_redeemed;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public void setMtd_exclude(String mtd_exclude) {
        this.mtd_exclude = mtd_exclude;
    }

    public void setNet_amount_before_discount(float net_amount_before_discount) {
        this.net_amount_before_discount = net_amount_before_discount;
    }

    public void setNet_amt(String net_amt) {
        this.net_amt = net_amt;
    }

    public void setNet_order_amt(String net_order_amt) {
        this.net_order_amt = net_order_amt;
    }

    public void setOffer_disc(String offer_disc) {
        this.offer_disc = offer_disc;
    }

    public void setOffer_id(String offer_id) {
        this.offer_id = offer_id;
    }

    public void setOffer_price(String offer_price) {
        this.offer_price = offer_price;
    }

    public void setOffer_type(String offer_type) {
        this.offer_type = offer_type;
    }

    public void setOrder_amt(String order_amt) {
        this.order_amt = order_amt;
    }

    /**
     * Changing order_date moves the order's position the next time a list of orders is sorted.
     */
    public void setOrder_date(long order_date) {
        this.order_date = order_date;
    }

    public void setOrder_disc(String order_disc) {
        this.order_disc = order_disc;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setOrder_payment_mode(String order_payment_mode) {
        this.order_payment_mode = order_payment_mode;
    }

    public void setOrder_qty(String order_qty) {
        this.order_qty = order_qty;
    }

    public void setPaid_amt(String paid_amt) {
        this.paid_amt = paid_amt;
    }

    public void setPaid_date(long paid_date) {
        this.paid_date = paid_date;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public void setPaytm_amt(String paytm_amt) {
        this.paytm_amt = paytm_amt;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setRetailer_id(long retailer_id) {
        this.retailer_id = retailer_id;
    }

    public void setReturn_date(String return_date) {
        this.return_date = return_date;
    }

    public void setReturn_qty(String return_qty) {
        this.return_qty = return_qty;
    }

    public void setReturn_value(String return_value) {
        this.return_value = return_value;
    }

    public void setRevised_item_order_amt1(String revised_item_order_amt1) {
        this.revised_item_order_amt1 = revised_item_order_amt1;
    }

    public void setRevised_order_amt(String revised_order_amt) {
        this.revised_order_amt = revised_order_amt;
    }

    public void setRevised_order_amt1(String revised_order_amt1) {
        this.revised_order_amt1 = revised_order_amt1;
    }

    public void setReward_wallet(String reward_wallet) {
        this.reward_wallet = reward_wallet;
    }

    public void setScheme_amt(String scheme_amt) {
        this.scheme_amt = scheme_amt;
    }

    public void setScheme_percent(String scheme_percent) {
        this.scheme_percent = scheme_percent;
    }

    public void setShipping_charges(String shipping_charges) {
        this.shipping_charges = shipping_charges;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * As with the getter, the Firebase mapper uses this setter's name to match the key
     * "super_coins_avail_item_level" when reading.
     */
    public void setSuper_coins_avail_item_level(int super_coins_avail_item_level) {
        this.super_coins_avail_item_level = super_coins_avail_item_level;
    }

    public void setSz_wallet(String sz_wallet) {
        this.sz_wallet = sz_wallet;
    }

    public void setSz_wallet_status(String sz_wallet_status) {
        this.sz_wallet_status = sz_wallet_status;
    }

    /**
     * Sets the only field that carries no Gson annotation.
     */
    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }

    public void setTotal_amt(String total_amt) {
        this.total_amt = total_amt;
    }

    public void setTotal_super_coins_availed(int total_super_coins_availed) {
        this.total_super_coins_availed = total_super_coins_availed;
    }

    public void setTranch_id(String tranch_id) {
        this.tranch_id = tranch_id;
    }

    public void setTransport_charge(String transport_charge) {
        this.transport_charge = transport_charge;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }

    public void setUpdated_final_order_amt(String updated_final_order_amt) {
        this.updated_final_order_amt = updated_final_order_amt;
    }

    public void setUpdated_net_order_amt(String updated_net_order_amt) {
        this.updated_net_order_amt = updated_net_order_amt;
    }

    public void setUpdated_order_qty(String updated_order_qty) {
        this.updated_order_qty = updated_order_qty;
    }

    public void setUpdated_total_amt(String updated_total_amt) {
        this.updated_total_amt = updated_total_amt;
    }

    public void setVat_percent(String vat_percent) {
        this.vat_percent = vat_percent;
    }

    public void setWallet_amt(String wallet_amt) {
        this.wallet_amt = wallet_amt;
    }

    /**
     * Compares the decimal strings of the two order_date values with the operands reversed, so the
     * result is a text comparison, not a numeric one. With equal digit counts it gives descending
     * numeric order: for this=150 and o=200, "200".compareTo("150") is 1, so this sorts after o.
     * With different digit counts text order wins: for this=9 and o=10, "10".compareTo("9") is '1'
     * - '9' = -8, so 9 sorts before 10. Equal dates return 0, and Collections.sort, being stable,
     * keeps such orders in their existing relative order.
     */
    @Override
    public int compareTo(Orders o) {
        return String.valueOf(o.order_date).compareTo(String.valueOf(order_date));
    }
}
