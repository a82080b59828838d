/*
 * Holds one catalog product as a plain data object that Gson can fill from JSON by the
 * @SerializedName keys, and that the Firebase Realtime Database mapper can fill through the public
 * fields and get/set/is accessors. Nearly every value is kept as text, including prices,
 * quantities, percentages and flags, and no member validates, converts or copies what it is given.
 * Variant data appears in two shapes: the nested ProductVariant list under the price key, and flat
 * numbered slots such as weight_1 to weight_5. The class keeps no link between those two shapes.
 * Any value the source leaves out stays at its Java default: null for objects and 0 for
 * super_coins.
 */
package unnamed;

import android.net.Uri;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

/**
 * Tells the Firebase mapper to skip stored properties that have no matching member, instead of
 * warning about them. Gson, with its default settings, already ignores unknown JSON keys, so both
 * deserializers tolerate extra server-side fields.
 */
@IgnoreExtraProperties
public class Product {

    /**
     * One entry of the price list. It is static, so a deserializer can create it through its
     * no-arg constructor without an enclosing Product instance.
     */
    public static class ProductVariant{

        public String moq,caseSize,ean,weight,offer_price,dealer_price,totalWeight,itemId,marketPrice;

        /**
         * The Firebase mapper needs a public no-arg constructor to build instances. Gson also uses
         * it when one exists, so every field starts out null.
         */
        public ProductVariant() {
        }


        /**
         * Firebase derives a property name from each getter (getCaseSize gives caseSize,
         * getDealer_price gives dealer_price), and each one matches its public field. If a getter
         * were renamed without renaming its field, the mapper would see two separate properties.
         */
        public String getCaseSize() {
            return caseSize;
        }

        public String getDealer_price() {
            return dealer_price;
        }

        public String getEan() {
            return ean;
        }

