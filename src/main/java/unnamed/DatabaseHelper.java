/*
 * Defines the local SQLite schema of fourteen tables and hands out one shared helper for reaching
 * it. getInstance builds the helper the first time it is asked and returns that same object after
 * that. The Android SQLiteOpenHelper base class calls onCreate when the database file does not yet
 * exist, and calls onUpgrade when the version passed to super is higher than the stored one.
 * onUpgrade drops every table and then runs onCreate again, so a version bump removes all locally
 * stored rows.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Filled lazily by getInstance. Whatever Context is passed on that first call is the one the
     * helper keeps.
     */
    public static DatabaseHelper mInstance;
    public DatabaseHelper(Context context) {
        // Version 1 is the schema version. onUpgrade only runs once this number is raised above
        // the one saved in an existing database file.
        super(context, "YoGrocery.db", null, 1);
    }
    /**
     * The method is synchronized so that two threads calling it at the same time cannot each build
     * their own helper. Context arguments passed on later calls are ignored.
     */
    public static synchronized DatabaseHelper getInstance(Context context){
        if (mInstance==null){
            mInstance = new DatabaseHelper(context);
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Almost every column is TEXT, so prices, quantities and weights are stored as strings. An
        // ORDER BY with no CAST sorts them as text, which puts '10' before '9'. In SQLite, an _id
        // column declared INTEGER PRIMARY KEY is an alias for rowid, so a new row that leaves _id
        // out is given the next free number.
        String PRODUCT_MASTER = "CREATE TABLE IF NOT EXISTS product_master ( " +

                "_id INTEGER PRIMARY KEY,brand TEXT,brand_hindi TEXT,brand_gujrati TEXT,brand_marathi TEXT,bogof TEXT,btgof TEXT," +
                "category TEXT,credit_exclude TEXT,case_size TEXT,case_size1 TEXT,case_size2 TEXT,case_size3 TEXT,case_size4 TEXT," +
                "case_size5 TEXT,combo1 TEXT,combo2 TEXT,combo3 TEXT,combo4 TEXT,combo5 TEXT,combo6 TEXT,combo7 TEXT," +
                "combo8 TEXT,combo9 TEXT,combo10 TEXT,product_type TEXT,delete_flag TEXT,dealer_price TEXT," +
                "dealer_price1 TEXT,dealer_price2 TEXT,dealer_price3 TEXT,dealer_price4 TEXT,dealer_price5 TEXT," +
                "delivery_type TEXT,delivery_cut_off TEXT,delivery_duration TEXT,delivery_day TEXT,detail_description TEXT," +
                "detail_image TEXT,detail_image_folder TEXT,display_name TEXT,distributor_id TEXT,dist_mov TEXT," +
                "ean TEXT,ean1 TEXT,ean2 TEXT,ean3 TEXT,ean4 TEXT,ean5 TEXT,fav_ind TEXT," +
                "hindi_desc TEXT,gujrati_desc TEXT,marathi_desc TEXT," +
                "image_gif TEXT,image TEXT,image_folder TEXT,item_description1 TEXT," +
                "item_description2 TEXT,item_id TEXT,child_item1 TEXT,child_item2 TEXT,child_item3 TEXT," +
                "child_item4 TEXT,child_item5 TEXT," +
                "long_description TEXT,long_description_hindi TEXT,long_description_gujarati TEXT,long_description_marathi TEXT," +
                "loose_display_category TEXT,major_category TEXT,market_price TEXT,market_price1 TEXT," +
                "market_price2 TEXT,market_price3 TEXT,market_price4 TEXT,market_price5 TEXT,max_order_qty TEXT,moq TEXT," +
                "moq1 TEXT,moq2 TEXT,moq3 TEXT,moq4 TEXT,moq5 TEXT,mov TEXT,mov_exclude TEXT,mtd_exclude TEXT,new_product_ind TEXT," +
                "offer_ind TEXT,offer_price TEXT,offer_price1 TEXT,offer_price2 TEXT,offer_price3 TEXT,offer_price4 TEXT," +
                "offer_price5 TEXT,percent_off TEXT,rupee_off TEXT,retailer_id TEXT,retailer_price TEXT,shipping_amount TEXT," +
                "shipping_unit TEXT,stock_ind TEXT,store_item TEXT,sub_category TEXT,type TEXT,variety TEXT,vat_percent TEXT," +
                "weight TEXT,weight1 TEXT,weight2 TEXT,weight4 TEXT,weight5 TEXT," +
                "apmc_charge TEXT,gst_charge TEXT,transport_charge TEXT," +
                "super_coins TEXT,weight3 TEXT" +

                " )";
        // Each order row keeps its own copies of the price, offer, weight, charge and multilingual
        // brand columns. Editing product_master later does not change orders already recorded.
        String ORDERS = "CREATE TABLE IF NOT EXISTS orders ( " +
                "_id INTEGER PRIMARY KEY,coupon_code TEXT,category TEXT,case_size TEXT,credit_exclude TEXT,cf_transaction_id TEXT," +
                "dealer_price TEXT,dealer_price1 TEXT,dealer_price2 TEXT,dealer_price3 TEXT,dealer_price4 TEXT," +
                "dealer_price5 TEXT,dealer_duration TEXT,discount_amount TEXT,distributor_id TEXT,distributor_name TEXT,ean TEXT," +
                "exp_delivery_date TEXT,final_amt TEXT,final_order_amt TEXT,hindi_desc TEXT,gujrati_desc TEXT,marathi_desc TEXT," +
                "item_id TEXT,item_discount TEXT,image TEXT," +
                "image_folder TEXT,image_uri TEXT,market_price TEXT,min_order_qty TEXT," +
                "min_order_value TEXT,max_order_qty TEXT,mov_exclude TEXT,mtd_exclude TEXT,net_amt TEXT," +
                "offer_id TEXT,offer_price TEXT,offer_price1 TEXT,offer_price2 TEXT,offer_price3 TEXT,offer_price4 TEXT," +
                "offer_price5 TEXT,order_amount TEXT,order_date TEXT,order_discount_amount TEXT,order_number TEXT," +
                "ordered_qty TEXT,price TEXT,product_name TEXT,qty TEXT,retailer_id TEXT,shipping_amt TEXT," +
                "status TEXT,store_item TEXT,stock_ind TEXT,sub_category TEXT,weight TEXT,weight1 TEXT," +
                "weight2 TEXT,weight3 TEXT,weight4 TEXT,weight5 TEXT,vat_percent TEXT,gst_charge TEXT,transport_charge TEXT,apmc_charge TEXT," +
                "brand TEXT,brand_hindi TEXT,brand_marathi TEXT,brand_gujrati TEXT,total_amt TEXT" +
                " )";
        // SQLite has no DATE storage class, so this column takes NUMERIC affinity. Dates given as
        // text that do not look like numbers are stored as text.
        String NOTIFICATION_TABLE = "CREATE TABLE IF NOT EXISTS notifications ( " +
                "_id INTEGER PRIMARY KEY,title TEXT,description TEXT,imageurl TEXT,read_status TEXT," +
                "image TEXT,image_folder TEXT,date DATE" +
                " )";
        String OFFER_MASTER = "CREATE TABLE IF NOT EXISTS offer_master ( " +
                "_id INTEGER PRIMARY KEY,cashback TEXT,cat_offer TEXT,category TEXT,disc_amt1 TEXT," +
                "disc_amt2 TEXT,distributor_id TEXT,fp_item_id TEXT,image TEXT,image_folder TEXT," +
                "max_order_val TEXT,max_rdm_qty TEXT,min_order_val TEXT,min_pur_qty TEXT,monthly_cashback TEXT," +
                "monthly_fp_item_id TEXT,monthly_min_order_val TEXT,monthly_max_order_val TEXT,moq TEXT," +
                "offer_description TEXT,offer_end_date TEXT,offer_id TEXT,offer_ind TEXT,offer_owner TEXT," +
                "offer_order_limit TEXT,offer_start_date TEXT,offer_type TEXT,retailer_id TEXT" +
                " )";
        // Keeps raw image bytes in a BLOB next to the folder and file name that identify each
        // image.
        String IMAGES = "CREATE TABLE IF NOT EXISTS images_table ( _id INTEGER PRIMARY KEY,image_folder TEXT,image TEXT,data BLOB )";

        // This table and sub_category have the same columns and neither has a primary key.
        // Inserting the same row twice leaves two copies.
        String PROD_HIERARCHY = "CREATE TABLE IF NOT EXISTS product_hierarchy ( " +
                "active_ind TEXT,category TEXT,hindi_desc TEXT,gujrati_desc TEXT,marathi_desc TEXT,image TEXT,IMAGE_FOLDER TEXT,image_url TEXT," +
                "major_category TEXT,priority TEXT,sub_category TEXT" +
                " )";
        String SUB_CATEGORY = "CREATE TABLE IF NOT EXISTS sub_category ( " +
                "active_ind TEXT,category TEXT,hindi_desc TEXT,gujrati_desc TEXT,marathi_desc TEXT,image TEXT,IMAGE_FOLDER TEXT,image_url TEXT," +
                "major_category TEXT,priority TEXT,sub_category TEXT" +
                " )";

        // No key column here either, so nothing in the schema stops more than one retailer row
        // from being stored.
        String RETAILER_MASTER = "CREATE TABLE IF NOT EXISTS retailer_master ( aadhar_number TEXT,address1 TEXT," +
                "address2 TEXT,area TEXT,city TEXT,data BLOB,doc_id TEXT,document_type TEXT,email_id TEXT," +
                "file_name TEXT,image TEXT,image_url TEXT,owner_name TEXT,pan TEXT,password TEXT," +
                "pincode TEXT,reference_code TEXT,shop_name TEXT,shop_type TEXT,temp_id TEXT )";

        String PROD_CHAR = "CREATE TABLE IF NOT EXISTS product_characterstics ( " +
                "average_length TEXT,average_width TEXT,broken_grians TEXT,broken_grians_percentage TEXT," +
                "chalkiness TEXT,color TEXT,color_hindi TEXT,color_marathi TEXT,color_gujrati TEXT,item_id TEXT,shape TEXT" +
                " ) ";
        // Holds only pairs of item_id and tb_name. No constraint ties item_id to product_master.
        String PROD_REC = "CREATE TABLE IF NOT EXISTS product_recommended ( " +
        "item_id TEXT,tb_name TEXT" +
                " )";
        // Unlike the notifications table, date here is declared INTEGER, so it takes integer
        // affinity.
        String SUGGESTIONS = "CREATE TABLE IF NOT EXISTS suggestions ( " +
                "date INTEGER ,query TEXT" +
                ")";

        // Allows several image rows per item_id, one per image_key. Nothing here forces a key to
        // be unique.
        String MULTI_IMAGES= "CREATE TABLE IF NOT EXISTS product_image_list ( " +
                "image_key TEXT,image_url TEXT,item_id TEXT)";

        // This is the one table with real numeric columns (INTEGER and REAL), so its amounts and
        // limits compare as numbers in SQL. The validity dates are still stored as TEXT.
        String OFFERS = "CREATE TABLE IF NOT EXISTS offers( " +
                "item_id INTEGER,category TEXT,coupon_code TEXT,discount_percent INTEGER,discount_value REAL ," +
                "excluded_products TEXT,maximum_discount_amount INTEGER,maximum_product_unit INTEGER," +
                "minimum_order_value INTEGER,minimum_product_unit INTEGER,mode TEXT,offer_availing_limit INTEGER," +
                "offer_description TEXT,offer_hindi_description TEXT,offer_gujrati_description TEXT,offer_marathi_description TEXT,offer_product INTEGER,offer_product_unit INTEGER," +
                "super_coins INTEGER," +
                "valid_from TEXT," +
                "valid_until TEXT)";
        // Gives each banner image the brand name in English and three other languages, matching
        // the brand fields of BrandModel.
        String BANNERS = "CREATE TABLE IF NOT EXISTS banner_list_products ( image TEXT,brand_hindi TEXT,brand_gujrati TEXT,brand_marathi TEXT,brand TEXT)";
        // No foreign keys link these tables, so the order of creation does not matter. IF NOT
        // EXISTS lets onCreate run again from onUpgrade, or over tables that already exist,
        // without an error.
        db.execSQL(PRODUCT_MASTER);
        db.execSQL(ORDERS);
        db.execSQL(NOTIFICATION_TABLE);
        db.execSQL(OFFER_MASTER);
        db.execSQL(IMAGES);
        db.execSQL(PROD_HIERARCHY);
        db.execSQL(SUB_CATEGORY);
        db.execSQL(RETAILER_MASTER);
        db.execSQL(PROD_CHAR);
        db.execSQL(PROD_REC);
        db.execSQL(SUGGESTIONS);
        db.execSQL(MULTI_IMAGES);
        db.execSQL(OFFERS);
        db.execSQL(BANNERS);
    }

    /**
     * Keeps no data across versions. For example, going from version 1 to 2 empties every table,
     * orders and notifications included, before the schema is built again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS product_master");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS orders");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS notifications");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS offer_master");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS images_table");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS product_hierarchy");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS sub_category");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS retailer_master");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS product_characterstics");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS product_recommended");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS suggestions");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS product_image_list");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS offers");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS banner_list_products");
        // This runs only after all fourteen DROP statements, so every table is rebuilt empty with
        // the schema from the current onCreate.
        onCreate(sqLiteDatabase);

    }
}
