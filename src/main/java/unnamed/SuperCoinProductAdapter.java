/*
 * Lists reward products as rows and tracks how many of each the user picks against a fixed coin
 * balance. onBindViewHolder fills a row and wires its + and − buttons. Both buttons change
 * selectedQty, then recompute the coins left over all products with getCoinsLeft and pass that
 * number to the CoinSelectionListener. selectedQty is the only store of picks, so getQty and
 * getCoinsLeft read it rather than the row views, and a row rebound after scrolling shows its
 * saved quantity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

/**
 * Rows of the SUPER COINS products (ProductItemHolder, fragment_super_coin_product_rv_items): name,
 * MRP, coins needed and a quantity stepper. Picked quantities stay in selectedQty, and a step up is
 * refused when the coins left would go below zero.
 */
public class SuperCoinProductAdapter extends RecyclerView.Adapter<SuperCoinProductAdapter.ViewHolder> {

    public Context context;
    public List<Object> products;
    public CoinSelectionListener listener;
    /**
     * Starting coins; getCoinsLeft subtracts the picks from it and never changes it.
     */
    public int coinBalance;
    /**
     * Picked quantity per item_id.
     */
    public HashMap<String, Integer> selectedQty = new HashMap<>();

    public SuperCoinProductAdapter(Context context, List<Object> products, int coinBalance, CoinSelectionListener listener) {
        this.context = context;
        this.products = products;
        this.coinBalance = coinBalance;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProductItemHolder holder = ProductItemHolder.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The list is typed Object, so every entry must be a Product or this cast throws
        // ClassCastException.
        final Product product = (Product) products.get(position);
        holder.binding.productNameTextView.setText(product.getItem_description1());
        holder.binding.mrpTextView.setText(product.getMarket_price());
        holder.binding.coinsTextView.setText(String.valueOf(product.getSuper_coins()));
        holder.binding.qtyButton.setText(String.valueOf(getQty(product)));
        AppUtils.loadProductImage(product, holder.binding.imageView, product.getImage());

        holder.binding.increaseQtyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check counts picks in every row, not just this one: with a balance of 100,
                // three picks of a 30-coin item leave 10, and the next + on any item costing more
                // than 10 shows the toast and changes nothing.
                if (getCoinsLeft() - product.getSuper_coins() < 0) {
                    Toast.makeText(context, "Not enough super coins", Toast.LENGTH_SHORT).show();
                    return;
                }
                int qty = getQty(product) + 1;
                selectedQty.put(product.getItem_id(), qty);
                // Only this row's label is refreshed; no other row's quantity changed, so no other
                // row needs redrawing.
                holder.binding.qtyButton.setText(String.valueOf(qty));
                listener.onCoinsChanged(getCoinsLeft());
            }
        });

        holder.binding.reduceQtyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = getQty(product) - 1;
                // At 0, getQty gives 0, so − yields −1 and is ignored, which keeps quantities from
                // going negative.
                if (qty < 0) {
                    return;
                }
                // Removing the key rather than storing 0 keeps the map to items with a positive
                // pick.
                if (qty == 0) {
                    selectedQty.remove(product.getItem_id());
                } else {
                    selectedQty.put(product.getItem_id(), qty);
                }
                holder.binding.qtyButton.setText(String.valueOf(qty));
                listener.onCoinsChanged(getCoinsLeft());
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * An item_id with no key means nothing picked, so 0 is returned in place of null.
     */
    public final int getQty(Product product) {
        Integer qty = selectedQty.get(product.getItem_id());
        return qty == null ? 0 : qty;
    }

    /**
     * The balance less the coins of every picked quantity.
     */
    public int getCoinsLeft() {
        int spent = 0;
        for (Object object : products) {
            Product product = (Product) object;
            // Example: picks of 2 × 25 coins and 1 × 40 coins make spent 90, so a balance of 100
            // leaves 10.
            spent += getQty(product) * product.getSuper_coins();
        }
        return coinBalance - spent;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ProductItemHolder binding;

        public ViewHolder(ProductItemHolder binding) {
            super(binding.getCardView());
            this.binding = binding;
        }
    }

    public interface CoinSelectionListener {
        void onCoinsChanged(int coinsLeft);
    }
}