        public String getItemId() {
            return itemId;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getMoq() {
            return moq;
        }

        public String getOffer_price() {
            return offer_price;
        }

        public String getTotalWeight() {
            return totalWeight;
        }

        public String getWeight() {
            return weight;
        }

        /**
         * The setters only assign. They do no trimming, number checks or null checks, so an empty
         * or non-numeric price is stored exactly as given.
         */
        public void setCaseSize(String caseSize) {
            this.caseSize = caseSize;
        }

        public void setDealer_price(String dealer_price) {
            this.dealer_price = dealer_price;
        }

        public void setEan(String ean) {
            this.ean = ean;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setMoq(String moq) {
            this.moq = moq;
        }

        public void setOffer_price(String offer_price) {
            this.offer_price = offer_price;
        }

        public void setTotalWeight(String totalWeight) {
            this.totalWeight = totalWeight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Sets five of the nine fields, so moq, caseSize, ean and marketPrice stay null. The first
         * four parameters are adjacent Strings, so a call that swaps weight and offer_price still
         * compiles and stores the values in the wrong fields. The assignment order inside the body
         * has no effect.
         */
        public ProductVariant(String weight, String offer_price, String dealer_price, String totalWeight, String itemId) {
            this.totalWeight = totalWeight;
            this.weight = weight;
            this.offer_price = offer_price;
            this.dealer_price = dealer_price;
            this.itemId = itemId;
        }

        /**
         * Same as the five-argument form except that itemId is also left null. With its default
         * settings, Gson omits null fields when it writes JSON, so a variant built here serializes
         * without itemId, moq, caseSize, ean or marketPrice keys at all.
         */
        public ProductVariant(String weight, String offer_price, String dealer_price, String totalWeight) {
            this.weight = weight;
            this.offer_price = offer_price;
            this.dealer_price = dealer_price;
            this.totalWeight = totalWeight;

        }

    }

    @SerializedName("brand")
    public String brand;
    @SerializedName("category")
    public String category;
    @SerializedName("display_name")
    public String display_name;
    /**
     * Prices throughout this class are text. Arithmetic on them needs parsing by the caller, which
     * must also expect null when the key is absent.
     */
    @SerializedName("dealer_price")
    public String dealer_price;
    @SerializedName("distributor_id")
    public String distributor_id;
    @SerializedName("ean")
    public String ean;
    @SerializedName("image_gif")
    public String image_gif;
    @SerializedName("image")
    public String image;
    @SerializedName("image_folder")
    public String image_folder;
    @SerializedName("item_description1")
    public String item_description1;
    @SerializedName("item_description2")
    public String item_description2;
    @SerializedName("item_id")
    public String item_id;
    @SerializedName("loose_display_category")
    public String loose_display_category;
    @SerializedName("long_description")
    public String long_description;
    @SerializedName("major_category")
    public String major_category;
    @SerializedName("moq")
    public String moq;
    @SerializedName("sub_category")
    public String sub_category;
    @SerializedName("variety")
    public String variety;
    /**
     * Stored as text like the prices. Nothing here checks whether it holds a whole number, a
     * decimal or nothing.
     */
    @SerializedName("vat_percent")
    public String vat_percent;
    @SerializedName("type")
    public String type;
    @SerializedName("weight")
    public String weight;
    @SerializedName("offer_price")
    public String offer_price;
    public Uri imageUri;

    /**
     * The only primitive numeric field. When the source has no super_coins key, or Gson meets a
     * JSON null for it, the field keeps its default of 0. A real zero therefore cannot be told
     * apart from a missing value.
     */
    @SerializedName("super_coins")
    public int super_coins;

    @SerializedName("offer_indicator")
    public String offer_indicator;
    @SerializedName("dist_mov")
    public String dist_mov;
    @SerializedName("mov")
    public String mov;
    @SerializedName("percent_off")
    public String percent_off;
    @SerializedName("rupee_off")
    public String rupee_off;
    @SerializedName("bogof")
    public String bogof;
    @SerializedName("btgof")
    public String btgof;
    @SerializedName("delivery_type")
    public String delivery_type;
    @SerializedName("delivery_cutoff")
    public String delivery_cutoff;
    @SerializedName("delivery_duration")
    public String delivery_duration;
    @SerializedName("delivery_day")
    public String delivery_day;
    @SerializedName("new_product_ind")
    public String new_product_ind;
    @Exclude
    public String fav_ind;
    /**
     * Gson maps this field to the key detail_description. Firebase names the property after the
     * field and accessor spelling, detail_descriptioin. The two deserializers therefore expect
     * different keys for the same value, and renaming the field or its accessors changes only the
     * Firebase key.
     */
    @SerializedName("detail_description")
    public String detail_descriptioin;
    @SerializedName("retailer_id")
    public String retailer_id;
    @SerializedName("retailer_price")
    public String retailer_price;
    @SerializedName("market_price")
    public String market_price;
    @SerializedName("shipping_amount")
    public String shipping_amount;
    @SerializedName("shipping_unit")
    public String shipping_unit;
    @SerializedName("detail_image")
    public String detail_image;
    @SerializedName("detail_image_folder")
    public String detail_image_folder;
    @SerializedName("stock_ind")
    public String stock_ind;
    public Boolean showAddToCartBtn;
    public String pricePopUpText;
    public Boolean pricePopupLayout;
    public Boolean showOutOfStock;
    public Boolean mktPriceLayout;
    public Boolean offerPriceLayout;

    /**
     * Charges are text like the prices. No arithmetic combines them with dealer_price or
     * offer_price inside this class.
     */
    @SerializedName("gst_charge")
    public String gst_charge;
    @SerializedName("transport_charge")
    public String transport_charge;
    @SerializedName("apmc_charge")
    public String apmc_charge;

    @SerializedName("delete_flag")
    public String delete_flag;
    @SerializedName("bag_total_price")
    public String bag_total_price;
    @SerializedName("total_price")
    public String total_price;
    @SerializedName("credit_exclude")
    public String credit_exclude;
    @SerializedName("mtd_exclude")
    public String mtd_exclude;
    @SerializedName("mov_exclude")
    public String mov_exclude;

    /**
     * Maps string keys to string values as delivered. It is null when the key is absent, and the
     * setter and getter pass the same Map object in and out.
     */
    @SerializedName("image_list")
    public Map<String, String> image_list;

    @SerializedName("update_status")
    public String update_status;

    /**
     * This single case_size is separate from case_size_1 to case_size_5 and from
     * ProductVariant.caseSize. Nothing in the class copies a value between them.
     */
    @SerializedName("case_size")
    public String case_size;
    @SerializedName("product_type")
    public String product_type;
    @SerializedName("lot_size")
    public String lot_size;
    @SerializedName("max_order_quantity")
    public String max_order_quantity;
    /**
     * Ten independent combo slots. The getters and setters further down are ordered
     * alphabetically, so combo10 comes right after combo1.
     */
    @SerializedName("combo1")
    public String combo1;
    @SerializedName("combo2")
    public String combo2;
    @SerializedName("combo3")
    public String combo3;
    @SerializedName("combo4")
    public String combo4;
    @SerializedName("combo5")
    public String combo5;
    @SerializedName("combo6")
    public String combo6;
    @SerializedName("combo7")
    public String combo7;
    @SerializedName("combo8")
    public String combo8;
    @SerializedName("combo9")
    public String combo9;
    @SerializedName("combo10")
    public String combo10;

    /**
     * The numbered groups (weight_n, offer_price_n, dealer_price_n, moq_n, case_size_n, ean_n,
     * market_price_n, child_item_n) each have slots 1 to 5. They are plain independent fields, so
     * nothing here ties slot 3 of one group to slot 3 of another or to the third entry of price.
     */
    @SerializedName("weight_1")
    public String weight_1;
    @SerializedName("weight_2")
    public String weight_2;
    @SerializedName("weight_3")
    public String weight_3;
    @SerializedName("weight_4")
    public String weight_4;
    @SerializedName("weight_5")
    public String weight_5;

    @SerializedName("offer_price_1")
    public String offer_price_1;
    @SerializedName("offer_price_2")
    public String offer_price_2;
    @SerializedName("offer_price_3")
    public String offer_price_3;
    @SerializedName("offer_price_4")
    public String offer_price_4;
    @SerializedName("offer_price_5")
    public String offer_price_5;
    @SerializedName("dealer_price_1")
    public String dealer_price_1;
    @SerializedName("dealer_price_2")
    public String dealer_price_2;
    @SerializedName("dealer_price_3")
    public String dealer_price_3;
    @SerializedName("dealer_price_4")
    public String dealer_price_4;
    @SerializedName("dealer_price_5")
    public String dealer_price_5;

    /**
     * moq1 to moq5 and ean1 to ean5 have no underscore before the digit, while weight_1,
     * case_size_1 and the others do. Code that builds these keys from a pattern has to handle both
     * forms.
     */
    @SerializedName("moq1")
    public String moq1;
    @SerializedName("moq2")
    public String moq2;
    @SerializedName("moq3")
    public String moq3;
    @SerializedName("moq4")
    public String moq4;
    @SerializedName("moq5")
    public String moq5;
    @SerializedName("case_size_1")
    public String case_size_1;
    @SerializedName("case_size_2")
    public String case_size_2;
    @SerializedName("case_size_3")
    public String case_size_3;
    @SerializedName("case_size_4")
    public String case_size_4;
    @SerializedName("case_size_5")
    public String case_size_5;
    @SerializedName("ean1")
    public String ean1;
    @SerializedName("ean2")
    public String ean2;
    @SerializedName("ean3")
    public String ean3;
    @SerializedName("ean4")
    public String ean4;
    @SerializedName("ean5")
    public String ean5;
    /**
     * The language keys are spelled exactly as annotated. Note gujarati in
     * long_description_gujarati versus gujrati in gujrati_description and brand_gujrati; the JSON
     * keys and Firebase names follow those spellings.
     */
    @SerializedName("long_description_hindi")
    public String long_description_hindi;
    @SerializedName("long_description_marathi")
    public String long_description_marathi;
    @SerializedName("long_description_gujarati")
    public String long_description_gujarati;
    @SerializedName("hindi_description")
    public String hindi_description;
    @SerializedName("marathi_description")
    public String marathi_description;
    @SerializedName("gujrati_description")
    public String gujrati_description;
    @SerializedName("brand_hindi")
    public String brand_hindi;
    @SerializedName("brand_marathi")
    public String brand_marathi;
    @SerializedName("brand_gujrati")
    public String brand_gujrati;

    @SerializedName("child_item_1")
    public String child_item_1;
    @SerializedName("child_item_2")
    public String child_item_2;
    @SerializedName("child_item_3")
    public String child_item_3;
    @SerializedName("child_item_4")
    public String child_item_4;
    @SerializedName("child_item_5")
    public String child_item_5;

    @SerializedName("market_price_1")
    public String market_price_1;
    @SerializedName("market_price_2")
    public String market_price_2;
    @SerializedName("market_price_3")
    public String market_price_3;
    @SerializedName("market_price_4")
    public String market_price_4;
    @SerializedName("market_price_5")
    public String market_price_5;

    /**
     * Stock is text, like the prices, so comparing it with a quantity needs parsing first. It sits
     * beside stock_ind, and this class relates neither one to the other.
     */
    @SerializedName("available_stock")
    public String available_stock;
    @SerializedName("version_update")
    public String version_update;
    @SerializedName("product_flag")
    public String product_flag;
    @SerializedName("store_item")
    public String store_item;

    /**
     * The list of variants under the key price. Its name overlaps with the flat price fields only
     * in wording. It is null when the key is absent, and otherwise holds whatever ProductVariant
     * entries the source supplied, in source order.
     */
    @SerializedName("price")
    public ArrayList<ProductVariant> price;
    /**
     * A separate image reference alongside image, image_folder, image_gif, image_list and
     * imageUri. The class does not combine or derive any of them from the others.
     */
    @SerializedName("image_url")
    public String image_url;

    /**
     * Required by the Firebase mapper and used by Gson. It leaves every reference field null and
     * super_coins at 0.
     */
    public Product() {
    }

    /**
     * The getters return fields unchanged. Unset values come back as null, and the list and map
     * getters hand out the stored objects themselves.
     */
    public String getApmc_charge() {
        return apmc_charge;
    }

    public String getAvailable_stock() {
        return available_stock;
    }

    public String getBag_total_price() {
        return bag_total_price;
    }

    public String getBogof() {
        return bogof;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrand_gujrati() {
        return brand_gujrati;
    }

    public String getBrand_hindi() {
        return brand_hindi;
    }

    public String getBrand_marathi() {
        return brand_marathi;
    }

    public String getBtgof() {
        return btgof;
    }

    public String getCase_size() {
        return case_size;
    }

    public String getCase_size_1() {
        return case_size_1;
    }

    public String getCase_size_2() {
        return case_size_2;
    }

    public String getCase_size_3() {
        return case_size_3;
    }

    public String getCase_size_4() {
        return case_size_4;
    }

    public String getCase_size_5() {
        return case_size_5;
    }

    public String getCategory() {
        return category;
    }

    public String getChild_item_1() {
        return child_item_1;
    }

    public String getChild_item_2() {
        return child_item_2;
    }

    public String getChild_item_3() {
        return child_item_3;
    }

    public String getChild_item_4() {
        return child_item_4;
    }

    public String getChild_item_5() {
        return child_item_5;
    }

    public String getCombo1() {
        return combo1;
    }

    public String getCombo10() {
        return combo10;
    }

    public String getCombo2() {
        return combo2;
    }

    public String getCombo3() {
        return combo3;
    }

    public String getCombo4() {
        return combo4;
    }

    public String getCombo5() {
        return combo5;
    }

    public String getCombo6() {
        return combo6;
    }

    public String getCombo7() {
        return combo7;
    }

    public String getCombo8() {
        return combo8;
    }

    public String getCombo9() {
        return combo9;
    }

    public String getCredit_exclude() {
        return credit_exclude;
    }

    public String getDealer_price() {
        return dealer_price;
    }

    public String getDealer_price_1() {
        return dealer_price_1;
    }

    public String getDealer_price_2() {
        return dealer_price_2;
    }

    public String getDealer_price_3() {
        return dealer_price_3;
    }

    public String getDealer_price_4() {
        return dealer_price_4;
    }

    public String getDealer_price_5() {
        return dealer_price_5;
    }

    public String getDelete_flag() {
        return delete_flag;
    }

    public String getDelivery_cutoff() {
        return delivery_cutoff;
    }

    public String getDelivery_day() {
        return delivery_day;
    }

    public String getDelivery_duration() {
        return delivery_duration;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    /**
     * Firebase derives the property name detail_descriptioin from this getter, which differs from
     * the Gson key detail_description on the field.
     */
    public String getDetail_descriptioin() {
        return detail_descriptioin;
    }

    public String getDetail_image() {
        return detail_image;
    }

    public String getDetail_image_folder() {
        return detail_image_folder;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getDist_mov() {
        return dist_mov;
    }

    public String getDistributor_id() {
        return distributor_id;
    }

    public String getEan() {
        return ean;
    }

    public String getEan1() {
        return ean1;
    }

    public String getEan2() {
        return ean2;
    }

    public String getEan3() {
        return ean3;
    }

    public String getEan4() {
        return ean4;
    }

    public String getEan5() {
        return ean5;
    }

    @Exclude
    public String getFav_ind() {
        return fav_ind;
    }

    public String getGst_charge() {
        return gst_charge;
    }

    public String getGujrati_description() {
        return gujrati_description;
    }

    public String getHindi_description() {
        return hindi_description;
    }

    public String getImage(){
        return image;
    }

    /**
     * Returns the Uri object held in memory. It is not derived from image, image_folder or
     * image_url.
     */
    public Uri getImageUri(){
        return imageUri;
    }

    public String getImage_folder() {
        return image_folder;
    }

    public String getImage_gif() {
        return image_gif;
    }

    /**
     * Returns the stored Map itself, so a caller that adds or removes entries changes this product
     * directly.
     */
    public Map<String, String> getImage_list() {
        return image_list;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getItem_description1() {
        return item_description1;
    }

    public String getItem_description2() {
        return item_description2;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getLong_description() {
        return long_description;
    }

    public String getLong_description_gujarati() {
        return long_description_gujarati;
    }

    public String getLong_description_hindi() {
        return long_description_hindi;
    }

    public String getLong_description_marathi() {
        return long_description_marathi;
    }

    public String getLoose_display_category() {
        return loose_display_category;
    }

    public String getLot_size() {
        return lot_size;
    }

    public String getMajor_category() {
        return major_category;
    }

    public String getMarathi_description() {
        return marathi_description;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getMarket_price_1() {
        return market_price_1;
    }

    public String getMarket_price_2() {
        return market_price_2;
    }

    public String getMarket_price_3() {
        return market_price_3;
    }

    public String getMarket_price_4() {
        return market_price_4;
    }

    public String getMarket_price_5() {
        return market_price_5;
    }

    public String getMax_order_quantity() {
        return max_order_quantity;
    }

    public String getMoq() {
        return moq;
    }

    public String getMoq1() {
        return moq1;
    }

    public String getMoq2() {
        return moq2;
    }

    public String getMoq3() {
        return moq3;
    }

    public String getMoq4() {
        return moq4;
    }

    public String getMoq5() {
        return moq5;
    }

    public String getMov() {
        return mov;
    }

    public String getMov_exclude() {
        return mov_exclude;
    }

    public String getMtd_exclude() {
        return mtd_exclude;
    }

    public String getNew_product_ind() {
        return new_product_ind;
    }

    public String getOffer_indicator() {
        return offer_indicator;
    }

    public String getOffer_price() {
        return offer_price;
    }

    public String getOffer_price_1() {
        return offer_price_1;
    }

    public String getOffer_price_2() {
        return offer_price_2;
    }

    public String getOffer_price_3() {
        return offer_price_3;
    }

    public String getOffer_price_4() {
        return offer_price_4;
    }

    public String getOffer_price_5() {
        return offer_price_5;
    }

    public String getPercent_off() {
        return percent_off;
    }

    /**
     * Returns the stored list itself rather than a copy, so sorting or editing it changes this
     * product. It may be null if no price data was delivered.
     */
    public ArrayList<ProductVariant> getPrice() {
        return price;
    }

    public String getPricePopUpText() {
        return pricePopUpText;
    }

    public String getProduct_flag() {
        return product_flag;
    }

    public String getProduct_type() {
        return product_type;
    }

    public String getRetailer_id() {
        return retailer_id;
    }

    public String getRetailer_price() {
        return retailer_price;
    }

    public String getRupee_off() {
        return rupee_off;
    }

    public String getShipping_amount() {
        return shipping_amount;
    }

    public String getShipping_unit() {
        return shipping_unit;
    }

    public String getStock_ind() {
        return stock_ind;
    }

    public String getStore_item() {
        return store_item;
    }

    public String getSub_category() {
        return sub_category;
    }

    /**
     * Returns 0 both when the source held zero and when it held nothing.
     */
    public int getSuper_coins() {
        return super_coins;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTransport_charge() {
        return transport_charge;
    }

    public String getType() {
        return type;
    }

    public String getUpdate_status() {
        return update_status;
    }

    public String getVariety() {
        return variety;
    }

    public String getVat_percent() {
        return vat_percent;
    }

    public String getVersion_update() {
        return version_update;
    }

    public String getWeight() {
        return weight;
    }

    public String getWeight_1() {
        return weight_1;
    }

    public String getWeight_2() {
        return weight_2;
    }

    public String getWeight_3() {
        return weight_3;
    }

    public String getWeight_4() {
        return weight_4;
    }

    public String getWeight_5() {
        return weight_5;
    }

    /**
     * These is-prefixed getters return a boxed Boolean that is null until set. Writing if
     * (p.isShowOutOfStock()) on an unset product auto-unboxes null and throws
     * NullPointerException.
     */
    public Boolean isMktPriceLayout() {
        return mktPriceLayout;
    }

    public Boolean isOfferPriceLayout() {
        return offerPriceLayout;
    }

    public Boolean isPricePopupLayout() {
        return pricePopupLayout;
    }

    public Boolean isShowAddToCartBtn() {
        return showAddToCartBtn;
    }

    public Boolean isShowOutOfStock() {
        return showOutOfStock;
    }

    /**
     * The setters below assign their argument as given, with no validation. Deserializers may call
     * them when filling a product, and so may code that edits a product after loading.
     */
    public void setApmc_charge(String apmc_charge) {
        this.apmc_charge = apmc_charge;
    }

    public void setAvailable_stock(String available_stock) {
        this.available_stock = available_stock;
    }

    public void setBag_total_price(String bag_total_price) {
        this.bag_total_price = bag_total_price;
    }

    public void setBogof(String bogof) {
        this.bogof = bogof;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrand_gujrati(String brand_gujrati) {
        this.brand_gujrati = brand_gujrati;
    }

    public void setBrand_hindi(String brand_hindi) {
        this.brand_hindi = brand_hindi;
    }

    public void setBrand_marathi(String brand_marathi) {
        this.brand_marathi = brand_marathi;
    }

    public void setBtgof(String btgof) {
        this.btgof = btgof;
    }

    public void setCase_size(String case_size) {
        this.case_size = case_size;
    }

    public void setCase_size_1(String case_size_1) {
        this.case_size_1 = case_size_1;
    }

    public void setCase_size_2(String case_size_2) {
        this.case_size_2 = case_size_2;
    }

    public void setCase_size_3(String case_size_3) {
        this.case_size_3 = case_size_3;
    }

    public void setCase_size_4(String case_size_4) {
        this.case_size_4 = case_size_4;
    }

    public void setCase_size_5(String case_size_5) {
        this.case_size_5 = case_size_5;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChild_item_1(String child_item_1) {
        this.child_item_1 = child_item_1;
    }

    public void setChild_item_2(String child_item_2) {
        this.child_item_2 = child_item_2;
    }

    public void setChild_item_3(String child_item_3) {
        this.child_item_3 = child_item_3;
    }

    public void setChild_item_4(String child_item_4) {
        this.child_item_4 = child_item_4;
    }

    public void setChild_item_5(String child_item_5) {
        this.child_item_5 = child_item_5;
    }

    public void setCombo1(String combo1) {
        this.combo1 = combo1;
    }

    public void setCombo10(String combo10) {
        this.combo10 = combo10;
    }

    public void setCombo2(String combo2) {
        this.combo2 = combo2;
    }

    public void setCombo3(String combo3) {
        this.combo3 = combo3;
    }

    public void setCombo4(String combo4) {
        this.combo4 = combo4;
    }

    public void setCombo5(String combo5) {
        this.combo5 = combo5;
    }

    public void setCombo6(String combo6) {
        this.combo6 = combo6;
    }

    public void setCombo7(String combo7) {
        this.combo7 = combo7;
    }

    public void setCombo8(String combo8) {
        this.combo8 = combo8;
    }

    public void setCombo9(String combo9) {
        this.combo9 = combo9;
    }

    public void setCredit_exclude(String credit_exclude) {
        this.credit_exclude = credit_exclude;
    }

    public void setDealer_price(String dealer_price) {
        this.dealer_price = dealer_price;
    }

    public void setDealer_price_1(String dealer_price_1) {
        this.dealer_price_1 = dealer_price_1;
    }

    public void setDealer_price_2(String dealer_price_2) {
        this.dealer_price_2 = dealer_price_2;
    }

    public void setDealer_price_3(String dealer_price_3) {
        this.dealer_price_3 = dealer_price_3;
    }

    public void setDealer_price_4(String dealer_price_4) {
        this.dealer_price_4 = dealer_price_4;
    }

    public void setDealer_price_5(String dealer_price_5) {
        this.dealer_price_5 = dealer_price_5;
    }

    public void setDelete_flag(String delete_flag) {
        this.delete_flag = delete_flag;
    }

    public void setDelivery_cutoff(String delivery_cutoff) {
        this.delivery_cutoff = delivery_cutoff;
    }

    public void setDelivery_day(String delivery_day) {
        this.delivery_day = delivery_day;
    }

    public void setDelivery_duration(String delivery_duration) {
        this.delivery_duration = delivery_duration;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public void setDetail_descriptioin(String detail_descriptioin) {
        this.detail_descriptioin = detail_descriptioin;
    }

    public void setDetail_image(String detail_image) {
        this.detail_image = detail_image;
    }

    public void setDetail_image_folder(String detail_image_folder) {
        this.detail_image_folder = detail_image_folder;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setDist_mov(String dist_mov) {
        this.dist_mov = dist_mov;
    }

    public void setDistributor_id(String distributor_id) {
        this.distributor_id = distributor_id;
    }

    public void setEan(String ean) {
        this.ean = ean;
    }

    public void setEan1(String ean1) {
        this.ean1 = ean1;
    }

    public void setEan2(String ean2) {
        this.ean2 = ean2;
    }

    public void setEan3(String ean3) {
        this.ean3 = ean3;
    }

    public void setEan4(String ean4) {
        this.ean4 = ean4;
    }

    public void setEan5(String ean5) {
        this.ean5 = ean5;
    }

    @Exclude
    public void setFav_ind(String fav_ind) {
        this.fav_ind = fav_ind;
    }

    public void setGst_charge(String gst_charge) {
        this.gst_charge = gst_charge;
    }

    public void setGujrati_description(String gujrati_description) {
        this.gujrati_description = gujrati_description;
    }

    public void setHindi_description(String hindi_description) {
        this.hindi_description = hindi_description;
    }

    public void setImage(String image){
        this.image = image;
    }

    /**
     * Stores the Uri reference as given; image and image_url are not updated to match.
     */
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    public void setImage_folder(String image_folder) {
        this.image_folder = image_folder;
    }

    public void setImage_gif(String image_gif) {
        this.image_gif = image_gif;
    }

    /**
     * Keeps the caller's Map object, so later changes the caller makes to that map show up in this
     * product.
     */
    public void setImage_list(Map<String, String> image_list) {
        this.image_list = image_list;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setItem_description1(String item_description1) {
        this.item_description1 = item_description1;
    }

    public void setItem_description2(String item_description2) {
        this.item_description2 = item_description2;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public void setLong_description(String long_description) {
        this.long_description = long_description;
    }

    public void setLong_description_gujarati(String long_description_gujarati) {
        this.long_description_gujarati = long_description_gujarati;
    }

    public void setLong_description_hindi(String long_description_hindi) {
        this.long_description_hindi = long_description_hindi;
    }

    public void setLong_description_marathi(String long_description_marathi) {
        this.long_description_marathi = long_description_marathi;
    }

    public void setLoose_display_category(String loose_display_category) {
        this.loose_display_category = loose_display_category;
    }

    public void setLot_size(String lot_size) {
        this.lot_size = lot_size;
    }

    public void setMajor_category(String major_category) {
        this.major_category = major_category;
    }

    public void setMarathi_description(String marathi_description) {
        this.marathi_description = marathi_description;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setMarket_price_1(String market_price_1) {
        this.market_price_1 = market_price_1;
    }

    public void setMarket_price_2(String market_price_2) {
        this.market_price_2 = market_price_2;
    }

    public void setMarket_price_3(String market_price_3) {
        this.market_price_3 = market_price_3;
    }

    public void setMarket_price_4(String market_price_4) {
        this.market_price_4 = market_price_4;
    }

    public void setMarket_price_5(String market_price_5) {
        this.market_price_5 = market_price_5;
    }

    public void setMax_order_quantity(String max_order_quantity) {
        this.max_order_quantity = max_order_quantity;
    }

    /**
     * Takes a boxed Boolean, so passing null is allowed and sets the flag back to its unset state.
     */
    public void setMktPriceLayout(Boolean mktPriceLayout) {
        this.mktPriceLayout = mktPriceLayout;
    }

    public void setMoq(String moq) {
        this.moq = moq;
    }

    public void setMoq1(String moq1) {
        this.moq1 = moq1;
    }

    public void setMoq2(String moq2) {
        this.moq2 = moq2;
    }

    public void setMoq3(String moq3) {
        this.moq3 = moq3;
    }

    public void setMoq4(String moq4) {
        this.moq4 = moq4;
    }

    public void setMoq5(String moq5) {
        this.moq5 = moq5;
    }

    public void setMov(String mov) {
        this.mov = mov;
    }

    public void setMov_exclude(String mov_exclude) {
        this.mov_exclude = mov_exclude;
    }

    public void setMtd_exclude(String mtd_exclude) {
        this.mtd_exclude = mtd_exclude;
    }

    public void setNew_product_ind(String new_product_ind) {
        this.new_product_ind = new_product_ind;
    }

    public void setOfferPriceLayout(Boolean offerPriceLayout) {
        this.offerPriceLayout = offerPriceLayout;
    }

    public void setOffer_indicator(String offer_indicator) {
        this.offer_indicator = offer_indicator;
    }

    public void setOffer_price(String offer_price) {
        this.offer_price = offer_price;
    }

    public void setOffer_price_1(String offer_price_1) {
        this.offer_price_1 = offer_price_1;
    }

    public void setOffer_price_2(String offer_price_2) {
        this.offer_price_2 = offer_price_2;
    }

    public void setOffer_price_3(String offer_price_3) {
        this.offer_price_3 = offer_price_3;
    }

    public void setOffer_price_4(String offer_price_4) {
        this.offer_price_4 = offer_price_4;
    }

    public void setOffer_price_5(String offer_price_5) {
        this.offer_price_5 = offer_price_5;
    }

    public void setPercent_off(String percent_off) {
        this.percent_off = percent_off;
    }

    /**
     * Stores the caller's list reference. Entries the caller adds or removes afterwards appear in
     * this product, and passing null clears the variants.
     */
    public void setPrice(ArrayList<ProductVariant> price) {
        this.price = price;
    }

    public void setPricePopUpText(String pricePopUpText) {
        this.pricePopUpText = pricePopUpText;
    }

    public void setPricePopupLayout(Boolean pricePopupLayout) {
        this.pricePopupLayout = pricePopupLayout;
    }

    public void setProduct_flag(String product_flag) {
        this.product_flag = product_flag;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public void setRetailer_id(String retailer_id) {
        this.retailer_id = retailer_id;
    }

    public void setRetailer_price(String retailer_price) {
        this.retailer_price = retailer_price;
    }

    public void setRupee_off(String rupee_off) {
        this.rupee_off = rupee_off;
    }

    public void setShipping_amount(String shipping_amount) {
        this.shipping_amount = shipping_amount;
    }

    public void setShipping_unit(String shipping_unit) {
        this.shipping_unit = shipping_unit;
    }

    public void setShowAddToCartBtn(Boolean showAddToCartBtn) {
        this.showAddToCartBtn = showAddToCartBtn;
    }

    public void setShowOutOfStock(Boolean showOutOfStock) {
        this.showOutOfStock = showOutOfStock;
    }

    public void setStock_ind(String stock_ind) {
        this.stock_ind = stock_ind;
    }

    public void setStore_item(String store_item) {
        this.store_item = store_item;
    }

    public void setSub_category(String sub_category) {
        this.sub_category = sub_category;
    }

    /**
     * Takes a primitive int, so there is no way to mark super_coins as unset again. Resetting
     * stores 0.
     */
    public void setSuper_coins(int super_coins) {
        this.super_coins = super_coins;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setTransport_charge(String transport_charge) {
        this.transport_charge = transport_charge;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }

    public void setVariety(String variety) {
        this.variety = variety;
    }

    public void setVat_percent(String vat_percent) {
        this.vat_percent = vat_percent;
    }

    public void setVersion_update(String version_update) {
        this.version_update = version_update;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWeight_1(String weight_1) {
        this.weight_1 = weight_1;
    }

    public void setWeight_2(String weight_2) {
        this.weight_2 = weight_2;
    }

    public void setWeight_3(String weight_3) {
        this.weight_3 = weight_3;
    }

    public void setWeight_4(String weight_4) {
        this.weight_4 = weight_4;
    }

    public void setWeight_5(String weight_5) {
        this.weight_5 = weight_5;
    }

    /**
     * Positional constructor: every argument except imageUri and price is a String, so a call that
     * swaps two neighbouring arguments still compiles and fills the wrong fields. Fields not
     * listed stay at their defaults: super_coins at 0, and null for the charges, numbered slots,
     * combos, localized texts, Boolean flags, image_list, image_url and the stock and version
     * fields.
     */
    public Product(String brand, String category, String display_name, String dealer_price, String distributor_id, String ean, String image_gif, String image, String image_folder, String item_description1, String item_description2, String item_id, String loose_display_category, String long_description, String major_category, String moq, String sub_category, String variety, String vat_percent, String type, String weight, String offer_price, String offer_indicator, String dist_mov, String mov, String percent_off, String rupee_off, String bogof, String btgof, String delivery_type, String delivery_cutoff, String delivery_duration, String delivery_day, String new_product_ind, String fav_ind, String detail_descriptioin, String retailer_id, String retailer_price, String market_price, String shipping_amount, String shipping_unit, String detail_image, String detail_image_folder, String stock_ind, Uri imageUri, ArrayList<ProductVariant> price) {
        this.brand = brand;
        this.category = category;
        this.display_name = display_name;
        this.dealer_price = dealer_price;
        this.distributor_id = distributor_id;
        this.ean = ean;
        this.image_gif = image_gif;
        this.image = image;
        this.image_folder = image_folder;
        this.item_description1 = item_description1;
        this.item_description2 = item_description2;
        this.item_id = item_id;
        this.loose_display_category = loose_display_category;
        this.long_description = long_description;
        this.major_category = major_category;
        this.moq = moq;
        this.sub_category = sub_category;
        this.variety = variety;
        this.vat_percent = vat_percent;
        this.type = type;
        this.weight = weight;
        this.offer_price = offer_price;
        this.offer_indicator = offer_indicator;
        this.dist_mov = dist_mov;
        this.mov = mov;
        this.percent_off = percent_off;
        this.rupee_off = rupee_off;
        this.bogof = bogof;
        this.btgof = btgof;
        this.delivery_type = delivery_type;
        this.delivery_cutoff = delivery_cutoff;
        this.delivery_duration = delivery_duration;
        this.delivery_day = delivery_day;
        this.new_product_ind = new_product_ind;
        // fav_ind is set here even though Firebase excludes it. A product built with this
        // constructor still carries the value for Gson and in-memory use.
        this.fav_ind = fav_ind;
        this.detail_descriptioin = detail_descriptioin;
        this.retailer_id = retailer_id;
        this.retailer_price = retailer_price;
        this.market_price = market_price;
        this.shipping_amount = shipping_amount;
        this.shipping_unit = shipping_unit;
        this.detail_image = detail_image;
        this.detail_image_folder = detail_image_folder;
        this.stock_ind = stock_ind;
        // Both imageUri and price keep the caller's objects by reference rather than copies, so
        // later changes to the passed list are visible through getPrice.
        this.imageUri = imageUri;
        this.price = price;
    }
}
