/*
 * Adapts a list of products into RecyclerView rows and keeps the rows in step with a local cart
 * and a favourites flag. The host screen's class name decides two things: which row layout is
 * inflated and bound, and which host method hears about cart changes. The constructor indexes the
 * incoming cart entries by item id. List rows then read that map to choose between an add button
 * and a quantity stepper. Every cart change goes through buildCartItem and then the repository,
 * followed by updateCartState, which stores the cart size and notifies both the host screen and
 * the callback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.application.GlideApp;
import com.google.firebase.storage.StorageReference;
import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.CategorisActivity;
import com.belmeria.superstore.activities.HomeScreenActivity;
import com.belmeria.superstore.activities.ProductActivity;
import com.belmeria.superstore.activities.SearchActivity;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.cache.CacheMyCart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "uv";
    /**
     * Per-row scratch values (market price, moq, dealer price, discount text, pack quantity) are
     * fields, so each bind overwrites what the previous row left.
     */
    private String marketPrice = "";
    private String moq = "";
    private float dealerPrice = 0;
    private float offerTotal = 0;
    /**
     * Running totals that buildCartItem grows by each item total it computes; setOfferTotal
     * replaces offerTotal outright.
     */
    private float dealerTotal;
    private String discountText = "";
    private int packQuantity = 0;
    /**
     * Current zoom of the big-image dialog, reset from the image view each time a dialog opens.
     */
    private float scaleX = 0;
    private float scaleY = 0;
    private List<Object> items;
    private HashMap<String, Product> productsById;
    /**
     * Item id to cart entry. It starts from the constructor's cart list, and the add, increase and
     * reduce handlers change it; rows read it to show their quantity.
     */
    private HashMap<String, CacheMyCart> cartByItemId;
    private List<CacheMyCart> cartItems;
    private String languageCode;
    /**
     * Item id to chosen weight, read by buildCartItem when a product has no case size.
     */
    private HashMap<String, String> selectedWeights;
    private CartListener callback;
    private String storeCode;
    private String defaultStoreCode;
    private String minOrderValue;
    private Context context;
    private String offLabel = "";
    private String currencySymbol;
    private ProductStore repository;
    /**
     * Simple class name of the host screen; refreshHost and updateCartState compare it to pick
     * which host method to call.
     */
    private String activityName;


    /**
     * The context must be the host activity, because its class name drives layout and callback
     * dispatch and it is cast to concrete activity types later.
     */
    public ProductListAdapter(Context context, List<Object> objects, List<CacheMyCart> cartItems, String language) {
        this.context = context;
        this.items = objects;
        this.cartItems = cartItems;
        this.languageCode = language;
        selectedWeights = new HashMap<>();
        productsById = new HashMap<>();
        cartByItemId = new HashMap<>();
        repository = new ProductStore(context);
        repository.getCharacteristicsMap();
        activityName = context.getClass().getSimpleName();
        offLabel = context.getResources().getString(R.string.off);
        currencySymbol = context.getResources().getString(R.string.Rs);
        // Indexes the given cart by item id; if two entries share an id, the later one wins.
        for (int i = 0; i < cartItems.size(); i++) {
            CacheMyCart myCart = this.cartItems.get(i);
            this.cartByItemId.put(myCart.getItemId(), myCart);
        }
    }

    /**
     * Opens the bottom sheet for the given item id; it relies on the context being an
     * AppCompatActivity for its fragment manager.
     */
    public final void showDialog(String itemId) {
        ComboBottomSheetFragment dialog = ComboBottomSheetFragment.newInstance(itemId);
        dialog.show(((AppCompatActivity) context).getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against a position beyond the current list size, which can happen once the
        // favourites handler has removed entries from items.
        if (position < getItemCount()) {
            // The same class-name test is used in onCreateViewHolder, so the holder cast here
            // matches the holder type that was created.
            if (context.getClass().getSimpleName().equalsIgnoreCase(HomeScreenActivity.class.getSimpleName())) {
                bindHomeHolder((HomeViewHolder) holder, position);
            } else {
                bindListHolder((ListViewHolder) holder, position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (context.getClass().getSimpleName().equalsIgnoreCase(HomeScreenActivity.class.getSimpleName())) {
            FrequentOrderItemBinding binding = FrequentOrderItemBinding.inflate(inflater, parent, false);
            HomeViewHolder holder = new HomeViewHolder(binding.getRoot());
            holder.setBinding(binding);
            return holder;
        } else {
            ProductsScreenBinding binding = ProductsScreenBinding.inflate(inflater, parent, false);
            ListViewHolder holder = new ListViewHolder(binding.getRoot());
            holder.setBinding(binding);
            return holder;
        }
    }

    /**
     * Only the id map is changed, not the bound items list, and then every row is redrawn.
     */
    public void removeProduct(String itemId) {
        productsById.remove(itemId);
        notifyDataSetChanged();
    }

    public int getProductCount() {
        return productsById.size();
    }

    /**
     * Category and search screens handle the total themselves; any other host falls through to the
     * callback, which must have been set by then.
     */
    public void refreshHost() {
        if (activityName.equalsIgnoreCase("CategorisActivity")) {
            ((CategorisActivity) context).saveTotalAmount();
        } else if (activityName.equalsIgnoreCase("SearchActivity")) {
            ((SearchActivity) context).onTotalChanged();
        } else {
            callback.onTotalChanged();
        }
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    /**
     * Stores the number of distinct cart items as a string preference, tells the matching host
     * screen to refresh its cart count and total, and then always calls callback.onCartUpdated().
     * setCallback must therefore come before any cart change, or this throws a
     * NullPointerException.
     */
    public final void updateCartState() {
        PreferenceStore.saveString("NO_OF_PRODUCTS", String.valueOf(cartByItemId.size()));

        if (activityName.equalsIgnoreCase("CategorisActivity")) {
            ((CategorisActivity) context).refreshCartCount();
            refreshHost();
        } else if (activityName.equalsIgnoreCase("SearchActivity")) {
            ((SearchActivity) context).updateCartCount();
            refreshHost();
        } else if (activityName.equalsIgnoreCase("ProductActivity")) {
            ((ProductActivity) context).refreshCartCount();
            refreshHost();
        } else {
            ((HomeScreenActivity) context).refreshCartCount();
            refreshHost();
        }
        callback.onCartUpdated();
    }

    public void onFilterChanged(String filter) {
        //nothing to b implemented
    }

    public void onSortChanged(String sort) {
        //nothing to b implemented
    }

    public void setListener(final ProductListener listener) {

    }

    public void setCallback(CartListener callback) {
        this.callback = callback;
    }

    public void setDefaultStoreCode(String defaultStoreCode) {
        this.defaultStoreCode = defaultStoreCode;
    }

    public void setMinOrderValue(String minOrderValue) {
        this.minOrderValue = minOrderValue;
    }

    /**
     * Home-screen rows show the localised description for the hi, gu and mr codes, falling back to
     * the default description. They also show the weight, the raw dealer price string and the
     * image.
     */
    public final void bindHomeHolder(final HomeViewHolder holder, int position) {
        final Product product = (Product) items.get(position);
        moq = product.getMoq();
        if (languageCode.equalsIgnoreCase("hi")) {
            holder.getBinding().productName.setText(product.getLong_description_hindi());
        } else if (languageCode.equalsIgnoreCase("gu")) {
            holder.getBinding().productName.setText(product.getLong_description_gujarati());
        } else if (languageCode.equalsIgnoreCase("mr")) {
            holder.getBinding().productName.setText(product.getLong_description_marathi());
        } else {
            holder.getBinding().productName.setText(product.getLong_description());
        }
        holder.getBinding().weightText.setText(product.getWeight());
        holder.getBinding().priceText.setText(product.getDealer_price());
        //Loading image
        AppUtils.loadProductImage(product, holder.getBinding().productImage, product.getImage());


        holder.getBinding().addToCartButton.setOnClickListener(view -> {
        });
    }

    /**
     * Binds one product card. It derives the variant list and the discount label, sets stock and
     * favourite state, and shows either the add button or the quantity stepper from the cart map.
     * It then wires every click handler. The Product object is changed in place, so the flags and
     * prices set here persist on the shared list entry.
     */
    public final void bindListHolder(ListViewHolder holder, final int position) {
        final Product product = (Product) items.get(position);

        // Both price layouts start visible; the market-price check below turns off exactly one of
        // them.
        product.setOfferPriceLayout(true);
        product.setMktPriceLayout(true);


        String productName = product.getItem_description1() + " - " + product.getWeight();
        String weight = product.getWeight();
        final String score = product.getCredit_exclude();


        final ArrayList<Product.ProductVariant> variantList = new ArrayList<>();
        String gifImage = product.getImage_gif();
        // Brand texts default to empty so that a blank localised brand clears the recycled view
        // rather than leaving an earlier row's brand.
        String brandHindi = "";
        String brandMarath = "";
        String brandGujrati = "";
        String brand = "";
        if (!TextUtils.isEmpty(product.getBrand_hindi())) {
            brandHindi = product.getBrand_hindi();
        }
        if (!TextUtils.isEmpty(product.getBrand_marathi())) {
            brandMarath = product.getBrand_marathi();
        }
        if (!TextUtils.isEmpty(product.getBrand_gujrati())) {
            brandGujrati = product.getBrand_gujrati();
        }
        if (!TextUtils.isEmpty(product.getBrand())) {
            brand = product.getBrand();
        }

        if (languageCode.equalsIgnoreCase("hi")) {
            holder.getBinding().productNameTv.setText(product.getLong_description_hindi());
            holder.getBinding().brandTv.setText(brandHindi);
        } else if (languageCode.equalsIgnoreCase("gu")) {
            holder.getBinding().productNameTv.setText(product.getLong_description_gujarati());
            holder.getBinding().brandTv.setText(brandGujrati);
        } else if (languageCode.equalsIgnoreCase("mr")) {
            holder.getBinding().productNameTv.setText(product.getLong_description_marathi());
            holder.getBinding().brandTv.setText(brandMarath);
        } else {
            holder.getBinding().productNameTv.setText(product.getLong_description());
            holder.getBinding().brandTv.setText(brand);
        }
        marketPrice = String.valueOf(product.getMarket_price());
        moq = product.getMoq();
        // Throws NumberFormatException if the dealer price is not numeric, and
        // NullPointerException if it is null.
        dealerPrice = Float.parseFloat(product.getDealer_price());
        final String weight_1 = product.getWeight_1();
        String weight_2 = product.getWeight_2();
        String weight_3 = product.getWeight_3();
        String weight_4 = product.getWeight_4();
        String weight_5 = product.getWeight_5();

        final String dealer_price_1 = product.getDealer_price_1();
        String dealer_price_2 = product.getDealer_price_2();
        String dealer_price_3 = product.getDealer_price_3();
        String dealer_price_4 = product.getDealer_price_4();
        String dealer_price_5 = product.getDealer_price_5();

        final String offer_price_1 = product.getOffer_price_1();
        String offer_price_2 = product.getOffer_price_2();
        String offer_price_3 = product.getOffer_price_3();
        String offer_price_4 = product.getOffer_price_4();
        String offer_price_5 = product.getOffer_price_5();

        final String child_item_1 = product.getChild_item_1();
        String child_item_2 = product.getChild_item_2();
        String child_item_3 = product.getChild_item_3();
        String child_item_4 = product.getChild_item_4();
        String child_item_5 = product.getChild_item_5();

        String caseSize_1 = product.getCase_size_1();
        String caseSize_2 = product.getCase_size_2();
        String caseSize_3 = product.getCase_size_3();
        String caseSize_4 = product.getCase_size_4();
        String caseSize_5 = product.getCase_size_5();

        product.getMoq();
        String moq1 = product.getMoq1();
        String moq2 = product.getMoq2();
        String moq3 = product.getMoq3();
        String moq4 = product.getMoq4();
        String moq5 = product.getMoq5();

        // Because && binds tighter than ||, a slot becomes a variant when its weight is non-empty
        // and either its dealer price or its offer price is non-empty.
        if (!TextUtils.isEmpty(weight_1) && !TextUtils.isEmpty(dealer_price_1) || !TextUtils.isEmpty(weight_1) && !TextUtils.isEmpty(offer_price_1)) {
            Product.ProductVariant productVariant = new Product.ProductVariant(weight_1, offer_price_1, dealer_price_1, product.getWeight(), child_item_1);
            productVariant.setMarketPrice(product.getMarket_price_1());
            productVariant.setEan(product.getEan1());
            productVariant.setCaseSize(caseSize_1);
            productVariant.setMoq(moq1);
            variantList.add(productVariant);
        }

        if (!TextUtils.isEmpty(weight_2) && !TextUtils.isEmpty(dealer_price_2) || !TextUtils.isEmpty(weight_2) && !TextUtils.isEmpty(offer_price_2)) {
            Product.ProductVariant productVariant = new Product.ProductVariant(weight_2, offer_price_2, dealer_price_2, product.getWeight(), child_item_2);
            productVariant.setMarketPrice(product.getMarket_price_2());
            productVariant.setEan(product.getEan2());
            productVariant.setCaseSize(caseSize_2);
            productVariant.setMoq(moq2);
            variantList.add(productVariant);
        }

        // For slots 3 to 5, the literal "null" weight check applies only to the dealer-price half
        // of the condition; a "null" weight with an offer price still yields a variant.
        if (!TextUtils.isEmpty(weight_3) && !weight_3.equalsIgnoreCase("null") && !TextUtils.isEmpty(dealer_price_3) || !TextUtils.isEmpty(weight_3) && !TextUtils.isEmpty(offer_price_3)) {
            Product.ProductVariant productVariant = new Product.ProductVariant(weight_3, offer_price_3, dealer_price_3, product.getWeight(), child_item_3);
            productVariant.setMarketPrice(product.getMarket_price_3());
            productVariant.setEan(product.getEan3());
            productVariant.setCaseSize(caseSize_3);
            productVariant.setMoq(moq3);
            variantList.add(productVariant);
        }

        if (!TextUtils.isEmpty(weight_4) && !weight_4.equalsIgnoreCase("null") && !TextUtils.isEmpty(dealer_price_4) || !TextUtils.isEmpty(weight_4) && !TextUtils.isEmpty(offer_price_4)) {
            Product.ProductVariant productVariant = new Product.ProductVariant(weight_4, offer_price_4, dealer_price_4, product.getWeight(), child_item_4);
            productVariant.setMarketPrice(product.getMarket_price_4());
            productVariant.setEan(product.getEan4());
            productVariant.setCaseSize(caseSize_4);
            productVariant.setMoq(moq4);
            variantList.add(productVariant);
        }

        if (!TextUtils.isEmpty(weight_5) && !weight_5.equalsIgnoreCase("null") && !TextUtils.isEmpty(dealer_price_5) || !TextUtils.isEmpty(weight_5) && !TextUtils.isEmpty(offer_price_5)) {
            Product.ProductVariant productVariant = new Product.ProductVariant(weight_5, offer_price_5, dealer_price_5, product.getWeight(), child_item_5);
            productVariant.setMarketPrice(product.getMarket_price_5());
            productVariant.setEan(product.getEan5());
            productVariant.setCaseSize(caseSize_5);
            productVariant.setMoq(moq5);
            variantList.add(productVariant);
        }


        // A missing or "null" GST is normalised to "0" on the product itself, so the parses below
        // always get a number.
        if (TextUtils.isEmpty(product.getGst_charge()) || product.getGst_charge().equalsIgnoreCase("null")) {
            product.setGst_charge("0");
        }

        if (!TextUtils.isEmpty(product.getMarket_price()) && !product.getMarket_price().equalsIgnoreCase("null") && !product.getMarket_price().equalsIgnoreCase("0")) {
            // Discount is (MRP − (dealer + GST)) / (MRP + GST) × 100, truncated to an int. For
            // example, MRP 100, dealer 80 and GST 5 give 15 / 105 × 100 = 14.28, so the label is
            // "14% " followed by the off string.
            int discount = (int) ((Float.valueOf(marketPrice) - (dealerPrice + Float.parseFloat(product.getGst_charge())))
                    / (Float.valueOf(marketPrice) + Float.parseFloat(product.getGst_charge())) * 100);
            if (discount > 0) {
                discountText = discount + "" + "% " + offLabel;
            } else {
                // A non-positive discount is stored as "0", which the strike-through check below
                // treats as no discount.
                discountText = "0";
            }
            product.setOfferPriceLayout(false);
        } else {
            discountText = "0";
            product.setMktPriceLayout(false);
            // Without an MRP, the price popup is enabled only when at least one variant slot
            // qualified.
            if (variantList.size() != 0) {
                product.setPricePopupLayout(true);
            }
        }

        // Only a stock indicator of "Y" (case-insensitive) allows adding to the cart; empty or any
        // other value shows out-of-stock.
        if (!TextUtils.isEmpty(product.getStock_ind()) && product.getStock_ind().equalsIgnoreCase("Y")) {
            product.setShowAddToCartBtn(true);
            product.setShowOutOfStock(false);
        } else {
            product.setShowAddToCartBtn(false);
            product.setShowOutOfStock(true);
        }

        if (product.isShowAddToCartBtn()) {
            holder.getBinding().addToCartBtn.setVisibility(View.VISIBLE);
            holder.getBinding().productLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the card copies the first variant's weight, prices, child item id
                    // and MRP into the product's main fields, and puts weight_1 into moq.
                    // buildCartItem then uses those values.
                    if (!TextUtils.isEmpty(weight_1) && !TextUtils.isEmpty(dealer_price_1) || !TextUtils.isEmpty(weight_1) && !TextUtils.isEmpty(offer_price_1)) {
                        product.setWeight(weight_1);
                        product.setOffer_price(offer_price_1);
                        product.setDealer_price(dealer_price_1);
                        product.setItem_id(child_item_1);
                        product.setMarket_price(product.getMarket_price_1());
                        product.setMoq(weight_1);
                    }
                }
            });
        } else {
            holder.getBinding().addToCartBtn.setVisibility(View.GONE);
        }

        // pack quantity = minimum order quantity divided by the pack weight (digits only)
        if (!TextUtils.isEmpty(moq) && !TextUtils.isEmpty(weight)) {
            String strMoq = moq + "";
            // Only the digits are kept before dividing, and the division is integer. For example,
            // "1000g" / "250g" gives 4, while "12 pcs" / "500g" gives 0, which becomes 1 below.
            packQuantity = (Integer.parseInt(strMoq.replaceAll("[^0-9]", ""))) / (Integer.parseInt(weight.replaceAll("[^0-9]", "")));
        }
        if (packQuantity == 0) {
            packQuantity = 1;
        }

        String imagePath = product.getImage();
        AppUtils.loadProductImage(product, holder.getBinding().productImage, imagePath);

        if (!TextUtils.isEmpty(product.getFav_ind()) && product.getFav_ind().equalsIgnoreCase("Y")) {
            holder.getBinding().favProductIv.setImageDrawable(context.getResources().getDrawable(R.drawable.favs));
            holder.getBinding().favProductIv.setTag("orange");
        } else {
            holder.getBinding().favProductIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favs));
            holder.getBinding().favProductIv.setTag("grey");
        }

        //Set MRP
        holder.getBinding().mktPriceTv.setText(currencySymbol + marketPrice);
        //strikeOff MRP price
        if (discountText.charAt(0) != '0') {
            holder.getBinding().mktPriceTv.setPaintFlags(holder.getBinding().mktPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.getBinding().marginTv.setVisibility(View.VISIBLE);
            holder.getBinding().mktPriceTv.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().mktPriceTv.setVisibility(View.GONE);
            holder.getBinding().marginTv.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(product.getGst_charge()) || product.getGst_charge().equalsIgnoreCase("null")) {
            holder.getBinding().distributorPriceTv.setText(currencySymbol + AppUtils.formatPrice(dealerPrice));
        } else {
            // The shown price includes GST; for example, dealer 80 plus GST 5 is formatted as 85
            // after the currency symbol.
            holder.getBinding().distributorPriceTv.setText(currencySymbol + AppUtils.formatPrice(dealerPrice + Float.parseFloat(product.getGst_charge())));
        }

        holder.getBinding().marginTv.setText(discountText);

        holder.getBinding().addToCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(weight_1) && !TextUtils.isEmpty(dealer_price_1) || !TextUtils.isEmpty(weight_1) && !TextUtils.isEmpty(offer_price_1)) {
                    product.setWeight(weight_1);
                    product.setOffer_price(offer_price_1);
                    product.setDealer_price(dealer_price_1);
                    product.setItem_id(child_item_1);
                    product.setMarket_price(product.getMarket_price_1());
                    product.setMoq(weight_1);
                }
            }
        });
        // The tag records the current state: "grey" means not a favourite, so a tap sets "Y"; any
        // other tag clears it to "N" and saves the product through the repository.
        holder.getBinding().favProductIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.getBinding().favProductIv.getTag().toString().equalsIgnoreCase( "grey" )) {
                    product.setFav_ind("Y");
                    setFavourite("Y",product);
                } else {
                    product.setFav_ind("N");
                    setFavourite("N",product);

                    // drop the item from the list when the favourites section is shown
                    if (items.size() > 0) {
                        // A row is dropped from the list only on the product screen while its
                        // title equals the favourites string, that is, while favourites are being
                        // shown.
                        if (context.getClass().getSimpleName().equalsIgnoreCase(ProductActivity.class.getSimpleName())) {

                            if ((((ProductActivity) context).getTitle().toString().equalsIgnoreCase(context.getString(R.string.favourite)))){
                                items.remove(position);
                                notifyDataSetChanged();
                            }
                        }
                    }
                }
                notifyItemChanged(position);


            }
        });
        holder.getBinding().productImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBigImage(product);
            }
        });

        // The combo button appears only for products with a product type; it opens the bottom
        // sheet for this item.
        if (TextUtils.isEmpty(product.getProduct_type())) {
            holder.getBinding().viewProductsBtn.setVisibility(View.GONE);
        } else {
            holder.getBinding().viewProductsBtn.setVisibility(View.VISIBLE);
        }
        // A product already in the cart map shows its stored quantity and the stepper; otherwise
        // the row shows "0" and the add button.
        if (cartByItemId.containsKey(product.getItem_id())) {
            CacheMyCart cart1 = cartByItemId.get(product.getItem_id());
            holder.getBinding().changeQtyTv.setText(cart1.getQty());
            holder.getBinding().addToCartBtn.setVisibility(View.GONE);
            holder.getBinding().qtyLayout.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().changeQtyTv.setText("0");
            holder.getBinding().addToCartBtn.setVisibility(View.VISIBLE);
            holder.getBinding().qtyLayout.setVisibility(View.GONE);
        }
        // A view holds a single click listener, so this handler is the one that runs on tap. It
        // adds one unit, records it in the map, redraws the row so the stepper appears, and
        // persists the item.
        holder.getBinding().addToCartBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheMyCart item = buildCartItem(product, 1);
                cartByItemId.put(product.getItem_id(), item);
                notifyItemChanged(position);
                addToCart(item);
            }
        });

        holder.getBinding().viewProductsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(product.getItem_id());
            }
        });

        holder.getBinding().increaseQtyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new quantity is read back from the displayed text; for example, "2" becomes
                // 3, which is built, stored in the map, shown and persisted.
                int qty = Integer.parseInt(holder.getBinding().changeQtyTv.getText().toString()) + 1;
                CacheMyCart item = buildCartItem(product, qty);
                cartByItemId.put(product.getItem_id(), item);
                holder.getBinding().changeQtyTv.setText("" + qty);
                addToCart(item);
            }
        });

        holder.getBinding().reduceQtyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dropping below 1 removes the item from the map and deletes it through the
                // repository. Redrawing the row then brings back the add button, because the map
                // no longer holds the id.
                int qty = Integer.parseInt(holder.getBinding().changeQtyTv.getText().toString()) - 1;
                if (qty < 1) {
                    cartByItemId.remove(product.getItem_id());
                    CacheMyCart item = buildCartItem(product, 0);
                    repository.deleteOrder(item);
                    updateCartState();
                    notifyItemChanged(position);
                } else {
                    CacheMyCart item = buildCartItem(product, qty);
                    cartByItemId.put(product.getItem_id(), item);
                    holder.getBinding().changeQtyTv.setText("" + qty);
                    addToCart(item);
                }
            }
        });
    }

    public void setFavourite(String option,Product product) {
        product.setFav_ind(option);
        repository.updateProduct(product);
    }

    /**
     * Shows a full-width dialog with the product's larger image, loaded through Glide from the
     * storage path image_folder/image. Details text is hidden when it is empty or "null".
     */
    public void showBigImage(final Product product) {
        final Dialog dialog = new Dialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_big_product_image, null, false);
        dialog.setContentView(dialogView);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        final ImageView imageView = dialog.findViewById(R.id.productIV);
        TextView detailsView = dialog.findViewById(R.id.productDetailsTv);
        String details = product.getDetail_descriptioin();
        if (!TextUtils.isEmpty(details) && !details.equalsIgnoreCase("null")) {
            detailsView.setText(details);
        } else {
            detailsView.setVisibility(View.GONE);
        }
        String imagePath = product.getImage();

        StorageReference sr = SuperStoreAplication.getInstance().getStorageRoot().child(product.getImage_folder() + "/" + imagePath);

        GlideApp.with(imageView.getContext())
                .load(sr)
                .into(imageView);


        final ImageButton zoomOutBtn = dialog.findViewById(R.id.zoomOutImageBtn);
        final ImageButton zoomInBtn = dialog.findViewById(R.id.zoomInImageBtn);
        // The starting scale is read from the freshly inflated view, so every dialog starts
        // unzoomed.
        scaleY = imageView.getScaleY();
        scaleX = imageView.getScaleX();
        zoomInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap zooms in by 0.25 on both axes, with no upper limit.
                scaleY = scaleY + 0.25f;
                scaleX = scaleX + 0.25f;
                imageView.setScaleX(scaleX);
                imageView.setScaleY(scaleY);
            }
        });
        zoomOutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zooming out is allowed only while both scales are above 1. From 1.25 one tap
                // reaches 1.0, after which the check fails, so the image never shrinks below the
                // scale it opened at.
                if (scaleY - 1 > 0 && scaleX - 1 > 0) {
                    scaleY = scaleY - 0.25f;
                    scaleX = scaleX - 0.25f;
                    imageView.setScaleX(scaleX);
                    imageView.setScaleY(scaleY);
                }
            }
        });
    }

    /**
     * Replaces the running offer total and asks the host to refresh its displayed total.
     */
    public void setOfferTotal(float offerTotal) {
        this.offerTotal = offerTotal;
        refreshHost();
    }

    /**
     * Inserts or updates the entry under the "Order" type, then stores the new count and notifies
     * the host screen and the callback.
     */
    public void addToCart(CacheMyCart item) {
        repository.updateOrInsertOrder(item, "Order");
        updateCartState();
    }

    /**
     * Builds the cart entry for a product at a given quantity. It uses the set store code, falling
     * back to the default when that code is empty. The weight is the selected or product weight
     * when there is no case size but a first variant weight exists; otherwise it is the moq.
     */
    public CacheMyCart buildCartItem(final Product product, int qty) {
        String storeCode;
        String weight;
        if (!TextUtils.isEmpty(this.storeCode)) {
            storeCode = this.storeCode;
        } else {
            storeCode = defaultStoreCode;
        }
        if ((TextUtils.isEmpty(product.getCase_size()) || product.getCase_size().equalsIgnoreCase("null")) && !TextUtils.isEmpty(product.getWeight_1()) && !product.getWeight_1().equalsIgnoreCase("null")) {
            if (selectedWeights.containsKey(product.getItem_id())) {
                weight = selectedWeights.get(product.getItem_id());
            } else {
                weight = product.getWeight();
            }
        } else {
            weight = product.getMoq();
        }
        // Item total is dealer price × quantity; for example, "45.5" × 3 gives 136.5, passed on as
        // the string "136.5". Each call adds it to both running totals, including a zero-quantity
        // build made for deletion.
        float itemTotal = Float.parseFloat(product.getDealer_price()) * qty;
        dealerTotal = dealerTotal + itemTotal;
        offerTotal = offerTotal + itemTotal;
        return AppUtils.buildCartItem(product, storeCode, weight,
                product.getDealer_price(), String.valueOf(qty), itemTotal + "", true);
    }

    /**
     * Holds the product card binding, which onCreateViewHolder sets right after construction;
     * getBinding returns null before that.
     */
    public static class ListViewHolder extends RecyclerView.ViewHolder {
        private ProductsScreenBinding binding;

        public ListViewHolder(View itemView) {
            super(itemView);
        }

        public ProductsScreenBinding getBinding() {
            return binding;
        }

        public void setBinding(ProductsScreenBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * Same pattern as the list holder, holding the frequent-order row binding used on the home
     * screen.
     */
    public static class HomeViewHolder extends RecyclerView.ViewHolder {
        private FrequentOrderItemBinding binding;

        public HomeViewHolder(View itemView) {
            super(itemView);
        }

        public FrequentOrderItemBinding getBinding() {
            return binding;
        }

        public void setBinding(FrequentOrderItemBinding binding) {
            this.binding = binding;
        }
    }

}
