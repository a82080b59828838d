/*
 * Plain data holder for one offer record. Firebase Realtime Database reads it through its public
 * fields or getters, and Gson reads it through the @SerializedName keys, which match the field
 * names. Amounts, quantities and flags are Strings, while the ids and the start and end dates are
 * longs.
 */
package unnamed;

import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

/**
 * Unknown keys in a database snapshot are skipped instead of being logged as warnings when a
 * snapshot is mapped to this class.
 */
@IgnoreExtraProperties
public class Offer {
    @SerializedName("cashback")
    public String cashback;
    @SerializedName("cat_offer")
    public String cat_offer;
    @SerializedName("category")
    public String category;
    @SerializedName("disc_amt1")
    public String disc_amt1;
    @SerializedName("disc_amt2")
    public String disc_amt2;
    /**
     * A long primitive stays 0 when the key is absent, so a 0 cannot be told apart from a missing
     * id.
     */
    @SerializedName("distributor_id")
    public long distributor_id;
    @SerializedName("fp_item_id")
    public long fp_item_id;
    @SerializedName("image")
    public String image;
    @SerializedName("image_folder")
    public String image_folder;
    /**
     * Kept as a String, so any numeric comparison needs parsing first; an absent key leaves it
     * null.
     */
    @SerializedName("max_order_val")
    public String max_order_val;
    @SerializedName("max_rdm_qty")
    public String max_rdm_qty;
    @SerializedName("min_order_val")
    public String min_order_val;
    @SerializedName("min_pur_qty")
    public String min_pur_qty;
    @SerializedName("monthly_cashback")
    public String monthly_cashback;
    /**
     * This is a String while fp_item_id is a long, so the two cannot be compared without
     * conversion.
     */
    @SerializedName("monthly_fp_item_id")
    public String monthly_fp_item_id;
    @SerializedName("monthly_max_order_value")
    public String monthly_max_order_value;
    @SerializedName("monthly_min_order_value")
    public String monthly_min_order_value;
    @SerializedName("moq")
    public String moq;
    @SerializedName("new_record")
    public String new_record;
    @SerializedName("offer_description")
    public String offer_description;
    /**
     * Held as a raw long with no unit in this class; nothing here checks that the end date comes
     * after the start date.
     */
    @SerializedName("offer_end_date")
    public long offer_end_date;
    /**
     * With Gson, a JSON value that has a fraction or lies outside the long range fails to parse
     * into this field.
     */
    @SerializedName("offer_id")
    public long offer_id;
    @SerializedName("offer_ind")
    public String offer_ind;
    @SerializedName("offer_order_limit")
    public String offer_order_limit;
    @SerializedName("offer_owner")
    public String offer_owner;
    @SerializedName("offer_start_date")
    public long offer_start_date;
    /**
     * offer_type, offer_owner and offer_ind are free text; this class enforces no set of allowed
     * values.
     */
    @SerializedName("offer_type")
    public String offer_type;
    @SerializedName("retailer_id")
    public long retailer_id;

    /**
     * Firebase's snapshot mapping and Gson both create instances through this no-argument
     * constructor before filling in the fields.
     */
    public Offer() {
    }

    /**
     * The getter and setter pairs give Firebase bean-style access, and their names must match the
     * field names. For example, getDisc_amt1 maps to the key disc_amt1.
     */
    public String getCashback() {
        return cashback;
    }

    /**
     * Setters do no checks; any value, including null, is stored as given.
     */
    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public String getCat_offer() {
        return cat_offer;
    }

