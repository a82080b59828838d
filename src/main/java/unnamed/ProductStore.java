/*
 * Keeps a local SQLite copy of the catalogue, the cart and order lines, offers, banners, category
 * hierarchies, grain characteristics and search suggestions, and turns rows into model objects and
 * back. Every method opens its database through the shared dbHelper. Writers copy model getters
 * into ContentValues columns, and readers walk a cursor and rebuild objects through readProduct,
 * readCartItems or readCharacteristics. A cart line is a row in the orders table whose status is
 * 'Order'. updateOrInsertOrder, updateProduct, saveCharacteristics and saveProductImages each look
 * for a row first, then update it or insert a new one. Order dates are stored as text and parsed
 * back with the shared dateFormat.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.belmeria.superstore.cache.CacheMyCart;
import com.belmeria.superstore.firebase.Society_Product_Hierarchy;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ProductStore {

    /**
     * Log tag passed to every AppLogger call in this class.
     */
    public static final String TAG = "ow";
    /**
     * Source of every database handle used here. Each method asks it for a readable or writable
     * database on each call instead of keeping a handle.
     */
    public DatabaseHelper dbHelper;
    /**
     * Parses the exp_delivery_date and order_date text in readCartItems. The pattern expects an
     * abbreviated weekday and month, the day, a 24-hour time, a numeric zone offset and the year.
     * Locale.ENGLISH keeps the weekday and month names parseable whatever the device language is.
     * One SimpleDateFormat instance holds mutable parse state and is shared by every call on this
     * store, so concurrent readCartItems calls on the same instance must not overlap.
     */
    public DateFormat dateFormat = new SimpleDateFormat("EE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH);

    /**
     * The store keeps no Context. It only obtains the helper through DatabaseHelper.getInstance.
     */
    public ProductStore(Context context) {
        this.dbHelper = DatabaseHelper.getInstance(context);
    }

    /**
     * Appends one orders row built from the cart item, with no check for an existing line for the
     * same item. updateOrInsertOrder relies on this for its insert path. The row id returned by
     * insert is not passed back.
     */
    public void insertOrder(CacheMyCart cache, String retailer_id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("coupon_code", cache.getCouponCode());
        values.put("category", cache.getCategory());
        values.put("case_size", cache.getCaseSize());
        values.put("credit_exclude", cache.getCreditExclude());
        values.put("dealer_price", cache.getDealerPrice());
        values.put("dealer_price1", cache.getDealerPrice1());
        values.put("dealer_price2", cache.getDealerPrice2());
        values.put("dealer_price3", cache.getDealerPrice3());
        values.put("dealer_price4", cache.getDealerPrice4());
        values.put("dealer_price5", cache.getDealerPrice5());
        // The column is named dealer_duration but holds the delivery duration. readCartItems reads
        // the same column back into setDeliveryDuration, so both names must change together.
        values.put("dealer_duration", cache.getDeliveryDuration());
        values.put("discount_amount", cache.getDiscAmt());
        values.put("distributor_id", cache.getDistId());
        values.put("distributor_name", cache.getDistName());
        // String.valueOf writes the text "null" when no date is set. readCartItems treats "null"
        // like an empty value and substitutes the current time.
        values.put("exp_delivery_date", String.valueOf(cache.getExpDeliveryDate()));
        values.put("ean", String.valueOf(cache.getEan()));
        values.put("final_amt", cache.getFinalAmt());
        values.put("hindi_desc", cache.getHindiDesc());
        values.put("gujrati_desc", cache.getGujratiDesc());
        values.put("marathi_desc", cache.getMarathiDesc());
        values.put("image", cache.getImageFile());
        values.put("image_folder", cache.getImageFolder());
        values.put("image_uri", cache.getImageUri());
        values.put("item_id", cache.getItemId());
        values.put("max_order_qty", cache.getMaxOrderQty());
        values.put("market_price", cache.getMarketPrice());
        values.put("min_order_qty", cache.getMinOrderQty());
        values.put("min_order_value", cache.getDistMinOrderValue());
        values.put("mov_exclude", cache.getMovExclude());
        values.put("mtd_exclude", cache.getMtdExclude());
        values.put("net_amt", cache.getNetAmt());
        values.put("offer_id", cache.getOfferId());
        values.put("offer_price", cache.getOfferPrice());
        values.put("offer_price1", cache.getOfferPrice1());
        values.put("offer_price2", cache.getOfferPrice2());
        values.put("offer_price3", cache.getOfferPrice3());
        values.put("offer_price4", cache.getOfferPrice4());
        values.put("offer_price5", cache.getOfferPrice5());
        values.put("order_amount", cache.getOrderAmt());
        values.put("order_date", String.valueOf(cache.getOrderDate()));
        values.put("order_discount_amount", cache.getOrderDiscAmt());
        values.put("final_order_amt", cache.getFinalOrderAmt());
        values.put("order_number", cache.getOrderNumber());
        values.put("ordered_qty", cache.getOrderQty());
        values.put("price", cache.getPrice());
        values.put("product_name", cache.getProductName());
        values.put("qty", cache.getQty());
        // String.valueOf turns a null retailer id into the text "null" instead of a SQL NULL.
        values.put("retailer_id", String.valueOf(retailer_id));
        values.put("shipping_amt", cache.getShippingAmt());
        // The status column comes from the delivery status. Every cart query here filters on
        // status = 'Order', so a row inserted with any other status is not part of the cart.
        values.put("status", cache.getDeliveryStatus());
        values.put("store_item", cache.getStoreItem());
        values.put("sub_category", cache.getSubCategory());
        values.put("total_amt", cache.getTotalAmt());
        values.put("vat_percent", cache.getVatPercent());
        values.put("weight", cache.getWeight());
        values.put("weight1", cache.getWeight1());
        values.put("weight2", cache.getWeight2());
        values.put("weight3", cache.getWeight3());
        values.put("weight4", cache.getWeight4());
        values.put("weight5", cache.getWeight5());
        values.put("apmc_charge", cache.getApmcCharges());
        values.put("gst_charge", cache.getGstTaxes());
        values.put("transport_charge", cache.getDeliveryCharges());
        values.put("brand", cache.getBrandName());
        values.put("brand_hindi", cache.getBrandNameHindi());
        values.put("brand_marathi", cache.getBrandNameMarathi());
        values.put("brand_gujrati", cache.getBrandNameGujrati());
        // The call returns -1 on failure instead of throwing, and that value is ignored here.
        db.insert("orders", null, values);
    }

    /**
     * The table argument picks which hierarchy table to read, and it is used as the table name
     * without binding. The category filter applies only when category is non-empty. A null or
     * empty category returns every row of the table, including those whose active_ind is not 'Y'.
     */
    public List<Society_Product_Hierarchy> getHierarchies(String category, String table) {
        List<Society_Product_Hierarchy> heirarchies = new ArrayList<Society_Product_Hierarchy>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        String clause = null;
        String[] args = null;
        // The active_ind = 'Y' restriction is attached to the category filter, so it disappears
        // along with it when no category is given.
        if (!TextUtils.isEmpty(category)) {
            clause = "category= ? AND active_ind= ?";
            args = new String[]{category, "Y"};
        }
        // Null columns select every column, which the getColumnIndex lookups below rely on.
        Cursor c = db.query(table, null, clause, args, null, null, null);
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {

                Society_Product_Hierarchy ph = new Society_Product_Hierarchy();
                ph.setActive_ind(c.getString(c
                        .getColumnIndex("active_ind")));
                ph.setCategory(c.getString(c.getColumnIndex("category")));
                ph.setHindi_description(c.getString(c
                        .getColumnIndex("hindi_desc")));
                ph.setGujarati_description(c.getString(c
                        .getColumnIndex("gujrati_desc")));
                ph.setMarathi_description(c.getString(c
                        .getColumnIndex("marathi_desc")));
                ph.setImage(c.getString(c.getColumnIndex("image")));
                ph.setImage_folder(c.getString(c
                        .getColumnIndex("IMAGE_FOLDER")));
                ph.setImage_url(c.getString(c.getColumnIndex("image_url")));
                ph.setMajor_category(c.getString(c
                        .getColumnIndex("major_category")));
                // Priority is read as text and parsed with Long.parseLong. A null or non-numeric
                // priority throws NumberFormatException, which leaves this method before the list
                // is returned.
                ph.setPriority(Long.parseLong(c.getString(c
                        .getColumnIndex("priority"))));
                ph.setSub_category(c.getString(c.getColumnIndex("sub_category")));
                heirarchies.add(ph);
            }

        }
        c.close();
        return heirarchies;
    }

    /**
     * Returns every orders row whose status equals the argument exactly, for example 'Order' for
     * the cart. readCartItems closes the cursor.
     */
    public List<CacheMyCart> getOrdersByStatus(String status) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.query("orders", null,
                "status = ? ", new String[]{status},
                null, null, null);
        return readCartItems(c);
    }

    /**
     * The query is trimmed, single quotes are removed, and each space becomes "%%" before it is
     * wrapped in "%" on both sides. For example, " basmati rice " becomes the pattern
     * "%basmati%%rice%". In LIKE, this matches any text that contains "basmati" followed somewhere
     * later by "rice". A null query throws at trim.
     */
    public ArrayList<Product> searchProductsByName(String query) {
        query = query.trim();
        // replaceAll takes a regular expression, but a single quote and a space have no special
        // meaning there, so both are removed or replaced literally.
        query = query.replaceAll("'", "");
        query = query.replaceAll(" ", "%%");
        ArrayList<Product> products = new ArrayList<>();
        SQLiteDatabase db = dbHelper
                .getWritableDatabase();
        // Only in-stock rows (stock_ind 'Y') are searched. The same pattern is tested against four
        // columns, and a row is returned once whichever column matches. SQLite LIKE ignores case
        // for ASCII letters by default.
        String sql = "select * from product_master where stock_ind = 'Y' and ("
                + "long_description like ? or brand like ?"
                + " or category like ? or sub_category like ?)";
        // The pattern is passed as a bound argument four times, once per placeholder, so its %
        // signs act as wildcards while its text is never parsed as SQL.
        String pattern = "%" + query + "%";
        AppLogger.debug(TAG, "getProductByName::" + sql);
        Cursor c = db.rawQuery(sql, new String[]{pattern, pattern, pattern, pattern});


        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                // readProduct needs every product_master column, which the select * provides.
                products.add(readProduct(c));
            }
        }
        c.close();

        return products;
    }

    /**
     * Loads every offer_master row with no date or retailer filter, so expired or foreign offers
     * are returned too. Callers must do any such filtering.
     */
    public List<Offer> getOffers() {
        List<Offer> offers = new ArrayList<Offer>();

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor c = db.query("offer_master", null, null, null,
                null, null, null);
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {

                Offer off = new Offer();
                off.setCashback(c.getString(c.getColumnIndex("cashback")));
                off.setCat_offer(c.getString(c.getColumnIndex("cat_offer")));
                off.setCategory(c.getString(c.getColumnIndex("category")));
                off.setDisc_amt1(c.getString(c.getColumnIndex("disc_amt1")));
                off.setDisc_amt2(c.getString(c.getColumnIndex("disc_amt2")));
                // distributor_id, fp_item_id, offer_end_date, offer_id, offer_start_date and
                // retailer_id are parsed with Long.parseLong. Any of them that is null or
                // non-numeric throws NumberFormatException out of this method.
                off.setDistributor_id(Long.parseLong(c.getString(c.getColumnIndex("distributor_id"))));
                off.setFp_item_id(Long.parseLong(c.getString(c.getColumnIndex("fp_item_id"))));
                off.setImage(c.getString(c.getColumnIndex("image")));
                off.setImage_folder(c.getString(c.getColumnIndex("image_folder")));
                off.setMax_order_val(c.getString(c.getColumnIndex("max_order_val")));
                off.setMax_rdm_qty(c.getString(c.getColumnIndex("max_rdm_qty")));
                off.setMin_order_val(c.getString(c.getColumnIndex("min_order_val")));
                off.setMin_pur_qty(c.getString(c.getColumnIndex("min_pur_qty")));
                off.setMonthly_cashback(c.getString(c.getColumnIndex("monthly_cashback")));
                off.setMonthly_fp_item_id(c.getString(c.getColumnIndex("monthly_fp_item_id")));
                off.setMonthly_min_order_value(c.getString(c.getColumnIndex("monthly_min_order_val")));
                off.setMonthly_max_order_value(c.getString(c.getColumnIndex("monthly_max_order_val")));
                off.setMoq(c.getString(c.getColumnIndex("moq")));
                off.setOffer_description(c.getString(c.getColumnIndex("offer_description")));
                // Start and end dates come back as the long values saveOffer stored. No conversion
                // to Date happens here.
                off.setOffer_end_date(Long.parseLong(c.getString(c.getColumnIndex("offer_end_date"))));
                off.setOffer_id(Long.parseLong(c.getString(c.getColumnIndex("offer_id"))));
                off.setOffer_ind(c.getString(c.getColumnIndex("offer_ind")));
                off.setOffer_owner(c.getString(c.getColumnIndex("offer_owner")));
                off.setOffer_order_limit(c.getString(c.getColumnIndex("offer_order_limit")));
                off.setOffer_start_date(Long.parseLong(c.getString(c.getColumnIndex("offer_start_date"))));
                off.setOffer_type(c.getString(c.getColumnIndex("offer_type")));
                off.setRetailer_id(Long.parseLong(c.getString(c.getColumnIndex("retailer_id"))));
                offers.add(off);
            }

        }
        c.close();

        return offers;
    }

    /**
     * Builds a lookup keyed by item_id over the whole product_characterstics table. If two rows
     * share an item_id, the one read later replaces the earlier in the map. saveCharacteristics
     * updates by item_id, which keeps to one row per item.
     */
    public HashMap<String, GrainQuality> getCharacteristicsMap() {
        HashMap<String, GrainQuality> chars = new HashMap<String, GrainQuality>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery("select * from product_characterstics", null);
        while (c.moveToNext()) {
            // readCharacteristics always returns a new object. It never returns null, even when
            // the row's columns are empty.
            final GrainQuality pc = readCharacteristics(c);
            if (pc != null)
                chars.put(pc.getItem_id(), pc);
        }
        return chars;
    }

    /**
     * Returns an open cursor that the caller must close. The status is not filtered, so cart rows
     * and placed orders for the item are both included. GROUP BY order_number yields one row per
     * order number. With select *, SQLite fills the other columns of that row from one of the
     * grouped rows, and the results are listed from the highest order number down.
     */
    public Cursor getOrderHistoryByItem(String item_id) {
        final String line = "select * from orders where item_id = ? group by order_number order by order_number DESC ";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        return db.rawQuery(line, new String[]{String.valueOf(item_id)});

    }

    /**
     * Matches the id against item_id and the first three child item columns, so a product can be
     * found through any of those ids. child_item4 and child_item5 are not searched. Only in-stock
     * rows qualify. With no ORDER BY, the first of several matches is whichever SQLite returns
     * first. Returns null when nothing matches.
     */
    public Product getProductByChildItem(String item_id) {
        String modifiedParams = " where ? IN (item_id,child_item1,child_item2,child_item3) and stock_ind ='Y'";
        SQLiteDatabase db = dbHelper
                .getReadableDatabase();
        Cursor c = db.rawQuery("select * from product_master" + " "
                + modifiedParams, new String[]{String.valueOf(item_id)});
        Product product = null;
        if (c != null && c.getCount() > 0) {
            // Only the first row is read even if several products share the id.
            if (c.moveToNext()) {
                product = readProduct(c);
            }
        }

        c.close();

        return product;
    }

    /**
     * Exact match on item_id limited to in-stock rows. Returns null when the item is missing or
     * has a stock_ind other than 'Y'.
     */
    public Product getProductByItemId(String item_id) {
        String modifiedParams = " where " + " " + "item_id=?"
                + " and stock_ind ='Y'";
        SQLiteDatabase db = dbHelper
                .getReadableDatabase();
        Cursor c = db.rawQuery("select * from product_master" + " "
                + modifiedParams, new String[]{String.valueOf(item_id)});
        Product product = null;
        if (c != null && c.getCount() > 0) {
            if (c.moveToNext()) {
                product = readProduct(c);
            }
        }

        c.close();

        return product;

    }

    /**
     * Same lookup as getProductByChildItem without the stock_ind filter, so products that are out
     * of stock are returned too.
     */
    public Product getProductByAnyItemId(String item_id) {
        String modifiedParams = " where ? IN (item_id,child_item1,child_item2,child_item3)";
        SQLiteDatabase db = dbHelper
                .getReadableDatabase();
        Cursor c = db.rawQuery("select * from product_master" + " "
                + modifiedParams, new String[]{String.valueOf(item_id)});
        Product product = null;
        if (c != null && c.getCount() > 0) {
            if (c.moveToNext()) {
                product = readProduct(c);
            }
        }

        c.close();

        return product;

    }

    /**
     * Stores each suggestion as a new row stamped with the current time in milliseconds, so a
     * repeated suggestion adds another row. getSuggestions groups those duplicates when reading.
     */
    public void saveSuggestion(String suggestion) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("query", suggestion);
        values.put("date", System.currentTimeMillis());
        db.insert("suggestions", null, values);
    }

    /**
     * Maps the cursor's current row to a Product without moving the cursor. The cursor must expose
     * every column named here, which is why callers pass select * cursors over product_master.
     * saveProduct writes only child_item1 to child_item3, so child_item4 and child_item5 are
     * filled only on rows that went through updateProduct.
     */
    public final Product readProduct(Cursor c) {
        Product p = new Product();

        p.setBrand(c.getString(c.getColumnIndex("brand")));
        p.setBrand_hindi(c.getString(c.getColumnIndex("brand_hindi")));
        p.setBrand_gujrati(c.getString(c.getColumnIndex("brand_gujrati")));
        p.setBrand_marathi(c.getString(c.getColumnIndex("brand_marathi")));
        p.setCategory(c.getString(c.getColumnIndex("category")));
        p.setCase_size(c.getString(c.getColumnIndex("case_size")));
        p.setCredit_exclude(c.getString(c.getColumnIndex("credit_exclude")));
        p.setDealer_price(c.getString(c.getColumnIndex("dealer_price")));
        p.setDealer_price_1(c.getString(c.getColumnIndex("dealer_price1")));
        p.setDealer_price_2(c.getString(c.getColumnIndex("dealer_price2")));
        p.setDealer_price_3(c.getString(c.getColumnIndex("dealer_price3")));
        p.setDealer_price_4(c.getString(c.getColumnIndex("dealer_price4")));
        p.setDealer_price_5(c.getString(c.getColumnIndex("dealer_price5")));
        p.setDetail_descriptioin(c.getString(c.getColumnIndex("detail_description")));
        p.setDelivery_duration(c.getString(c.getColumnIndex("delivery_duration")));
        p.setDisplay_name(c.getString(c.getColumnIndex("display_name")));
        p.setDistributor_id(c.getString(c.getColumnIndex("distributor_id")));
        p.setEan(c.getString(c.getColumnIndex("ean")));
        p.setEan1(c.getString(c.getColumnIndex("ean1")));
        p.setEan2(c.getString(c.getColumnIndex("ean2")));
        p.setEan3(c.getString(c.getColumnIndex("ean3")));
        p.setEan4(c.getString(c.getColumnIndex("ean4")));
        p.setEan5(c.getString(c.getColumnIndex("ean5")));
        p.setFav_ind(c.getString(c.getColumnIndex("fav_ind")));
        p.setDist_mov(c.getString(c.getColumnIndex("dist_mov")));
        p.setMarket_price(c.getString(c.getColumnIndex("market_price")));
        p.setMarket_price_1(c.getString(c.getColumnIndex("market_price1")));
        p.setMarket_price_2(c.getString(c.getColumnIndex("market_price2")));
        p.setMarket_price_3(c.getString(c.getColumnIndex("market_price3")));
        p.setMarket_price_4(c.getString(c.getColumnIndex("market_price4")));
        p.setMarket_price_5(c.getString(c.getColumnIndex("market_price5")));
        p.setMtd_exclude(c.getString(c.getColumnIndex("mtd_exclude")));
        p.setDistributor_id(c.getString(c.getColumnIndex("distributor_id")));
        p.setHindi_description(c.getString(c.getColumnIndex("hindi_desc")));
        p.setGujrati_description(c.getString(c.getColumnIndex("gujrati_desc")));
        p.setMarathi_description(c.getString(c.getColumnIndex("marathi_desc")));
        p.setItem_description1(c.getString(c.getColumnIndex("item_description1")));
        p.setImage(c.getString(c.getColumnIndex("image")));
        p.setImage_folder(c.getString(c.getColumnIndex("image_folder")));
        p.setImage_gif(c.getString(c.getColumnIndex("image_gif")));
        p.setItem_description2(c.getString(c.getColumnIndex("item_description2")));
        p.setItem_id(c.getString(c.getColumnIndex("item_id")));
        p.setChild_item_1(c.getString(c.getColumnIndex("child_item1")));
        p.setChild_item_2(c.getString(c.getColumnIndex("child_item2")));
        p.setChild_item_3(c.getString(c.getColumnIndex("child_item3")));
        p.setChild_item_4(c.getString(c.getColumnIndex("child_item4")));
        p.setChild_item_5(c.getString(c.getColumnIndex("child_item5")));
        p.setLong_description(c.getString(c.getColumnIndex("long_description")));
        p.setMax_order_quantity(c.getString(c.getColumnIndex("max_order_qty")));
        p.setMarket_price(c.getString(c.getColumnIndex("market_price")));
        p.setMoq(c.getString(c.getColumnIndex("moq")));
        p.setMov(c.getString(c.getColumnIndex("mov")));
        p.setMov_exclude(c.getString(c.getColumnIndex("mov_exclude")));
        p.setMtd_exclude(c.getString(c.getColumnIndex("mtd_exclude")));
        p.setNew_product_ind(c.getString(c.getColumnIndex("new_product_ind")));
        p.setOffer_indicator(c.getString(c.getColumnIndex("offer_ind")));
        p.setOffer_price(c.getString(c.getColumnIndex("offer_price")));
        p.setRetailer_id(c.getString(c.getColumnIndex("retailer_id")));
        p.setShipping_amount(c.getString(c.getColumnIndex("shipping_amount")));
        p.setStock_ind(c.getString(c.getColumnIndex("stock_ind")));
        p.setStore_item(c.getString(c.getColumnIndex("store_item")));
        p.setSub_category(c.getString(c.getColumnIndex("sub_category")));
        p.setVat_percent(c.getString(c.getColumnIndex("vat_percent")));
        p.setWeight(c.getString(c.getColumnIndex("weight")));
        p.setWeight_1(c.getString(c.getColumnIndex("weight1")));
        p.setWeight_2(c.getString(c.getColumnIndex("weight2")));
        p.setWeight_3(c.getString(c.getColumnIndex("weight3")));
        p.setWeight_4(c.getString(c.getColumnIndex("weight4")));
        p.setWeight_5(c.getString(c.getColumnIndex("weight5")));

        p.setApmc_charge(c.getString(c.getColumnIndex("apmc_charge")));
        p.setGst_charge(c.getString(c.getColumnIndex("gst_charge")));
        p.setTransport_charge(c.getString(c.getColumnIndex("transport_charge")));
        // super_coins is read with getInt, the only column here not read as text. Non-numeric
        // stored text is converted by SQLite instead of being copied as is.
        p.setSuper_coins(c.getInt(c.getColumnIndex("super_coins")));
        p.setProduct_type(c.getString(c.getColumnIndex("product_type")));
        p.setCombo1(c.getString(c.getColumnIndex("combo1")));
        p.setCombo2(c.getString(c.getColumnIndex("combo2")));
        p.setCombo3(c.getString(c.getColumnIndex("combo3")));
        p.setCombo4(c.getString(c.getColumnIndex("combo4")));
        p.setCombo5(c.getString(c.getColumnIndex("combo5")));
        p.setCombo6(c.getString(c.getColumnIndex("combo6")));
        p.setCombo7(c.getString(c.getColumnIndex("combo7")));
        p.setCombo8(c.getString(c.getColumnIndex("combo8")));
        p.setCombo9(c.getString(c.getColumnIndex("combo9")));
        p.setCombo10(c.getString(c.getColumnIndex("combo10")));
        p.setLong_description_hindi(c.getString(c.getColumnIndex("long_description_hindi")));
        p.setLong_description_gujarati(c.getString(c.getColumnIndex("long_description_gujarati")));
        p.setLong_description_marathi(c.getString(c.getColumnIndex("long_description_marathi")));
        return p;
    }

    /**
     * Returns an open cursor that the caller must close. Grouping on query collapses repeated
     * suggestions into one row each. The date used for the descending order comes from one row of
     * each group, so a suggestion saved several times is ranked by one of its timestamps.
     */
    public Cursor getSuggestions() {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.query("suggestions", null, null, null,
                "query", null, "date DESC");

        return c;
    }

    /**
     * Combines four lookups into one suggestion list: sub-category names, category names, brands
     * of in-stock products and long descriptions of in-stock products. UNION takes its column
     * names from the first select, so every row exposes long_description, image_folder and image.
     * The first three kinds are prefixed with a single space, which sets them apart from product
     * descriptions. UNION also drops rows that are identical in all three columns.
     */
    public ArrayList<Product> searchResultsByQuery(String query) {
        ArrayList<Product> list = new ArrayList<>();
        String sql = "SELECT  ' ' || A.sub_category as long_description, A.IMAGE_FOLDER as image_folder, A.image"
                + " FROM sub_category AS A where A.sub_category like ? UNION "
                + "SELECT  ' ' || B.category, B.IMAGE_FOLDER as image_folder, B.image"
                + " FROM product_hierarchy AS B where B.category like ? UNION "
                + "SELECT  ' ' || C.brand, null, null FROM product_master AS C where C.brand like ?"
                + " AND stock_ind = 'Y' UNION "
                + "SELECT  D.long_description,D.image_folder,D.image FROM product_master AS D"
                + " where long_description like ? AND stock_ind = 'Y'";
        // the search text is bound as an argument rather than spliced into the SQL
        String pattern = "%" + query + "%";

        AppLogger.debug(TAG, "getResultByQuery::" + sql);
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The third argument is an optional CancellationSignal, left null here.
        final Cursor c = db.rawQuery(sql, new String[]{pattern, pattern, pattern, pattern}, null);
        while (c.moveToNext()) {
            Product product = new Product();
            // The index checks guard each column even though all three are always present in this
            // UNION's result.
            final int name_index = c.getColumnIndex("long_description");
            if (name_index > -1)
                product.setLong_description(c.getString(name_index));
            final int image_url_index = c.getColumnIndex("image");
            if (image_url_index > -1)
                product.setImage(c.getString(image_url_index));
            final int image_file_index = c.getColumnIndex("image_folder");
            if (image_file_index > -1)
                product.setImage_folder(c.getString(image_file_index));
            list.add(product);
        }

        return list;
    }

    /**
     * Adds up total_amt over the cart rows and returns the sum as text. For example, two cart rows
     * holding 120 and 80.5 give "200.5". With no cart rows, SUM yields NULL and getString returns
     * null, so the isEmpty check below turns it into "0".
     */
    public String getTotalOrderAmount() {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        String total;
        final Cursor c = db.rawQuery("select sum(total_amt) total_amt from orders where status='Order'", null);
        // An aggregate query always yields one row, so the else branch is reached only if the
        // cursor is null.
        if (c != null && c.moveToNext()) {

            total = c.getString(c.getColumnIndex("total_amt"));

        } else {
            total = "0";
        }
        AppLogger.info(TAG, "getTotalOrderAmount::" + total);
        c.close();

        if (TextUtils.isEmpty(total)) {
            return "0";
        } else {
            return total;
        }
    }

    /**
     * Maps one product_characterstics row. The misspelled broken_grians column names match those
     * written by characteristicsToValues and saveCharacteristics, so any rename has to change all
     * three places together.
     */
    public final GrainQuality readCharacteristics(Cursor c) {
        final GrainQuality qualityParams = new GrainQuality();
        qualityParams.setItem_id(c.getString(c.getColumnIndex("item_id")));
        qualityParams.setColor(c.getString(c.getColumnIndex("color")));
        qualityParams.setColor_hindi(c.getString(c.getColumnIndex("color_hindi")));
        qualityParams.setColor_gujrati(c.getString(c.getColumnIndex("color_gujrati")));
        qualityParams.setColor_marathi(c.getString(c.getColumnIndex("color_marathi")));
        qualityParams.setChalkiness(c.getString(c.getColumnIndex("chalkiness")));
        qualityParams.setBroken_grains(c.getString(c.getColumnIndex("broken_grians")));
        qualityParams.setAverage_width(c.getString(c.getColumnIndex("average_width")));
        qualityParams.setBroken_grains_percentage(c.getString(c.getColumnIndex("broken_grians_percentage")));
        qualityParams.setAverage_length(c.getString(c.getColumnIndex("average_length")));
        qualityParams.setShape(c.getString(c.getColumnIndex("shape")));
        return qualityParams;
    }

    /**
     * Builds one CacheMyCart per row and then closes the cursor it was given, so callers must not
     * use the cursor afterwards. Expects the full orders column set that a select * on orders
     * provides.
     */
    public final List<CacheMyCart> readCartItems(Cursor c) {

        ArrayList<CacheMyCart> orders = new ArrayList<CacheMyCart>();
        if (c != null && c.getCount() > 0) {
            while (c.moveToNext()) {
                CacheMyCart cmc = new CacheMyCart();
                cmc.setCouponCode(c.getString(c
                        .getColumnIndex("coupon_code")));
                cmc.setCategory(c.getString(c
                        .getColumnIndex("category")));
                cmc.setCaseSize(c.getString(c
                        .getColumnIndex("case_size")));
                cmc.setCreditExclude(c.getString(c
                        .getColumnIndex("credit_exclude")));
                // dealer_duration holds the delivery duration, mirroring insertOrder.
                cmc.setDeliveryDuration(c.getString(c
                        .getColumnIndex("dealer_duration")));
                cmc.setDealerPrice(c.getString(c
                        .getColumnIndex("dealer_price")));
                cmc.setDealerPrice1(c.getString(c
                        .getColumnIndex("dealer_price1")));
                cmc.setDealerPrice2(c.getString(c
                        .getColumnIndex("dealer_price2")));
                cmc.setDealerPrice3(c.getString(c
                        .getColumnIndex("dealer_price3")));
                cmc.setDealerPrice4(c.getString(c
                        .getColumnIndex("dealer_price4")));
                cmc.setDealerPrice5(c.getString(c
                        .getColumnIndex("dealer_price5")));
                cmc.setDistId(c.getString(c
                        .getColumnIndex("distributor_id")));
                cmc.setDistName(c.getString(c
                        .getColumnIndex("distributor_name")));
                cmc.setEan(c.getString(c.getColumnIndex("ean")));
                // insertOrder writes a missing date as the text "null", so that text is treated
                // the same as an empty value.
                String exp_del_date = c.getString(c.getColumnIndex("exp_delivery_date"));
                try {

                    // An empty or "null" value becomes the current time. Text that does not fit
                    // dateFormat throws ParseException, which is caught below, so the item is kept
                    // with no expected delivery date set.
                    if (!TextUtils.isEmpty(exp_del_date) && !exp_del_date.equalsIgnoreCase("null")) {
                        Date expDate = dateFormat.parse(exp_del_date);
                        cmc.setExpDeliveryDate(expDate);
                    } else {
                        Date expDate = new Date();
                        cmc.setExpDeliveryDate(expDate);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                cmc.setDeliveryStatus(c.getString(c.getColumnIndex("status")));
                cmc.setFinalAmt(c.getString(c
                        .getColumnIndex("final_amt")));
                cmc.setFinalOrderAmt(c.getString(c.getColumnIndex("final_order_amt")));
                cmc.setHindiDesc(c.getString(c.getColumnIndex("hindi_desc")));
                cmc.setMarathiDesc(c.getString(c.getColumnIndex("marathi_desc")));
                cmc.setGujratiDesc(c.getString(c.getColumnIndex("gujrati_desc")));
                // product_name feeds both the item description and, further down, the product
                // name.
                cmc.setItemDescription(c.getString(c
                        .getColumnIndex("product_name")));
                cmc.setItemId(c.getString(c
                        .getColumnIndex("item_id")));
                cmc.setImageFolder(c.getString(c
                        .getColumnIndex("image_folder")));
                cmc.setImageFile(c.getString(c
                        .getColumnIndex("image")));
                cmc.setImageUri(c.getString(c
                        .getColumnIndex("image_uri")));
                // insertOrder writes no item_discount column, so rows created by it carry whatever
                // default the table defines there.
                cmc.setItemDisc(c.getString(c
                        .getColumnIndex("item_discount")));
                cmc.setMinOrderQty(c.getString(c
                        .getColumnIndex("min_order_qty")));
                cmc.setMarketPrice(c.getString(c
                        .getColumnIndex("market_price")));
                cmc.setMaxOrderQty(c.getString(c
                        .getColumnIndex("max_order_qty")));
                cmc.setMinOrderValue(c.getString(c
                        .getColumnIndex("min_order_value")));
                cmc.setMovExclude(c.getString(c
                        .getColumnIndex("mov_exclude")));
                cmc.setMtdExclude(c.getString(c
                        .getColumnIndex("mtd_exclude")));
                cmc.setNetAmt(c.getString(c
                        .getColumnIndex("net_amt")));
                // ordered_qty and qty are read separately. updateOrInsertOrder fills both from
                // getOrderQty, while insertOrder fills them from getOrderQty and getQty.
                cmc.setOrderQty(c.getString(c.getColumnIndex("ordered_qty")));
                cmc.setOrderDiscAmt(c.getString(c
                        .getColumnIndex("order_discount_amount")));
                cmc.setOrderAmt(c.getString(c.getColumnIndex("order_amount")));
                cmc.setOrderNumber(c.getString(c.getColumnIndex("order_number")));
                cmc.setStoreItem(c.getString(c.getColumnIndex("store_item")));
                cmc.setSubCategory(c.getString(c.getColumnIndex("sub_category")));
                String orderdate = c.getString(c.getColumnIndex("order_date"));
                try {

                    // The same fallback as the delivery date applies: empty or "null" becomes the
                    // current time, and unparseable text leaves the order date unset.
                    if (!TextUtils.isEmpty(orderdate) && !orderdate.equalsIgnoreCase("null")) {
                        Date expDate = dateFormat.parse(orderdate);
                        cmc.setOrderDate(expDate);
                    } else {
                        Date expDate = new Date();
                        cmc.setOrderDate(expDate);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                cmc.setOfferPrice(c.getString(c.getColumnIndex("offer_price")));
                cmc.setOfferPrice1(c.getString(c.getColumnIndex("offer_price1")));
                cmc.setOfferPrice2(c.getString(c.getColumnIndex("offer_price2")));
                cmc.setOfferPrice3(c.getString(c.getColumnIndex("offer_price3")));
                cmc.setOfferPrice4(c.getString(c.getColumnIndex("offer_price4")));
                cmc.setOfferPrice5(c.getString(c.getColumnIndex("offer_price5")));
                cmc.setPrice(c.getString(c.getColumnIndex("price")));
                cmc.setProductName(c.getString(c.getColumnIndex("product_name")));
                cmc.setQty(c.getString(c.getColumnIndex("qty")));
                cmc.setShippingAmt(c.getString(c
                        .getColumnIndex("shipping_amt")));
                cmc.setTotalAmt(c.getString(c
                        .getColumnIndex("total_amt")));
                cmc.setVatPercent(c.getString(c
                        .getColumnIndex("vat_percent")));
                cmc.setWeight(c.getString(c
                        .getColumnIndex("weight")));
                cmc.setWeight1(c.getString(c
                        .getColumnIndex("weight1")));
                cmc.setWeight2(c.getString(c
                        .getColumnIndex("weight2")));
                cmc.setWeight3(c.getString(c
                        .getColumnIndex("weight3")));
                cmc.setWeight4(c.getString(c
                        .getColumnIndex("weight4")));
                cmc.setWeight5(c.getString(c
                        .getColumnIndex("weight5")));
                cmc.setApmcCharges(c.getString(c
                        .getColumnIndex("apmc_charge")));
                cmc.setGstTaxes(c.getString(c
                        .getColumnIndex("gst_charge")));
                cmc.setDeliveryCharges(c.getString(c
                        .getColumnIndex("transport_charge")));
                cmc.setBrandName(c.getString(c.getColumnIndex("brand")));
                cmc.setBrandNameHindi(c.getString(c.getColumnIndex("brand_hindi")));
                cmc.setBrandNameGujrati(c.getString(c.getColumnIndex("brand_gujrati")));
                cmc.setBrandNameMarathi(c.getString(c.getColumnIndex("brand_marathi")));
                // A row whose dates failed to parse is still added to the result.
                orders.add(cmc);
            }
        }
        c.close();
        return orders;
    }

    /**
     * Counts cart rows, not units. For example, three cart lines with a qty of 5 each return "3".
     * COUNT always produces a row, so an empty cart yields "0" from the query itself.
     */
    public String getCartQuantity() {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        String quantity;
        final Cursor c = db
                .rawQuery("select count() qty from orders where status = 'Order' ", null);
        if (c != null && c.moveToNext()) {

            quantity = c.getString(c.getColumnIndex("qty"));

        } else {
            quantity = "0";
        }
        AppLogger.info(TAG, "getCartQuantity::" + quantity);
        c.close();

        if (TextUtils.isEmpty(quantity)) {
            return "0";
        } else {
            return quantity;
        }
    }

    /**
     * Returns in-stock products of one category whose item_id is below 999999. Rows flagged
     * delete_flag 'Y' are dropped in fillProducts. The category must be non-null because
     * equalsIgnoreCase is called on it.
     */
    public List<Object> getProductsByCategory(String category) {

        List<Object> products = new ArrayList<Object>();
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "select * from product_master where category= ?"
                + " AND item_id< 999999  AND stock_ind='Y'";
        // For the "SUPER COINS" category, in any letter case, rows are sorted by super_coins cast
        // to an integer, lowest first. Every other category is sorted by item_description1.
        if (category.equalsIgnoreCase("SUPER COINS")) {
            sql += " ORDER BY cast(super_coins as Integer) " + " ASC";
        } else {
            sql += " ORDER BY item_description1";
        }
        System.out.println(sql);
        // The category is bound, so it is matched exactly and case-sensitively.
        final Cursor c = db.rawQuery(sql, new String[]{category});
        fillProducts(c, products);

        return products;
    }

    /**
     * Inserts the offer only when no offer_master row already has its offer_id. An existing offer
     * is left unchanged even if the new object differs, so changed offers need
     * clearTable("offer_master") before being saved again.
     */
    public void saveOffer(Offer offer) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        String sql = "select * from offer_master where offer_id=?";
        SQLiteDatabase myDataBase = dbHelper.getReadableDatabase();
        // offer_id is bound as text, and SQLite's column affinity decides how it is compared with
        // the stored value.
        Cursor checkCursor = myDataBase.rawQuery(sql, new String[]{String.valueOf(offer.getOffer_id())});
        if (checkCursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("cashback", offer.getCashback());
            values.put("cat_offer", offer.getCat_offer());
            values.put("category", offer.getCategory());
            values.put("disc_amt1", offer.getDisc_amt1());
            values.put("disc_amt2", offer.getDisc_amt2());
            values.put("distributor_id", offer.getDistributor_id());
            values.put("fp_item_id", offer.getFp_item_id());
            values.put("image", offer.getImage());
            values.put("image_folder", offer.getImage_folder());
            values.put("max_order_val", offer.getMax_order_val());
            values.put("max_rdm_qty", offer.getMax_rdm_qty());
            values.put("min_order_val", offer.getMin_order_val());
            values.put("min_pur_qty", offer.getMin_pur_qty());
            values.put("monthly_cashback", offer.getMonthly_cashback());
            values.put("monthly_fp_item_id", offer.getMonthly_fp_item_id());
            values.put("monthly_min_order_val", offer.getMonthly_min_order_value());
            values.put("monthly_max_order_val", offer.getMonthly_max_order_value());
            values.put("moq", offer.getMoq());
            values.put("offer_description", offer.getOffer_description());
            values.put("offer_end_date", offer.getOffer_end_date());
            values.put("offer_id", offer.getOffer_id());
            values.put("offer_ind", offer.getOffer_ind());
            values.put("offer_owner", offer.getOffer_owner());
            values.put("offer_order_limit", offer.getOffer_order_limit());
            values.put("offer_start_date", offer.getOffer_start_date());
            values.put("retailer_id", offer.getRetailer_id());
            db.insert("offer_master", null, values);
        }
    }

    /**
     * Records that an item belongs to a recommendation group named by table_name.
     * deleteRecommended removes a whole group by that same tb_name value.
     */
    public void saveRecommended(String item_id, String table_name) {
        final ContentValues values = new ContentValues();
        values.put("item_id", item_id);
        values.put("tb_name", table_name);
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.insert("product_recommended", null, values);
    }

    /**
     * Reads only the four brand name columns of each banner row. The image column is not read;
     * getBanners reads it.
     */
    public List<BrandModel> getBannerProducts(){
        List<BrandModel> blist = new ArrayList<>();
        String sql = "SELECT" +
                " *" +
                " " + " FROM banner_list_products";
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = db.rawQuery(sql, null, null);
        while (c.moveToNext()) {
            BrandModel brandModel = new BrandModel();
            brandModel.setBrand(c.getString(c.getColumnIndex("brand")));
            brandModel.setBrand_hindi(c.getString(c.getColumnIndex("brand_hindi")));
            brandModel.setBrand_gujarati(c.getString(c.getColumnIndex("brand_gujrati")));
            brandModel.setBrand_marathi(c.getString(c.getColumnIndex("brand_marathi")));
            blist.add(brandModel);
        }

        return blist;
    }

    /**
     * Plain insert with no existence check. updateProduct calls this only after finding no row
     * with the same item_id, and other callers must avoid duplicates themselves.
     */
    public void saveProduct(final Product product) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put("brand", product.getBrand());
        values.put("brand_hindi", product.getBrand_hindi());
        values.put("brand_gujrati", product.getBrand_gujrati());
        values.put("brand_marathi", product.getBrand_marathi());
        values.put("category", product.getCategory());
        values.put("case_size", product.getCase_size());
        values.put("case_size1", product.getCase_size_1());
        values.put("case_size2", product.getCase_size_2());
        values.put("case_size3", product.getCase_size_3());
        values.put("case_size4", product.getCase_size_4());
        values.put("case_size5", product.getCase_size_5());
        values.put("credit_exclude", product.getCredit_exclude());
        values.put("dealer_price", product.getDealer_price());
        values.put("dealer_price1", product.getDealer_price_1());
        values.put("dealer_price2", product.getDealer_price_2());
        values.put("dealer_price3", product.getDealer_price_3());
        values.put("dealer_price4", product.getDealer_price_4());
        values.put("dealer_price5", product.getDealer_price_5());
        values.put("delete_flag", product.getDelete_flag());
        values.put("delivery_duration", product.getDelivery_duration());
        values.put("display_name", product.getDisplay_name());
        values.put("distributor_id", product.getDistributor_id());
        values.put("dist_mov", product.getDist_mov());
        values.put("ean", product.getEan());
        values.put("ean1", product.getEan1());
        values.put("ean2", product.getEan2());
        values.put("ean3", product.getEan3());
        values.put("ean4", product.getEan4());
        values.put("ean5", product.getEan5());
        values.put("hindi_desc", product.getHindi_description());
        values.put("gujrati_desc", product.getGujrati_description());
        values.put("marathi_desc", product.getMarathi_description());
        values.put("image", product.getImage());
        values.put("image_folder", product.getImage_folder());
        values.put("image_gif", product.getImage_gif());
        values.put("item_description1", product.getItem_description1());
        values.put("item_description2", product.getItem_description2());
        values.put("item_id", product.getItem_id());
        values.put("child_item1", product.getChild_item_1());
        values.put("child_item2", product.getChild_item_2());
        values.put("child_item3", product.getChild_item_3());
        values.put("long_description", product.getLong_description());
        values.put("detail_description", product.getDetail_descriptioin());
        values.put("loose_display_category", product.getLoose_display_category());
        values.put("market_price", product.getMarket_price());
        values.put("market_price1", product.getMarket_price_1());
        values.put("market_price2", product.getMarket_price_2());
        values.put("market_price3", product.getMarket_price_3());
        values.put("market_price4", product.getMarket_price_4());
        values.put("market_price5", product.getMarket_price_5());
        values.put("major_category", product.getMajor_category());
        values.put("max_order_qty", product.getMax_order_quantity());
        values.put("moq", product.getMoq());
        // mov and dist_mov both receive getDist_mov, so the two columns start out equal.
        values.put("mov", product.getDist_mov());
        values.put("mov_exclude", product.getMov_exclude());
        values.put("mtd_exclude", product.getMtd_exclude());
        values.put("new_product_ind", product.getNew_product_ind());
        values.put("offer_ind", product.getOffer_indicator());
        values.put("offer_price", product.getOffer_price());
        values.put("offer_price1", product.getOffer_price_1());
        values.put("offer_price2", product.getOffer_price_2());
        values.put("offer_price3", product.getOffer_price_3());
        values.put("offer_price4", product.getOffer_price_4());
        values.put("offer_price5", product.getOffer_price_5());
        values.put("retailer_id", product.getRetailer_id());
        values.put("shipping_amount", product.getShipping_amount());
        values.put("sub_category", product.getSub_category());
        values.put("stock_ind", product.getStock_ind());
        values.put("type", product.getType());
        values.put("variety", product.getVariety());
        values.put("vat_percent", product.getVat_percent());
        values.put("weight", product.getWeight());
        values.put("weight1", product.getWeight_1());
        values.put("weight2", product.getWeight_2());
        values.put("weight3", product.getWeight_3());
        values.put("weight4", product.getWeight_4());
        values.put("weight5", product.getWeight_5());
        values.put("apmc_charge", product.getApmc_charge());
        values.put("gst_charge", product.getGst_charge());
        values.put("transport_charge", product.getTransport_charge());
        values.put("combo1", product.getCombo1());
        values.put("combo2", product.getCombo2());
        values.put("combo3", product.getCombo3());
        values.put("combo4", product.getCombo4());
        values.put("combo5", product.getCombo5());
        values.put("combo6", product.getCombo6());
        values.put("combo7", product.getCombo7());
        values.put("combo8", product.getCombo8());
        values.put("combo9", product.getCombo9());
        values.put("combo10", product.getCombo10());
        values.put("product_type", product.getProduct_type());
        values.put("super_coins", product.getSuper_coins());
        values.put("long_description_hindi", product.getLong_description_hindi());
        values.put("long_description_gujarati", product.getLong_description_gujarati());
        values.put("long_description_marathi", product.getLong_description_marathi());
        db.insert("product_master", null, values);

    }

    /**
     * Exact, case-sensitive equality on brand, category or sub_category, unlike the LIKE search in
     * searchProductsByName. A null term is bound as the text "null". Results are sorted by
     * item_description1 and filtered by fillProducts.
     */
    public List<Object> getProductsBySearchTerm(String term) {
        List<Object> products = new ArrayList<Object>();
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "select * from product_master where "
                + "(stock_ind = 'Y') and "
                + "(brand = ? "
                + " or category = ? "
                + " or sub_category = ?)" + " order by "
                + "stock_ind desc,"
                + "item_description1";
        final String termArg = String.valueOf(term);
        final Cursor c = db.rawQuery(sql, new String[]{termArg, termArg, termArg});
        fillProducts(c, products);

        return products;
    }

    /**
     * If a cart row (status 'Order') exists for the item, its listed columns are overwritten and
     * its status becomes the given status, so passing something other than 'Order' moves the line
     * out of the cart. Otherwise insertOrder adds a full row using cache.getRetailerId, and that
     * row's status comes from cache.getDeliveryStatus, not from the status parameter.
     */
    public void updateOrInsertOrder(CacheMyCart cache, String status) {
        final String item_id = cache.getItemId();
        Cursor cursor = null;
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        String selectQuery = "select * from orders where item_id = ? and status= 'Order'";
        try {
            cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(item_id)});
            // A matching row is only used as an existence check. The update below applies to every
            // cart row for this item.
            if (cursor != null && cursor.getCount() > 0) {
                if (cursor.moveToNext()) {
                    final ContentValues values = new ContentValues();
                    values.put("category", cache.getCategory());
                    // qty and ordered_qty are both set from the ordered quantity, so they match
                    // after an update.
                    values.put("ordered_qty", cache.getOrderQty());
                    values.put("credit_exclude",
                            cache.getCreditExclude());
                    values.put("order_number",
                            cache.getOrderNumber());
                    values.put("qty", cache.getOrderQty());
                    values.put("total_amt", cache.getTotalAmt());
                    values.put("min_order_value", cache.getMinOrderValue());
                    values.put("status", status);
                    values.put("min_order_qty", cache.getMinOrderQty());
                    values.put("dealer_price",
                            cache.getDealerPrice());
                    values.put("dealer_price1",
                            cache.getDealerPrice1());
                    values.put("dealer_price2",
                            cache.getDealerPrice2());
                    values.put("dealer_price3",
                            cache.getDealerPrice3());
                    values.put("dealer_price4",
                            cache.getDealerPrice4());
                    values.put("dealer_price5",
                            cache.getDealerPrice5());
                    values.put("weight", cache.getWeight());
                    values.put("weight1", cache.getWeight1());
                    values.put("weight2", cache.getWeight2());
                    values.put("weight3", cache.getWeight3());
                    values.put("weight4", cache.getWeight4());
                    values.put("weight5", cache.getWeight5());
                    values.put("stock_ind", cache.isHasStock());
                    values.put("sub_category",
                            cache.getSubCategory());
                    values.put("order_amount",
                            cache.getOrderAmt());
                    values.put("image_uri", cache.getImageUri());
                    values.put("apmc_charge", cache.getApmcCharges());
                    values.put("gst_charge", cache.getGstTaxes());
                    values.put("transport_charge", cache.getDeliveryCharges());
                    values.put("brand", cache.getBrandName());
                    values.put("brand_hindi", cache.getBrandNameHindi());
                    values.put("brand_marathi", cache.getBrandNameMarathi());
                    values.put("brand_gujrati", cache.getBrandNameGujrati());
                    values.put("price", cache.getPrice());
                    values.put("discount_amount", cache.getDiscAmt());
                    // The count of changed rows is only logged. Any exception in this block is
                    // printed and swallowed, so callers receive no failure signal.
                    int count = db.update("orders", values, "item_id= ?"
                                    + " and status= 'Order'"
                            , new String[]{String.valueOf(item_id)});
                    AppLogger.info(TAG, "updateOrder::" + item_id + "::updated=" + count);
                }
            } else {
                insertOrder(cache, cache.getRetailerId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed whether the update, the insert or an exception ended the block.
            closeCursor(cursor);
        }
    }

    /**
     * Upserts a catalogue row by item_id. When a row exists, a fixed list of columns is always
     * rewritten, and fields that go through String.valueOf store a null getter result as the text
     * "null". The extra columns appended further down are written only when non-empty, so blank
     * values there keep what is stored. When no row exists, saveProduct inserts a full row.
     */
    public void updateProduct(Product product) {
        String brand = product.getBrand();
        String brandHindi = product.getBrand_hindi();
        String market_price = product.getMarket_price();
        String market_band_1 = product.getMarket_price_1();
        String market_band_2 = product.getMarket_price_2();
        String market_band_3 = product.getMarket_price_3();
        String market_band_4 = product.getMarket_price_4();
        String market_band_5 = product.getMarket_price_5();
        // Empty case sizes are replaced by an empty string, so the stored value is never "null"
        // text.
        String case_size = "";
        if (!TextUtils.isEmpty(product.getCase_size())) {
            case_size = product.getCase_size();
        }
        String case_size1 = "";
        if (!TextUtils.isEmpty(product.getCase_size_1())) {
            case_size1 = product.getCase_size_1();
        }
        String case_size2 = "";
        if (!TextUtils.isEmpty(product.getCase_size_2())) {
            case_size2 = product.getCase_size_2();
        }
        String case_size3 = "";
        if (!TextUtils.isEmpty(product.getCase_size_3())) {
            case_size3 = product.getCase_size_3();
        }
        String case_size4 = "";
        if (!TextUtils.isEmpty(product.getCase_size_4())) {
            case_size4 = product.getCase_size_4();
        }
        String case_size5 = "";
        if (!TextUtils.isEmpty(product.getCase_size_5())) {
            case_size5 = product.getCase_size_5();
        }
        // String.valueOf never yields an empty string from a null, so only a getter returning ""
        // is replaced by "0" below. A null becomes "null".
        String dealer_price = String.valueOf(product.getDealer_price());
        String dealer_price_1 = product.getDealer_price_1();
        String dealer_price_2 = product.getDealer_price_2();
        String dealer_price_3 = product.getDealer_price_3();
        String dealer_price_4 = product.getDealer_price_4();
        String dealer_price_5 = product.getDealer_price_5();
        String offer_price = String.valueOf(product.getOffer_price());
        String new_item_id = product.getItem_id();
        String child_item_1 = product.getChild_item_1();
        String child_item_2 = product.getChild_item_2();
        String child_item_3 = product.getChild_item_3();
        String child_item_4 = product.getChild_item_4();
        String child_item_5 = product.getChild_item_5();
        String where_cause = "  where item_id= ?";
        String maxOrderQty = product.getMax_order_quantity();
        // abstract_desc holds item_description1 and longDescription holds item_description2. The
        // long_description column is filled from getLong_description further down.
        String abstract_desc = product.getItem_description1();
        String longDescription = product.getItem_description2();
        String hindi_description = product.getHindi_description();
        String weight = product.getWeight();
        String weight1 = product.getWeight_1();
        String weight2 = product.getWeight_2();
        String weight3 = product.getWeight_3();
        String weight4 = product.getWeight_4();
        String weight5 = product.getWeight_5();
        String min_dist_order_value = product.getDist_mov();
        String stock_available = product.getStock_ind();
        String fav_indicator = product.getFav_ind();
        String newProduct = product.getNew_product_ind();
        String mov_exclude = product.getMov_exclude();
        String mtd_exclude = product.getMtd_exclude();
        String min_order_quantity = product.getMoq();
        String delivery_duration = product.getDelivery_duration();
        String dealer_cut_off = product.getDelivery_cutoff();
        String shipping_amount = product.getShipping_amount();
        String offer_indicator = product.getOffer_indicator();
        String image = product.getImage();
        String detail_description = product.getDetail_descriptioin();
        String credit_exclude = product.getCredit_exclude();
        String category = product.getCategory();
        String delete_flag = product.getDelete_flag();
        String detail_image = product.getDetail_image();
        String detail_image_folder = product.getDetail_image_folder();
        String long_description = product.getLong_description();
        String vat_percent = product.getVat_percent();
        String image_gif = product.getImage_gif();
        String sub_category = product.getSub_category();
        // For example, a dealer price of "" is stored as "0", while "45" is stored unchanged.
        if (TextUtils.isEmpty(dealer_price)) {
            dealer_price = "0";
        }
        SQLiteDatabase db = dbHelper
                .getWritableDatabase();

        String sql = "select * from product_master where item_id = ?";

        // The existence check ignores stock_ind, so out-of-stock rows are updated instead of being
        // inserted again.
        Cursor cur = db.rawQuery(sql, new String[]{String.valueOf(new_item_id)});

        try {

            if (cur != null && cur.getCount() > 0) {
                StringBuilder builder = new StringBuilder();
                List<String> bindArgs = new ArrayList<String>();
                // This SET list has 61 placeholders, and the 61 bindArgs that follow must stay in
                // exactly the same order. Adding or moving a column means changing both lists at
                // the same position, or values land in the wrong columns.
                builder.append("update product_master set brand = ?"
                        + ",brand_hindi = ?"
                        + ",category = ?"
                        + ",dealer_price = ?"
                        + ",delete_flag = ?"
                        + ",detail_image = ?"
                        + ",detail_image_folder = ?"
                        + ",image_gif = ?"
                        + ",credit_exclude = ?"
                        + ",item_description1 = ?"
                        + " ,item_description2 = ?"
                        + " ,hindi_desc = ?"
                        + " ,item_id = ?"
                        + " ,child_item1 = ?"
                        + " ,child_item2 = ?"
                        + " ,child_item3 = ?"
                        + " ,child_item4 = ?"
                        + " ,child_item5 = ?"
                        + " ,weight = ?"
                        + " ,max_order_qty = ?"
                        + ", offer_ind = ?"
                        + ", offer_price = ?"
                        + ", market_price = ?"
                        + ", market_price1 = ?"
                        + ", market_price2 = ?"
                        + ", market_price3 = ?"
                        + ", market_price4 = ?"
                        + ", market_price5 = ?"
                        + ", case_size = ?"
                        + ", case_size1 = ?"
                        + ", case_size2 = ?"
                        + ", case_size3 = ?"
                        + ", case_size4 = ?"
                        + ", case_size5 = ?"
                        + ", mov = ?"
                        + ", mov_exclude = ?"
                        + ", new_product_ind = ?"
                        + ", shipping_amount = ?"
                        + ", image = ?"
                        + ", detail_description = ?"
                        + ", long_description = ?"
                        + ", mtd_exclude = ?"
                        + ", dealer_price1 = ?"
                        + ", dealer_price2 = ?"
                        + ", dealer_price3 = ?"
                        + ", dealer_price4 = ?"
                        + ", dealer_price5 = ?"
                        + ", weight1 = ?"
                        + ", weight2 = ?"
                        + ", weight3 = ?"
                        + ", weight4 = ?"
                        + ", weight5 = ?"
                        + ", vat_percent = ?"
                        + ", moq = ?"
                        + ", apmc_charge = ?"
                        + ", gst_charge = ?"
                        + ", super_coins = ?"
                        + ", long_description_hindi = ?"
                        + ", long_description_gujarati = ?"
                        + ", long_description_marathi = ?"
                        + ", transport_charge = ? ");
                // Fixed arguments for the placeholders above, in matching order.
                bindArgs.add(String.valueOf(brand));
                bindArgs.add(String.valueOf(brandHindi));
                bindArgs.add(String.valueOf(category));
                bindArgs.add(String.valueOf(dealer_price));
                bindArgs.add(String.valueOf(delete_flag));
                bindArgs.add(String.valueOf(detail_image));
                bindArgs.add(String.valueOf(detail_image_folder));
                bindArgs.add(String.valueOf(image_gif));
                bindArgs.add(String.valueOf(credit_exclude));
                bindArgs.add(String.valueOf(abstract_desc));
                bindArgs.add(String.valueOf(longDescription));
                bindArgs.add(String.valueOf(hindi_description));
                // item_id is set to its own value, so this assignment leaves the key unchanged.
                bindArgs.add(String.valueOf(new_item_id));
                bindArgs.add(String.valueOf(child_item_1));
                bindArgs.add(String.valueOf(child_item_2));
                bindArgs.add(String.valueOf(child_item_3));
                bindArgs.add(String.valueOf(child_item_4));
                bindArgs.add(String.valueOf(child_item_5));
                bindArgs.add(String.valueOf(weight));
                bindArgs.add(String.valueOf(maxOrderQty));
                bindArgs.add(String.valueOf(offer_indicator));
                bindArgs.add(String.valueOf(offer_price));
                bindArgs.add(String.valueOf(market_price));
                bindArgs.add(String.valueOf(market_band_1));
                bindArgs.add(String.valueOf(market_band_2));
                bindArgs.add(String.valueOf(market_band_3));
                bindArgs.add(String.valueOf(market_band_4));
                bindArgs.add(String.valueOf(market_band_5));
                bindArgs.add(String.valueOf(case_size));
                bindArgs.add(String.valueOf(case_size1));
                bindArgs.add(String.valueOf(case_size2));
                bindArgs.add(String.valueOf(case_size3));
                bindArgs.add(String.valueOf(case_size4));
                bindArgs.add(String.valueOf(case_size5));
                // mov is always bound from the distributor order value, while dist_mov is added
                // below only when that value is non-empty.
                bindArgs.add(String.valueOf(min_dist_order_value));
                bindArgs.add(String.valueOf(mov_exclude));
                bindArgs.add(String.valueOf(newProduct));
                bindArgs.add(String.valueOf(shipping_amount));
                bindArgs.add(String.valueOf(image));
                bindArgs.add(String.valueOf(detail_description));
                bindArgs.add(String.valueOf(long_description));
                bindArgs.add(String.valueOf(mtd_exclude));
                bindArgs.add(String.valueOf(dealer_price_1));
                bindArgs.add(String.valueOf(dealer_price_2));
                bindArgs.add(String.valueOf(dealer_price_3));
                bindArgs.add(String.valueOf(dealer_price_4));
                bindArgs.add(String.valueOf(dealer_price_5));
                bindArgs.add(String.valueOf(weight1));
                bindArgs.add(String.valueOf(weight2));
                bindArgs.add(String.valueOf(weight3));
                bindArgs.add(String.valueOf(weight4));
                bindArgs.add(String.valueOf(weight5));
                bindArgs.add(String.valueOf(vat_percent));
                bindArgs.add(String.valueOf(min_order_quantity));
                bindArgs.add(String.valueOf(product.getApmc_charge()));
                bindArgs.add(String.valueOf(product.getGst_charge()));
                bindArgs.add(String.valueOf(product.getSuper_coins()));
                bindArgs.add(String.valueOf(product.getLong_description_hindi()));
                bindArgs.add(String.valueOf(product.getLong_description_gujarati()));
                bindArgs.add(String.valueOf(product.getLong_description_marathi()));
                bindArgs.add(String.valueOf(product.getTransport_charge()));
                // Combo columns are written only when product_type is non-empty, and each of them
                // only when its own value is non-empty. For example, a product with a
                // product_type, only combo1 set and a fav_ind ends with 61 + 2 + 1 + 1 (the where
                // argument) = 65 bind arguments.
                if (!TextUtils.isEmpty(product.getProduct_type())) {
                    builder.append(",product_type = ?");
                    bindArgs.add(product.getProduct_type());
                    if (!TextUtils.isEmpty(product.getCombo1())) {
                        builder.append(",combo1 = ?");
                        bindArgs.add(product.getCombo1());
                    }
                    if (!TextUtils.isEmpty(product.getCombo2())) {
                        builder.append(",combo2 = ?");
                        bindArgs.add(product.getCombo2());
                    }
                    if (!TextUtils.isEmpty(product.getCombo3())) {
                        builder.append(",combo3 = ?");
                        bindArgs.add(product.getCombo3());
                    }
                    if (!TextUtils.isEmpty(product.getCombo4())) {
                        builder.append(",combo4 = ?");
                        bindArgs.add(product.getCombo4());
                    }
                    if (!TextUtils.isEmpty(product.getCombo5())) {
                        builder.append(",combo5 = ?");
                        bindArgs.add(product.getCombo5());
                    }
                    if (!TextUtils.isEmpty(product.getCombo6())) {
                        builder.append(",combo6 = ?");
                        bindArgs.add(product.getCombo6());
                    }
                    if (!TextUtils.isEmpty(product.getCombo7())) {
                        builder.append(",combo7 = ?");
                        bindArgs.add(product.getCombo7());
                    }
                    if (!TextUtils.isEmpty(product.getCombo8())) {
                        builder.append(",combo8 = ?");
                        bindArgs.add(product.getCombo8());
                    }
                    if (!TextUtils.isEmpty(product.getCombo9())) {
                        builder.append(",combo9 = ?");
                        bindArgs.add(product.getCombo9());
                    }
                    if (!TextUtils.isEmpty(product.getCombo10())) {
                        builder.append(",combo10 = ?");
                        bindArgs.add(product.getCombo10());
                    }
                }
                // fav_ind, sub_category, dist_mov and stock_ind are written only when non-empty. A
                // blank value therefore cannot clear a stored flag.
                if (!TextUtils.isEmpty(fav_indicator)) {
                    builder.append(",fav_ind = ?");
                    bindArgs.add(fav_indicator);
                }
                if (!TextUtils.isEmpty(sub_category)) {
                    builder.append(",sub_category = ?");
                    bindArgs.add(sub_category);
                }
                if (!TextUtils.isEmpty(min_dist_order_value)) {
                    builder.append(",dist_mov = ?");
                    bindArgs.add(min_dist_order_value);
                }
                if (!TextUtils.isEmpty(stock_available)) {
                    builder.append(",stock_ind = ?");
                    bindArgs.add(stock_available);
                }
                // A non-empty delivery duration writes both the duration and the cut-off, and a
                // null cut-off is stored as the text "null". An empty duration clears both columns
                // to empty strings as literals, with no bind arguments.
                if (!TextUtils.isEmpty(delivery_duration)) {
                    builder.append(",delivery_duration = ?");
                    bindArgs.add(delivery_duration);
                    builder.append(",delivery_cut_off = ?");
                    bindArgs.add(String.valueOf(dealer_cut_off));
                } else {
                    builder.append(",delivery_duration = ''");
                    builder.append(",delivery_cut_off = ''");
                }
                builder.append(where_cause);
                // The final argument fills the where clause's placeholder, which is always last in
                // the built statement.
                bindArgs.add(String.valueOf(new_item_id));
                // execSQL returns nothing, so the number of updated rows is not known here.
                // Exceptions are caught below, printed and not rethrown.
                db.execSQL(builder.toString(), bindArgs.toArray());
            } else {
                saveProduct(product);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cur.close();
        }


    }

    /**
     * Inserts one hierarchy row into the named table with no duplicate check. getHierarchies reads
     * the same columns back, including the upper-case IMAGE_FOLDER key.
     */
    public void saveHierarchy(final Society_Product_Hierarchy ph, String table_name) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final ContentValues values = new ContentValues();
        values.put("active_ind", ph.getActive_ind());
        values.put("category", ph.getCategory());
        values.put("hindi_desc", ph.getHindi_description());
        values.put("gujrati_desc", ph.getGujarati_description());
        values.put("marathi_desc", ph.getMarathi_description());
        values.put("image", ph.getImage());
        values.put("IMAGE_FOLDER", ph.getImage_folder());
        values.put("major_category", ph.getMajor_category());
        values.put("priority", ph.getPriority());
        values.put("sub_category", ph.getSub_category());
        values.put("image_url", ph.getImage_url());
        db.insert(table_name, null, values);
    }

    /**
     * Appends to the list the caller passed in, returns that same list, and closes the cursor. A
     * row is skipped only when its delete_flag equals "Y" in any case. A null or empty flag keeps
     * the row.
     */
    public List<Object> fillProducts(Cursor c, List<Object> products) {
        if (c != null && c.getCount() > 0) {

            while (c.moveToNext()) {

                Product p = readProduct(c);
                String delete_ind = c.getString(c
                        .getColumnIndex("delete_flag"));
                // readProduct always returns a new object, so the branch is decided by delete_ind
                // alone.
                if (p != null && !TextUtils.isEmpty(delete_ind)) {

                    if (!delete_ind.equalsIgnoreCase("Y")) {
                        products.add(p);
                    }

                } else {
                    products.add(p);
                }

            }
        }
        c.close();
        return products;
    }

    /**
     * Deletes only the cart line (status 'Order') for the item. Orders under any other status stay
     * in the table.
     */
    public void deleteOrder(CacheMyCart cache) {
        String query = "delete from orders "
                + "where item_id = ?"
                + " and status= 'Order'";
        System.out.println(query);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL(query, new Object[]{String.valueOf(cache.getItemId())});

    }

    /**
     * Empties the cart by deleting every row with status 'Order'. Rows under other statuses
     * remain.
     */
    public void clearOrders() {
        final SQLiteDatabase db = dbHelper.getReadableDatabase();
        final String sql = "delete from orders where status = 'Order' ";
        db.execSQL(sql);
    }

    /**
     * Deletes every row of the named table while keeping its schema. The name is passed straight
     * through, so it must be one of the tables this store uses.
     */
    public void clearTable(String table) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(table, null, null);
    }

    /**
     * Builds the column values used by saveCharacteristics when inserting. A null field stays a
     * SQL NULL here, unlike the update path, which binds String.valueOf text.
     */
    public final ContentValues characteristicsToValues(GrainQuality characteristics) {

        final ContentValues values = new ContentValues();
        values.put("average_length", characteristics.getAverage_length());
        values.put("average_width", characteristics.getAverage_width());
        values.put("broken_grians", characteristics.getBroken_grains());
        values.put("broken_grians_percentage", characteristics.getBroken_grains_percentage());
        values.put("chalkiness", characteristics.getChalkiness());
        values.put("color", characteristics.getColor());
        values.put("color_hindi", characteristics.getColor_hindi());
        values.put("color_gujrati", characteristics.getColor_gujrati());
        values.put("color_marathi", characteristics.getColor_marathi());
        values.put("item_id", characteristics.getItem_id());
        values.put("shape", characteristics.getShape());

        return values;
    }

    /**
     * Removes rows of the given table whose tb_name equals tbName. saveRecommended writes these
     * pairs into product_recommended.
     */
    public void deleteRecommended(String tableName, String tbName) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete(tableName, "tb_name=?",
                new String[]{String.valueOf(tbName)});
    }

    /**
     * Upserts one product_image_list row per map entry, keyed by the pair of image_key and
     * item_id. A null map returns at once and an empty map writes nothing. Each entry costs one
     * select plus one update or insert.
     */
    public void saveProductImages(Map<String, String> imageMap, String itemId) {
        if (imageMap == null)
            return;

        for (Map.Entry<String, String> stringStringEntry : imageMap.entrySet()) {
            String mapValue = stringStringEntry.getValue();
            String mapKey = stringStringEntry.getKey();
            String checkProductImageDataString = "Select * from product_image_list where image_key=? AND "
                    + "item_id=?";
            // The same argument array serves the existence check and the update's where clause, so
            // both match the same key pair.
            String[] imageArgs = new String[]{String.valueOf(mapKey), String.valueOf(itemId)};
            Cursor cursor = dbHelper.getReadableDatabase().rawQuery(checkProductImageDataString, imageArgs);

            // A hit rewrites image_url for that key pair. A miss inserts a new row. Repeating a
            // call with the same map leaves one row per key.
            if (cursor != null && cursor.getCount() > 0) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("image_key", mapKey);
                contentValues.put("image_url", mapValue);
                contentValues.put("item_id", itemId);
                dbHelper.getReadableDatabase().update("product_image_list", contentValues, "image_key=? AND "
                        + "item_id=?", imageArgs);
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("image_key", mapKey);
                contentValues.put("image_url", mapValue);
                contentValues.put("item_id", itemId);
                dbHelper.getReadableDatabase().insert("product_image_list", null, contentValues);
            }
        }
    }


    /**
     * Closes the cursor only when it is non-null, so it is callable from finally blocks where the
     * query may never have run.
     */
    public final void closeCursor(Cursor c) {
        if (c != null) {
            c.close();
        }
    }

    /**
     * The banner's image URL is stored in the image column, and getBanners reads it back into
     * setImage_url. No duplicate check is made.
     */
    public void saveBanner(BrandModel brandModel){
        final ContentValues values = new ContentValues();
        values.put("image", brandModel.getImage_url());
        values.put("brand", brandModel.getBrand());
        values.put("brand_hindi", brandModel.getBrand_hindi());
        values.put("brand_marathi", brandModel.getBrand_marathi());
        values.put("brand_gujrati", brandModel.getBrand_gujarati());
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.insert("banner_list_products", null, values);
    }
    /**
     * Upserts grain characteristics by item_id. The update path binds every field through
     * String.valueOf, so null fields are stored as the text "null". The insert path uses
     * characteristicsToValues and keeps them as NULL. Exceptions are printed and swallowed, and
     * the cursor is always closed.
     */
    public void saveCharacteristics(GrainQuality characteristics) {
        Cursor cur = null;
        String selectQuery = "select * from product_characterstics where item_id=?";
        try {
            cur = dbHelper.getReadableDatabase().rawQuery(selectQuery,
                    new String[]{String.valueOf(characteristics.getItem_id())});
            // One existing row is enough to take the update path, which then rewrites every row
            // with that item_id.
            if (cur.moveToNext()) {
                String line = "update product_characterstics set "
                        + "shape=?" + ","
                        + "color=?" + ","
                        + "color_hindi=?" + ","
                        + "color_gujrati=?" + ","
                        + "color_marathi=?" + ","
                        + "chalkiness=?" + ","
                        + "broken_grians_percentage=?" + ","
                        + "broken_grians=?" + ","
                        + "average_length=?" + ","
                        + "average_width=?" + " where item_id"
                        + "=?";
                // Argument order must follow the placeholders: the ten characteristic fields in
                // the SET order, then item_id for the where clause.
                dbHelper.getWritableDatabase().execSQL(line, new Object[]{
                        String.valueOf(characteristics.getShape()),
                        String.valueOf(characteristics.getColor()),
                        String.valueOf(characteristics.getColor_hindi()),
                        String.valueOf(characteristics.getColor_gujrati()),
                        String.valueOf(characteristics.getColor_marathi()),
                        String.valueOf(characteristics.getChalkiness()),
                        String.valueOf(characteristics.getBroken_grains_percentage()),
                        String.valueOf(characteristics.getBroken_grains()),
                        String.valueOf(characteristics.getAverage_length()),
                        String.valueOf(characteristics.getAverage_width()),
                        String.valueOf(characteristics.getItem_id())});

            } else {
                ContentValues cv = characteristicsToValues(characteristics);
                dbHelper.getWritableDatabase().insert("product_characterstics", null, cv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeCursor(cur);
        }
    }

    /**
     * Returns every banner row with its image and brand names, in table order. Unlike
     * getBannerProducts, the image URL is included.
     */
    public ArrayList<BrandModel> getBanners() {
        ArrayList<BrandModel> banners = new ArrayList<BrandModel>();

        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        final Cursor cursor = db.rawQuery("SELECT * FROM banner_list_products", null,
                null);
        while (cursor.moveToNext()) {
            BrandModel model = new BrandModel();
            model.setImage_url(cursor.getString(cursor.getColumnIndex("image")));
            model.setBrand(cursor.getString(cursor.getColumnIndex("brand")));
            model.setBrand_hindi(cursor.getString(cursor.getColumnIndex("brand_hindi")));
            model.setBrand_marathi(cursor.getString(cursor.getColumnIndex("brand_marathi")));
            model.setBrand_gujarati(cursor.getString(cursor.getColumnIndex("brand_gujrati")));
            banners.add(model);
        }

        return banners;
    }


}
