/*
 * Shows wallet transactions in a RecyclerView, one TransactionItemBinding per row. The constructor
 * reads the currency symbol and the two amount colors once; onCreateViewHolder inflates a row and
 * stores its binding in the holder, and onBindViewHolder fills it, choosing between an order view
 * and a reward view by whether the transaction has a reward amount.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {

    public Context context;
    public List<WalletTransaction> items;
    public String currencySymbol = "";

    /**
     * Colors for credited and debited amounts, chosen by the sign character of the wallet amount.
     */
    public int positiveColor, negativeColor;

    public TransactionAdapter(Context context, List<WalletTransaction> items) {
        this.context = context;
        this.items = items;
        currencySymbol = context.getString(R.string.Rs);
        positiveColor = context.getResources().getColor(R.color.green);
        negativeColor = context.getResources().getColor(R.color.red);
    }

    /**
     * Replaces the list and redraws every row; items must be non-null, since getItemCount calls
     * size on it.
     */
    public void setItems(List<WalletTransaction> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TransactionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach false gives the row proper layout params and leaves attaching
        // it to the RecyclerView.
        TransactionItemBinding binding = TransactionItemBinding.inflate(LayoutInflater.from(context), parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(TransactionAdapter.ViewHolder holder, int position) {
        WalletTransaction walletTransaction = items.get(position);
        holder.binding.orderIdTv.setText(walletTransaction.getOrder_id());
        String rewardAmount = walletTransaction.getReward_amount();
        String transDate = AppUtils.formatDateTime(walletTransaction.getTransaction_date());
        // A missing reward, including the literal text "null", shows the order id, date and wallet
        // amount and hides the three reward views; any other value shows the reward and hides
        // those three. Both branches set all six visibilities, so a recycled row never keeps the
        // previous row's layout.
        if (TextUtils.isEmpty(rewardAmount) || rewardAmount.equalsIgnoreCase("null")) {
            holder.binding.orderIdTv.setVisibility(View.VISIBLE);
            holder.binding.dateTv.setVisibility(View.VISIBLE);
            holder.binding.walletAmountTv.setVisibility(View.VISIBLE);

            holder.binding.rewardAmountTv.setVisibility(View.GONE);
            holder.binding.rewardLabel.setVisibility(View.GONE);
            holder.binding.rewardIcon.setVisibility(View.GONE);
        } else {
            holder.binding.rewardAmountTv.setText(rewardAmount);
            holder.binding.orderIdTv.setVisibility(View.GONE);
            holder.binding.dateTv.setVisibility(View.GONE);
            holder.binding.walletAmountTv.setVisibility(View.GONE);

            holder.binding.rewardAmountTv.setVisibility(View.VISIBLE);
            holder.binding.rewardLabel.setVisibility(View.VISIBLE);
            holder.binding.rewardIcon.setVisibility(View.VISIBLE);

        }
        // The date text is set in both branches, even when dateTv is hidden.
        holder.binding.dateTv.setText(transDate);
        // The first character of the wallet amount is its sign.
        if (walletTransaction.getWallet_amt().charAt(0) == '+') {
            holder.binding.walletAmountTv.setTextColor(positiveColor);
        } else {
            holder.binding.walletAmountTv.setTextColor(negativeColor);
        }
        holder.binding.detailsTv.setText(walletTransaction.getDetails());
        // Drops the sign character, so "+50" shows as the currency symbol followed by "50".
        holder.binding.walletAmountTv.setText(currencySymbol + walletTransaction.getWallet_amt().substring(1));
    }

    /**
     * binding stays null until setBinding, which onCreateViewHolder calls right after building the
     * holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TransactionItemBinding binding;

        public ViewHolder(View view) {
            super(view);
        }

        public void setBinding(TransactionItemBinding binding) {
            this.binding = binding;
        }
    }
}