    public void setCat_offer(String cat_offer) {
        this.cat_offer = cat_offer;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDisc_amt1() {
        return disc_amt1;
    }

    public void setDisc_amt1(String disc_amt1) {
        this.disc_amt1 = disc_amt1;
    }

    public String getDisc_amt2() {
        return disc_amt2;
    }

    public void setDisc_amt2(String disc_amt2) {
        this.disc_amt2 = disc_amt2;
    }

    public long getDistributor_id() {
        return distributor_id;
    }

    public void setDistributor_id(long distributor_id) {
        this.distributor_id = distributor_id;
    }

    public long getFp_item_id() {
        return fp_item_id;
    }

    public void setFp_item_id(long fp_item_id) {
        this.fp_item_id = fp_item_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage_folder() {
        return image_folder;
    }

    public void setImage_folder(String image_folder) {
        this.image_folder = image_folder;
    }

    public String getMax_order_val() {
        return max_order_val;
    }

    public void setMax_order_val(String max_order_val) {
        this.max_order_val = max_order_val;
    }

    public String getMax_rdm_qty() {
        return max_rdm_qty;
    }

    public void setMax_rdm_qty(String max_rdm_qty) {
        this.max_rdm_qty = max_rdm_qty;
    }

    public String getMin_order_val() {
        return min_order_val;
    }

    public void setMin_order_val(String min_order_val) {
        this.min_order_val = min_order_val;
    }

    public String getMin_pur_qty() {
        return min_pur_qty;
    }

    public void setMin_pur_qty(String min_pur_qty) {
        this.min_pur_qty = min_pur_qty;
    }

    public String getMonthly_cashback() {
        return monthly_cashback;
    }

    public void setMonthly_cashback(String monthly_cashback) {
        this.monthly_cashback = monthly_cashback;
    }

    public String getMonthly_fp_item_id() {
        return monthly_fp_item_id;
    }

    public void setMonthly_fp_item_id(String monthly_fp_item_id) {
        this.monthly_fp_item_id = monthly_fp_item_id;
    }

    public String getMonthly_max_order_value() {
        return monthly_max_order_value;
    }

    public void setMonthly_max_order_value(String monthly_max_order_value) {
        this.monthly_max_order_value = monthly_max_order_value;
    }

    public String getMonthly_min_order_value() {
        return monthly_min_order_value;
    }

    public void setMonthly_min_order_value(String monthly_min_order_value) {
        this.monthly_min_order_value = monthly_min_order_value;
    }

    public String getMoq() {
        return moq;
    }

    public void setMoq(String moq) {
        this.moq = moq;
    }

    public String getNew_record() {
        return new_record;
    }

    public void setNew_record(String new_record) {
        this.new_record = new_record;
    }

    public String getOffer_description() {
        return offer_description;
    }

    public void setOffer_description(String offer_description) {
        this.offer_description = offer_description;
    }

    /**
     * Returns the raw stored number; no conversion to a date happens here.
     */
    public long getOffer_end_date() {
        return offer_end_date;
    }

    public void setOffer_end_date(long offer_end_date) {
        this.offer_end_date = offer_end_date;
    }

    public long getOffer_id() {
        return offer_id;
    }

    public void setOffer_id(long offer_id) {
        this.offer_id = offer_id;
    }

    public String getOffer_ind() {
        return offer_ind;
    }

    public void setOffer_ind(String offer_ind) {
        this.offer_ind = offer_ind;
    }

    public String getOffer_order_limit() {
        return offer_order_limit;
    }

    public void setOffer_order_limit(String offer_order_limit) {
        this.offer_order_limit = offer_order_limit;
    }

    public String getOffer_owner() {
        return offer_owner;
    }

    public void setOffer_owner(String offer_owner) {
        this.offer_owner = offer_owner;
    }

    public long getOffer_start_date() {
        return offer_start_date;
    }

    public void setOffer_start_date(long offer_start_date) {
        this.offer_start_date = offer_start_date;
    }

    public String getOffer_type() {
        return offer_type;
    }

    public void setOffer_type(String offer_type) {
        this.offer_type = offer_type;
    }

    public long getRetailer_id() {
        return retailer_id;
    }

    public void setRetailer_id(long retailer_id) {
        this.retailer_id = retailer_id;
    }
}
