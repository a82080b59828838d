package unnamed;

import android.content.Context;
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
    public List<Object> items;
    public String language = "";
    public String rsText;
    public String offText;

    public ProductAdapter(final Context context, final List<Object> items, final String language) {
        super();
        this.items = items;
        this.language = language;
        // The currency prefix and the "off" label are read once here, so new resources need a new
        // adapter.
        this.rsText = context.getResources().getString(R.string.Rs);
        this.offText = context.getResources().getString(R.string.off);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder viewHolder, final int position) {
        // Every item must be a Product, or this cast throws ClassCastException.
        final Product object = (Product) items.get(position);
        String s;
        String s2;
        String s3;
        if (TextUtils.isEmpty(object.getBrand_hindi())) {
            s = "";
        } else {
            s = object.getBrand_hindi();
        }
        if (TextUtils.isEmpty(object.getBrand_marathi())) {
            s2 = "";
        } else {
            s2 = object.getBrand_marathi();
        }
        if (TextUtils.isEmpty(object.getBrand_gujrati())) {
            s3 = "";
        } else {
            s3 = object.getBrand_gujrati();
        }
        String brand;
        if (TextUtils.isEmpty(object.getBrand())) {
            brand = "";
        } else {
            brand = object.getBrand();
        }
        // Codes match ignoring case; any code other than hi, gu or mr, including empty, uses the
        // default-language fields.
        if (this.language.equalsIgnoreCase("hi")) {
            viewHolder.getBinding().productNameTv.setText(object.getLong_description_hindi());
            viewHolder.getBinding().brandTv.setText(s);
        } else if (this.language.equalsIgnoreCase("gu")) {
            viewHolder.getBinding().productNameTv.setText(object.getLong_description_gujarati());
            viewHolder.getBinding().brandTv.setText(s3);
        } else if (this.language.equalsIgnoreCase("mr")) {
            viewHolder.getBinding().productNameTv.setText(object.getLong_description_marathi());
            viewHolder.getBinding().brandTv.setText(s2);
        } else {
            viewHolder.getBinding().productNameTv.setText(object.getLong_description());
            viewHolder.getBinding().brandTv.setText(brand);
        }
        String s4;
        // An empty, "null" or "0" market price skips the discount, and s4 stays "0".
        if (!TextUtils.isEmpty(object.getMarket_price()) && !object.getMarket_price().equalsIgnoreCase("null") && !object.getMarket_price().equalsIgnoreCase("0")) {
            // Example: market 100, dealer 70, GST 10 gives (100 - 80) / (100 + 10) * 100 = 18.18,
            // truncated to 18. Dealer price and GST must parse as floats, or NumberFormatException
            // is thrown.
            final float n = Float.valueOf(object.getMarket_price()) - (Float.parseFloat(object.getDealer_price()) + Float.parseFloat(object.getGst_charge()));
            final float n2 = Float.valueOf(object.getMarket_price()) + Float.parseFloat(object.getGst_charge());
            final int n3 = (int)(n / n2 * 100.0f);
            s4 = "0";
            // A zero or negative margin keeps "0", so no discount is shown.
            if (n3 > 0) {
                s4 = n3 + "" + "% " + this.offText;
            }
            object.setOfferPriceLayout(false);
        } else {
            s4 = "0";
        }
        viewHolder.getBinding().marginTv.setText(s4);
        viewHolder.getBinding().mktPriceTv.setText(object.getMarket_price());
        // A leading '0' means no discount, since a positive percentage never starts with 0.
        if (s4.charAt(0) == '0') {
            // Both branches set visibility because bound views are reused for other rows.
            viewHolder.getBinding().mktPriceTv.setVisibility(View.GONE);
            viewHolder.getBinding().marginTv.setVisibility(View.GONE);
            viewHolder.getBinding().distributorPriceTv.setText(this.rsText + object.getDealer_price());
        } else {
            viewHolder.getBinding().marginTv.setVisibility(View.VISIBLE);
            viewHolder.getBinding().mktPriceTv.setVisibility(View.VISIBLE);
            // 0x10 strikes through the market price
            viewHolder.getBinding().mktPriceTv.setPaintFlags(viewHolder.getBinding().mktPriceTv.getPaintFlags() | 0x10);
            viewHolder.getBinding().distributorPriceTv.setText(this.rsText + object.getDealer_price());
        }
        viewHolder.getBinding().qtyLayout.setVisibility(View.GONE);
        viewHolder.getBinding().addToCartBtn.setVisibility(View.GONE);
        viewHolder.getBinding().viewProductsBtn.setVisibility(View.GONE);
        AppUtils.loadProductImage(object, viewHolder.getBinding().productImage, object.getImage());
    }

    @Override
    public ProductViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // attachToParent is false because RecyclerView adds item views itself.
        final ProductsScreenBinding inflate = ProductsScreenBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        final ProductViewHolder productViewHolder = new ProductViewHolder(inflate.getRoot());
        productViewHolder.setBinding(inflate);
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
