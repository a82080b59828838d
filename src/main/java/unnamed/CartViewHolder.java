/*
 * RecyclerView holder for a cart row. The adapter must call setBinding right after construction,
 * because getBinding returns null until then.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CartViewHolder extends RecyclerView.ViewHolder {
    public OrderDetailsBinding binding;


    public CartViewHolder(View itemView) {super(itemView); }

    public OrderDetailsBinding getBinding() {
        return binding;
    }

    public void setBinding(OrderDetailsBinding binding) {
        this.binding = binding;
    }
}
