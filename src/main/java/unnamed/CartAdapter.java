/*
 * Shows the cart as RecyclerView rows built from CacheMyCart entries, with a float subtotal and an
 * item count in two TextViews. The constructor sums the row totals once; after that, the increase,
 * reduce and delete buttons change the subtotal by one row's difference and also store it through
 * PreferenceStore. Each quantity step runs increaseQuantity or decreaseQuantity, which update the
 * item and rebind, then placeOrder, which checks the daily maximum against order history and saves
 * the row through ProductStore. limitExceededItemId and the host activity's maxQtyReached flag
 * carry the limit state between these calls. The context must be a MyCartActivity, because several
 * methods cast it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.application.GlideApp;
import com.google.firebase.storage.StorageReference;
import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.MyCartActivity;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.cache.CacheMyCart;
import com.belmeria.superstore.firebase.Sku_Stock;

import java.util.HashMap;
import java.util.List;

/**
 * Keeps a running subtotal. The quantity buttons adjust it by the change of the row's total instead
 * of summing every row again.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {
    /**
     * Maps item id to the row total string seen at its first bind; later binds keep an entry that
     * already exists.
     */
    public HashMap<String, String> itemTotals;
    public List<CacheMyCart> cartItems;
    public float subtotal=0.0f;
    public TextView subtotalView;
    public TextView  itemCountView;
    public Context context;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor preferencesEditor;
    /**
     * Maps item id to the latest quantity string: seeded at first bind, overwritten by placeOrder
     * and dropped by removeItem.
     */
    public HashMap<String, String> quantities;
    public ProductStore dbHelper;
    public String languageCode;
    public String currencySymbol;
    /**
     * Id of the item whose last placeOrder went over its daily maximum; cleared when that item's
     * placeOrder passes the check again.
     */
    public String limitExceededItemId;

    /**
     * Every item's total amount must parse as a float, or parseFloat throws; the starting subtotal
     * is their sum, so totals "120.0" and "80.5" give 200.5.
     */
    public CartAdapter(Context context, List<CacheMyCart> cartItems, TextView subtotalView,TextView  itemCountView, String languageCode) {
        this.context = context;
        this.cartItems = cartItems;
        this.subtotalView = subtotalView;
        this.itemCountView = itemCountView;
        this.languageCode = languageCode;
        this.sharedPreferences = PreferenceStore.getPreferences();
        this.preferencesEditor = sharedPreferences.edit();
        this.itemTotals = new HashMap<>();
        this.quantities = new HashMap<>();
        this.dbHelper=new ProductStore(context);
        currencySymbol=context.getResources().getString(R.string.Rs);
        this.itemCountView.setText(String.valueOf(cartItems.size()));
        for(CacheMyCart myCart:cartItems)
        {
            this.subtotal+=Float.parseFloat(myCart.getTotalAmt());
        }
        this.subtotalView.setText(AppUtils.formatPrice(subtotal));
    }

    @Override
    public int getItemCount() {
        return cartItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    public List<CacheMyCart> getCartItems() {
        return this.cartItems;
    }


    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CartItemBinding cartItemBinding = CartItemBinding.inflate(LayoutInflater.from(context), parent, false);
        CartViewHolder cartViewHolder = new CartViewHolder(cartItemBinding.getRoot());
        cartViewHolder.setBinding(cartItemBinding);
        return cartViewHolder;
    }

    @Override
    public void onBindViewHolder(final CartViewHolder holder, final int pos) {
        CacheMyCart item = this.cartItems.get(pos);
        holder.binding.changeQty.setText(item.getQty());
        item.getCreditExclude();
        String caseSize = item.getCaseSize();
        if (!quantities.containsKey(item.getItemId())) {
            quantities.put(item.getItemId(), item.getQty());
        }

        String brandName = null;
        // Language codes other than "hi", "en" and "mr" fall through to the Gujarati description;
        // only "hi" uses the Hindi brand name.
        if (languageCode.equalsIgnoreCase("hi")) {
            holder.binding.productName.setText(item.getHindiDesc() + " - " + item.getWeight());
            brandName = item.getBrandNameHindi();
        } else if (languageCode.equalsIgnoreCase("en")) {
            holder.binding.productName.setText(item.getProductName() + " - " + item.getWeight());
            brandName = item.getBrandName();
        } else if(languageCode.equalsIgnoreCase("mr")){
            holder.binding.productName.setText(item.getMarathiDesc() + " - " + item.getWeight());
            brandName = item.getBrandName();
        }else {
            holder.binding.productName.setText(item.getGujratiDesc() + " - " + item.getWeight());
            brandName = item.getBrandName();
        }

        if (!TextUtils.isEmpty(brandName)) {
            holder.binding.brand.setText(brandName);
            holder.binding.brand.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the brand's space in the row layout.
            holder.binding.brand.setVisibility(View.INVISIBLE);
        }


        if (TextUtils.isEmpty(item.getMarketPrice()) || item.getMarketPrice().equalsIgnoreCase("null") || item.getMarketPrice().equalsIgnoreCase("0")) {
            holder.binding.margin.setText("0%");
            holder.binding.mktPrice.setVisibility(View.GONE);
            holder.binding.margin.setVisibility(View.GONE);
        } else {
            float marketPrice=Float.parseFloat(item.getMarketPrice());

            float dealerPrice=Float.parseFloat(item.getDealerPrice());
            float gst=Float.parseFloat(item.getGstTaxes());
            float costPrice=dealerPrice+gst;
            // Margin over cost, with tax added to the dealer price: market 120, dealer 90 and GST
            // 10 give cost 100 and (120 − 100) / 100 × 100 = 20, shown as "20%". The cast
            // truncates toward zero, so 0.9 becomes 0 and hides both views.
            float sellMargin = (marketPrice - costPrice) / costPrice * 100f;
            int intSellMargin = (int) sellMargin;
            if (intSellMargin > 0) {
                String strSellMargin = "" + intSellMargin + "%";
                holder.binding.margin.setText(strSellMargin);
                holder.binding.margin.setVisibility(View.VISIBLE);
                holder.binding.mktPrice.setVisibility(View.VISIBLE);
            } else {
                holder.binding.mktPrice.setVisibility(View.GONE);
                holder.binding.margin.setVisibility(View.GONE);
            }
        }

        // Reads back the quantity just set from item.getQty(), so that value must be an integer
        // string.
        int qty=Integer.parseInt(holder.binding.changeQty.getText().toString());
        // A missing market price cannot be parsed; the view is hidden in that case anyway
        if (!TextUtils.isEmpty(item.getMarketPrice()) && !item.getMarketPrice().equalsIgnoreCase("null")) {
            // Shows the market price for the whole quantity: 3 × 40 appends 120.0 to the currency
            // symbol.
            holder.binding.mktPrice.setText(currencySymbol + (qty * Float.parseFloat(item.getMarketPrice())));
        }
        // The strike-through flag is OR-ed in on every bind, so recycled views keep it.
        holder.binding.mktPrice.setPaintFlags(holder.binding.mktPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The price shown is the stored row total, which the quantity handlers replace before they
        // rebind.
        holder.binding.price.setText(AppUtils.formatPrice(Float.parseFloat(item.getTotalAmt())));
        if (!itemTotals.containsKey(item.getItemId())) {
            itemTotals.put(item.getItemId(), item.getTotalAmt());
        }

        // The image path is folder/file under the Firebase Storage root, and Glide loads it into
        // the row.
        StorageReference imageRef = SuperStoreAplication.getInstance().getStorageRoot().child(cartItems.get(pos).getImageFolder()+ "/" + cartItems.get(pos).getImageFile());
        GlideApp.with(holder.binding.productImage.getContext()).load(imageRef).into(holder.binding.productImage);

        // The listeners capture item and pos from this bind; the handlers call
        // notifyDataSetChanged, so every row rebinds and gets fresh listeners.
        holder.binding.increaseQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String savedQty = item.getQty();
                increaseQuantity(holder.binding.changeQty, holder.binding.price, item,caseSize);
                placeOrder(item, caseSize);
                // placeOrder saves no step over the daily limit, so the step is taken back as the
                // reduce button does, which checks the limit again for the quantity left.
                if (!savedQty.equals(item.getQty()) && item.getItemId().equalsIgnoreCase(limitExceededItemId)) {
                    decreaseQuantity(holder.binding.changeQty, holder.binding.price, item, 0, caseSize, pos);
                    placeOrder(item, caseSize);
                }
            }
        });

        holder.binding.reduceQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The minimum is computed at click time from the item's current fields.
                int minQty = computeMinOrderQty(caseSize, item);
                decreaseQuantity(holder.binding.changeQty, holder.binding.price, item, minQty,caseSize,pos);
                placeOrder(item, caseSize);
            }
        });

        holder.binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos was captured at bind time and can be past the end of the list once rows are
                // removed before a rebind.
                if (pos < getCartItems().size()) {
                    removeItem(item, pos);
                }

            }

        });

    }

    /**
     * Subtracts the row's stored total from the subtotal and deletes the order row. It then drops
     * the id from quantities, from the list and from the saved SKU map, stores the new total and
     * count, and rebinds.
     */
    public final void removeItem(final CacheMyCart item, final  int pos) {
        if (!TextUtils.isEmpty(limitExceededItemId) && limitExceededItemId.equalsIgnoreCase(item.getItemId())) {
            ((MyCartActivity) context).maxQtyReached = false;
        }
        final float itemTotalAmount=Float.parseFloat(this.cartItems.get(pos).getTotalAmt());
        subtotal=subtotal-itemTotalAmount;

        // A result at or below zero is reset to 0 and shown as a plain "0" instead of a formatted
        // price.
        if (subtotal > 0.0f) {
            this.subtotalView.setText( AppUtils.formatPrice(subtotal));
        } else {
            subtotal = 0.0f;
            this.subtotalView.setText(String.valueOf(0));
        }
        dbHelper.deleteOrder(item);
        ((MyCartActivity) context).setCartItems(cartItems);
        ((MyCartActivity) context).updateCartCount();
        quantities.remove(item.getItemId());
        if (pos ==0) {
            dbHelper.deleteOrder(item);
            cartItems.remove(0);
        } else {
            cartItems.remove(pos);
        }
        // run() is called directly below, so this body runs at once on the calling thread.
        Runnable rn = new Runnable() {
            public void run() {

                HashMap<String,Sku_Stock> skuIds=((MyCartActivity)context).loadSkuList();
                skuIds.remove(item.getItemId());
                // An empty SKU map removes the "skulist" key instead of saving an empty map.
                if(skuIds.size()==0)
                {
                    preferencesEditor.remove("skulist").apply();
                }
                else
                {
                    ((MyCartActivity)context).saveSkuList(skuIds);
                }
            }
        };
        rn.run();
        itemCountView.setText(String.valueOf(cartItems.size()));
        // Both values are stored as strings; the count is the list size after the removal.
        PreferenceStore.saveString("TOTAL_AMOUNT", String.valueOf(subtotal));
        PreferenceStore.saveString("NO_OF_PRODUCTS", "" + cartItems.size());
        ((MyCartActivity) context).setCartItems(cartItems);
        ((MyCartActivity) context).updateCartCount();
        notifyDataSetChanged();
    }

    /**
     * Returns the minimum order in units. Non-digit characters are stripped before parsing, so "2
     * Bag" gives 2 and "1.5 kg" gives 15. With a case size, or with a "Bag" minimum, that number
     * is used as is. Otherwise it is divided by the weight's digits using integer division: "10
     * kg" over "5 kg" gives 2, and 10 over 3 gives 3. A minimum or weight with no digits throws
     * NumberFormatException, and a weight whose digits are zero throws ArithmeticException.
     */
    public final int computeMinOrderQty(String caseSize, CacheMyCart item) {
        int minQty = Integer.parseInt(item.getMinOrderQty().replaceAll("[^0-9]", ""));
        if (TextUtils.isEmpty(caseSize)) {
            if (item.getMinOrderQty().contains("Bag")) {
                minQty = Integer.parseInt(item.getMinOrderQty().replaceAll("[^0-9]", ""));
            } else {
                int min = Integer.parseInt(item.getMinOrderQty().replaceAll("[^0-9]", ""));
                int wt = Integer.parseInt(item.getWeight().replaceAll("[^0-9]", ""));
                minQty = min / wt;
            }
        }
        return minQty;
    }

    /**
     * Adds the cart quantity to the quantities in this item's order history and checks the running
     * total against the max order limit. Exceeding it shows a toast, sets the limit flag and
     * returns without saving. Otherwise the row is saved with status "Order" and a limit flag this
     * item raised is cleared.
     */
    public final void placeOrder(CacheMyCart item,String caseSize)
    {
        // Refreshes the subtotal text that the quantity handlers just changed.
        subtotalView.setText(AppUtils.formatPrice(subtotal));
        quantities.put(item.getItemId(), item.getQty());
        Cursor cursor = dbHelper.getOrderHistoryByItem(item.getItemId());
        if (cursor != null && cursor.getCount() > 0) {
            float qty=0.0f;
            // Accumulates history rows in cursor order, truncating to int after each one. A row's
            // check therefore sees only the rows read so far. The "Order" row is this cart line,
            // already counted by the new quantity.
            int totalQty = Integer.parseInt(item.getQty());
            // The last two characters of the weight serve as the unit in the first toast, such as
            // "kg" from "2 kg".
            int weightLength = item.getWeight().length();
            while (cursor.moveToNext()) {
                qty=Float.parseFloat(cursor.getString(cursor.getColumnIndex("qty")));
                String status = cursor.getString(cursor.getColumnIndex("status"));
                if (!status.equalsIgnoreCase("Order")) totalQty=(int)(totalQty+qty);

                if (status.equalsIgnoreCase("Order")) {
                    if (!TextUtils.isEmpty(item.getMaxOrderQty())) {
                        float maxOrderWt = 0.0f;
                        // Without a case size, the maximum is turned into units by the weight's
                        // digits: max "10 kg" over weight "2 kg" gives 5.0. With a cart quantity
                        // of 3 and an earlier "Ordered" row of 3, the total of 6 exceeds 5.0, and
                        // the toast ends "is 5.0kg".
                        if (TextUtils.isEmpty(caseSize)) {
                            float maxOrder = Float.parseFloat(item.getMaxOrderQty().replaceAll("[^0-9]", ""));
                            float wt = Float.parseFloat(item.getWeight().replaceAll("[^0-9]", ""));
                            maxOrderWt = maxOrder / wt;
                        } else {
                            maxOrderWt = Float.parseFloat(item.getMaxOrderQty().replaceAll("[^0-9]", ""));
                        }
                        if (totalQty > maxOrderWt) {
                            Toast.makeText(context, "Maximum Daily Order Limit For " +
                                            item.getProductName() + " is " + maxOrderWt + item.getWeight().substring(weightLength-2, weightLength),
                                    Toast.LENGTH_SHORT).show();
                            // Returning here skips the save below; the item and quantities already
                            // hold the new quantity.
                            limitExceededItemId = item.getItemId();
                            ((MyCartActivity) context).maxQtyReached = true;
                            cursor.close();
                            return;
                        }
                    }
                } else if (status.equalsIgnoreCase("Ordered") ||
                        status.equalsIgnoreCase("Processed") ||
                        status.equalsIgnoreCase("Shipped") ||
                        status.equalsIgnoreCase("Delivered")) {
                    // Rows with status "Ordered", "Processed", "Shipped" or "Delivered" get the
                    // same check at their point in the loop; rows of any other status add to the
                    // total but are never checked.
                    if (!TextUtils.isEmpty(item.getMaxOrderQty())) {
                        float maxOrderWt = 0.0f;
                        if (TextUtils.isEmpty(caseSize)) {
                            float maxOrder = Float.parseFloat(item.getMaxOrderQty().replaceAll("[^0-9]", ""));
                            float wt = Float.parseFloat(item.getWeight().replaceAll("[^0-9]", ""));
                            maxOrderWt = maxOrder / wt;
                        } else {
                            maxOrderWt = Float.parseFloat(item.getMaxOrderQty().replaceAll("[^0-9]", ""));
                        }
                        if (totalQty > maxOrderWt) {
                            Toast.makeText(context, "Maximum Daily Order Limit For " +
                                            item.getWeight() + " is " + maxOrderWt + item.getWeight().substring(item.getWeight().length()-2),
                                    Toast.LENGTH_SHORT).show();
                            limitExceededItemId = item.getItemId();
                            ((MyCartActivity) context).maxQtyReached = true;
                            cursor.close();
                            return;
                        }
                    }
                }
            }
        }
        // Within the limit again, a flag this item raised is cleared.
        if (!TextUtils.isEmpty(limitExceededItemId) && limitExceededItemId.equalsIgnoreCase(item.getItemId())) {
            ((MyCartActivity) context).maxQtyReached = false;
            limitExceededItemId = null;
        }
        PreferenceStore.saveString("NO_OF_PRODUCTS", "" + cartItems.size());
        // Inserts or updates this item's row with status "Order", which is the status the loop
        // above treats as the current cart line.
        dbHelper.updateOrInsertOrder(item, "Order");
        AppLogger.info("MyCartAdapter", "okButtonClicked::grandTotal=" + subtotal);
        cursor.close();
        ((MyCartActivity) context).updateCartCount();
        ((MyCartActivity) context).setCartItems(cartItems);
    }

    /**
     * caseSize comes from the click handler. This adds one unit, which is
     * refused with a toast above the maximum; without a case size, the maximum is converted to
     * units by weight.
     */
    public final void increaseQuantity(final TextView qtyTxt, final TextView priceTxt,final CacheMyCart item,String caseSize) {
        float dealerPrice=Float.parseFloat(item.getDealerPrice());
        // Starts from the quantity shown in the view, not from the item.
        int qty = Integer.parseInt(qtyTxt.getText().toString());
        qty = qty + 1;
        if (!TextUtils.isEmpty(item.getMaxOrderQty())) {
            // Max "6 kg" with weight "2 kg" and no case size gives 3.0 units, so a step from 3 to
            // 4 is refused; with a case size, the max's digits are already the unit count.
            float maxQty = Float.parseFloat(item.getMaxOrderQty().replaceAll("[^0-9]", ""));
            if (TextUtils.isEmpty(caseSize)) {
                float unit = Float.parseFloat(item.getWeight().replaceAll("[^0-9]", ""));
                maxQty = maxQty / unit;
            }
            if (qty > maxQty) {
                Toast.makeText(context, "Can't order more than Max Order Quantity", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The row total is recomputed in full for the new quantity, and the subtotal moves by the
        // row's change, so it stays the sum of the rows.
        float newPrice = (dealerPrice * (float) qty)+AppUtils.calculateCartCharges(item,""+qty,caseSize);
        subtotal+=newPrice-Float.parseFloat(item.getTotalAmt());
        // Stored as the float's string form, such as "200.5".
        PreferenceStore.saveString("TOTAL_AMOUNT", String.valueOf(subtotal));
        qtyTxt.setText(String.valueOf(qty));
        item.setOrderQty(qtyTxt.getText().toString());
        item.setQty(qtyTxt.getText().toString());
        item.setTotalAmt(String.valueOf(newPrice));
        // The rebind redraws the price view from the new total amount.
        this.notifyDataSetChanged();
    }

    /**
     * Steps one unit down unless the shown quantity is already at or below minQty: minQty 2
     * refuses at 2 and allows 3 to 2. The increase handler passes 0, so any positive quantity can
     * step back. A shown quantity of 0 or less removes the row instead.
     */
    public final void decreaseQuantity(TextView qtyTxt, TextView priceTxt, CacheMyCart item,final int minQty,String caseSize, final int position) {
        int qty = Integer.parseInt(qtyTxt.getText().toString());
        float dealerPrice=Float.parseFloat(item.getDealerPrice());

        if (qty > 0) {
            if (qty <= minQty) {
                Toast.makeText(context, "Can't order less than Min Order Quantity", Toast.LENGTH_SHORT).show();
                return;
            }
            qty = qty - 1;
            // A dealer price of 50 at quantity 2 gives 100 plus the AppUtils cart charges for "2"
            // and the case size.
            float newPrice =(dealerPrice * (float) qty)+AppUtils.calculateCartCharges(item,""+qty,caseSize);
            // As in increaseQuantity, the subtotal moves by the row's change.
            subtotal+=newPrice-Float.parseFloat(item.getTotalAmt());
            PreferenceStore.saveString("TOTAL_AMOUNT", String.valueOf(subtotal));
            qtyTxt.setText(String.valueOf(qty));
            item.setOrderQty(qtyTxt.getText().toString());
            item.setQty(qtyTxt.getText().toString());
            item.setTotalAmt(String.valueOf(newPrice));
            this.notifyDataSetChanged();
        } else {
            removeItem(item,position);
        }

    }

    /**
     * binding stays null until onCreateViewHolder calls setBinding, right after construction.
     */
    public class CartViewHolder extends RecyclerView.ViewHolder {
        public CartItemBinding binding;

        public CartViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(CartItemBinding binding) {
            this.binding = binding;
        }
    }
}
