/*
 * Displays a list of coin transactions, one row each. onCreateViewHolder inflates the row layout,
 * and the ViewHolder looks up its five text views once. onBindViewHolder then only writes the
 * values for the given position into those views. getItemCount returns the list size, so the list
 * must not be null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

import java.util.List;

/**
 * Shows one SuperCoinTransaction per row (super_coin_transaction_item): activity type, coins,
 * order id, date and, when set, the expiry date.
 */
public class SuperCoinTransactionAdapter extends RecyclerView.Adapter<SuperCoinTransactionAdapter.ViewHolder> {

    public Context context;
    public List<SuperCoinTransaction> items;

    public SuperCoinTransactionAdapter(Context context, List<SuperCoinTransaction> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.super_coin_transaction_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position runs from 0 to items.size() − 1, the range getItemCount sets.
        SuperCoinTransaction transaction = items.get(position);
        holder.activityTypeText.setText(transaction.getActivity_type());
        holder.coinsText.setText(transaction.getSuper_coins());
        holder.orderIdText.setText(transaction.getOrder_id());
        holder.dateText.setText(transaction.getTransaction_date());
        // Recycled rows keep their old visibility, so both cases are set.
        if (TextUtils.isEmpty(transaction.getExpiry_date())) {
            holder.expiryDateText.setVisibility(View.GONE);
        } else {
            holder.expiryDateText.setVisibility(View.VISIBLE);
            // The label prefix is added here, so the stored expiry date is shown exactly as given
            // after it.
            holder.expiryDateText.setText("Expires on " + transaction.getExpiry_date());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView activityTypeText, coinsText, orderIdText, dateText, expiryDateText;

        public ViewHolder(View itemView) {
            // The lookups run once per inflated row, not on every bind. A view missing from the
            // layout leaves its field null, and the first setText on that field fails.
            super(itemView);
            activityTypeText = itemView.findViewById(R.id.activityTypeTv);
            coinsText = itemView.findViewById(R.id.coinsTv);
            orderIdText = itemView.findViewById(R.id.orderIdTv);
            dateText = itemView.findViewById(R.id.dateTv);
            expiryDateText = itemView.findViewById(R.id.expiryDateTv);
        }
    }
}
