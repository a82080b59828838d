/*
 * Binds a list of products to card views in a RecyclerView, choosing name and brand text by a
 * language code and deriving a percent-off label from market, dealer and GST prices.
 * onCreateViewHolder inflates a card binding and stores it on the holder, and onBindViewHolder
 * reads and writes every view through that stored binding. The Rs and off strings are resolved
 * once in the constructor and reused on every bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

import java.util.List;

/**
 * Read-only product cards: cart, quantity and view buttons are always hidden, and the price row
 * shows either a discount or the plain dealer price.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {
    /**
     * Every element must be a Product; onBindViewHolder casts without checking, so any other type
     * throws ClassCastException.
     */
    public List<Object> items;
    public String language = "";
    public String rsText;
    public String offText;

    public ProductAdapter(final Context context, final List<Object> items, final String language) {
        super();
        this.items = items;
        // Must be non-null, since onBindViewHolder calls equalsIgnoreCase on it; any code other
        // than hi, gu or mr falls back to the English fields.
        this.language = language;
        this.rsText = context.getResources().getString(R.string.Rs);
        this.offText = context.getResources().getString(R.string.off);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder viewHolder, final int position) {
        final Product product = (Product) items.get(position);
        String hindiBrand;
        String marathiBrand;
        String gujaratiBrand;
        // Each brand field that is null or empty becomes an empty string; the long descriptions
        // get no such handling.
        if (TextUtils.isEmpty(product.getBrand_hindi())) {
            hindiBrand = "";
        } else {
            hindiBrand = product.getBrand_hindi();
        }
        if (TextUtils.isEmpty(product.getBrand_marathi())) {
            marathiBrand = "";
        } else {
            marathiBrand = product.getBrand_marathi();
        }
        if (TextUtils.isEmpty(product.getBrand_gujrati())) {
            gujaratiBrand = "";
        } else {
            gujaratiBrand = product.getBrand_gujrati();
        }
        String brand;
        if (TextUtils.isEmpty(product.getBrand())) {
            brand = "";
        } else {
            brand = product.getBrand();
        }
        if (this.language.equalsIgnoreCase("hi")) {
            viewHolder.getBinding().productNameTv.setText(product.getLong_description_hindi());
            viewHolder.getBinding().brandTv.setText(hindiBrand);
        } else if (this.language.equalsIgnoreCase("gu")) {
            viewHolder.getBinding().productNameTv.setText(product.getLong_description_gujarati());
            viewHolder.getBinding().brandTv.setText(gujaratiBrand);
        } else if (this.language.equalsIgnoreCase("mr")) {
            viewHolder.getBinding().productNameTv.setText(product.getLong_description_marathi());
            viewHolder.getBinding().brandTv.setText(marathiBrand);
        } else {
            viewHolder.getBinding().productNameTv.setText(product.getLong_description());
            viewHolder.getBinding().brandTv.setText(brand);
        }
        String marginText;
        // An empty, "null" or "0" market price skips the discount, and marginText stays "0".
        if (!TextUtils.isEmpty(product.getMarket_price()) && !product.getMarket_price().equalsIgnoreCase("null") && !product.getMarket_price().equalsIgnoreCase("0")) {
            // Example: market 110, dealer 80, GST 10 gives saving 110 - 90 = 20 and priceWithGst
            // 120, so percentOff is (int) 16.67 = 16 and marginText becomes "16% " plus offText. A
            // non-numeric dealer, GST or market price throws NumberFormatException here.
            final float saving = Float.valueOf(product.getMarket_price()) - (Float.parseFloat(product.getDealer_price()) + Float.parseFloat(product.getGst_charge()));
            final float priceWithGst = Float.valueOf(product.getMarket_price()) + Float.parseFloat(product.getGst_charge());
            // The cast truncates toward zero, so a saving under 1% yields 0 and leaves marginText
            // at "0".
            final int percentOff = (int)(saving / priceWithGst * 100.0f);
            marginText = "0";
            if (percentOff > 0) {
                marginText = percentOff + "" + "% " + this.offText;
            }
            // Binding writes back to the Product here, and only when a usable market price exists.
            product.setOfferPriceLayout(false);
        } else {
            marginText = "0";
        }
        viewHolder.getBinding().marginTv.setText(marginText);
        viewHolder.getBinding().mktPriceTv.setText(product.getMarket_price());
        // A real label starts with a positive digit, so a leading '0' means no discount: the
        // struck market price and the label are hidden and only the dealer price shows.
        if (marginText.charAt(0) == '0') {
            viewHolder.getBinding().mktPriceTv.setVisibility(View.GONE);
            viewHolder.getBinding().marginTv.setVisibility(View.GONE);
            viewHolder.getBinding().distributorPriceTv.setText(this.rsText + product.getDealer_price());
        } else {
            viewHolder.getBinding().marginTv.setVisibility(View.VISIBLE);
            viewHolder.getBinding().mktPriceTv.setVisibility(View.VISIBLE);
            // Strike through the market price
            viewHolder.getBinding().mktPriceTv.setPaintFlags(viewHolder.getBinding().mktPriceTv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.getBinding().distributorPriceTv.setText(this.rsText + product.getDealer_price());
        }
        viewHolder.getBinding().qtyLayout.setVisibility(View.GONE);
        viewHolder.getBinding().addToCartBtn.setVisibility(View.GONE);
        viewHolder.getBinding().viewProductsBtn.setVisibility(View.GONE);
        AppUtils.loadProductImage(product, viewHolder.getBinding().productImage, product.getImage());
    }

    @Override
    public ProductViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        // Inflated without attaching, because the RecyclerView adds item views itself.
        final ProductsScreenBinding binding = ProductsScreenBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        final ProductViewHolder productViewHolder = new ProductViewHolder(binding.getRoot());
        // The binding is set after construction, so getBinding returns null until this call;
        // onBindViewHolder relies on it being set here.
        productViewHolder.setBinding(binding);
        return productViewHolder;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductsScreenBinding binding;

        public ProductViewHolder(View view) {
            super(view);
        }

        public ProductsScreenBinding getBinding() {
            return this.binding;
        }

        public void setBinding(ProductsScreenBinding binding) {
            this.binding = binding;
        }
    }
}
