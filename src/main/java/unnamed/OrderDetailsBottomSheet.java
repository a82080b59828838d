/*
 * Shows a bottom sheet that lists order items in a RecyclerView. It has two modes: a checkout mode
 * with a confirm button, and a read-only mode titled as free gift order details. newInstance
 * stores the mode in the arguments Bundle. The orders and cart item lists must be set through
 * their setters before the view is created, because onCreateView passes them straight to
 * CartItemsAdapter. On confirm, the parent fragment is notified through ParentCallbackListener,
 * and then the sheet dismisses itself.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belmeria.superstore.R;
import com.belmeria.superstore.firebase.Orders;

import java.util.List;

public class OrderDetailsBottomSheet extends BottomSheetDialogFragment {

    /**
     * Held only in memory, not in the arguments Bundle, so a fragment that the system recreates
     * starts with these lists null.
     */
    public List<Orders> orders;
    public List<Product> cartItems;

    public void setOrders(List<Orders> orders) {
        this.orders = orders;
    }

    public void setCartItems(List<Product> cartItems) {
        this.cartItems = cartItems;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        OrderDetailsSheetBinding binding = OrderDetailsSheetBinding.inflate(inflater);

        // The flag is set by newInstance. Without arguments, this call throws a
        // NullPointerException.
        boolean isCheckoutScreen = getArguments().getBoolean("IS_CHECKOUT_SCREEN");

        // In non-checkout mode the confirm button is hidden, so its listener below can fire only
        // at checkout.
        if (!isCheckoutScreen) {
            binding.confirmBtn.setVisibility(View.GONE);
            binding.titleTv.setText(R.string.free_gift_order_details);
            binding.dismissBtn.setText(getText(R.string.close));
        }

        String qtyHeader = getResources().getString(R.string.qty) + " : ";
        CartItemsAdapter cartItemsAdapter = new CartItemsAdapter(cartItems, orders, isCheckoutScreen, qtyHeader);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        binding.itemsRecyclerView.addItemDecoration(dividerItemDecoration);
        binding.itemsRecyclerView.setAdapter(cartItemsAdapter);

        binding.dismissBtn.setOnClickListener(view -> {
            dismiss();
        });

        // getParentFragment() must return a fragment that implements ParentCallbackListener.
        // Otherwise the cast or the onConfirm call throws before dismiss runs.
        binding.confirmBtn.setOnClickListener(view -> {
            ((ParentCallbackListener) getParentFragment()).onConfirm();
            dismiss();
        });
        return binding.getRoot();
    }

    /**
     * Use this rather than the bare constructor, so that onCreateView finds IS_CHECKOUT_SCREEN in
     * the arguments.
     */
    public static OrderDetailsBottomSheet newInstance(boolean isCheckoutScreen) {

        OrderDetailsBottomSheet orderDetailsBottomSheet = new OrderDetailsBottomSheet();
        Bundle args = new Bundle();
        args.putBoolean("IS_CHECKOUT_SCREEN", isCheckoutScreen);
        orderDetailsBottomSheet.setArguments(args);
        return orderDetailsBottomSheet;

    }
}
