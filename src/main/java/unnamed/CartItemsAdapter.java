/*
 * Shows one row per product in cartItems, pairing each with the Orders entry of the same item id
 * for its quantity. onCreateViewHolder inflates name_qty_rv_item, the holder finds its two text
 * views, and onBindViewHolder fills them. Both lists are held by reference, so changes to them
 * show only after the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;
import com.belmeria.superstore.firebase.Orders;

import java.util.List;

/**
 * Lists an order's items in OrderDetailsBottomSheet: each product's name and the quantity its order
 * line holds, after the given header (e.g. "Qty : ").
 */
public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.ItemHolder> {

    public List<Product> cartItems;
    /**
     * Searched by item id rather than by position, so its order and length need not match
     * cartItems.
     */
    public List<Orders> orders;
    /**
     * Kept as the sheet passes it; the rows look the same on and off the checkout screen.
     */
    public boolean isCheckoutScreen;
    public String qtyHeader;

    public CartItemsAdapter(List<Product> cartItems, List<Orders> orders, boolean isCheckoutScreen,
                            String qtyHeader) {
        this.cartItems = cartItems;
        this.orders = orders;
        this.isCheckoutScreen = isCheckoutScreen;
        this.qtyHeader = qtyHeader;
    }

    @Override
    public int getItemCount() {
        // The row count follows cartItems alone; orders without a matching product are never
        // shown.
        return cartItems.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.name_qty_rv_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Product product = cartItems.get(position);
        holder.nameView.setText(product.getItem_description1());
        // The quantity comes from the order line with the same item id; none leaves it blank.
        String qty = "";
        for (Orders order : orders) {
            // The order's id is turned into a string and compared exactly: 42 matches "42" but not
            // "042" or " 42". The first match wins.
            if (String.valueOf(order.getItem_id()).equals(product.getItem_id())) {
                qty = order.getOrder_qty();
                break;
            }
        }
        // With no match, the row reads only the header, e.g. "Qty : ".
        holder.qtyView.setText(qtyHeader + qty);
    }

    /**
     * Found by the IDs nameTv and qtyTv.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView qtyView;

        public ItemHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameTv);
            qtyView = itemView.findViewById(R.id.qtyTv);
        }
    }
}
