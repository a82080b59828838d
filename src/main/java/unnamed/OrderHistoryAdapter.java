/*
 * Shows orders in a RecyclerView, one row per entry in the list passed in. For each row,
 * onBindViewHolder reads the order number, amounts, status and dates and formats them into the
 * row's text views. It also picks a status icon and colour, and sets a click handler that reports
 * the order through OrderClickListener. The adapter keeps the caller's own list, so the caller
 * must notify the adapter after changing it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;
import com.belmeria.superstore.firebase.Orders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder> {

    public Context context;
    public ArrayList<Orders> orders;
    /**
     * The pattern gives a two-digit day, a short month name, a four-digit year, and 12-hour time
     * with an AM/PM marker. One formatter instance is shared across all rows.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy h:mm aa");
    public OrderClickListener listener;

    public OrderHistoryAdapter(Context context, ArrayList<Orders> orders,String oType, OrderClickListener onClickListener) {
        this.context = context;
        this.orders = orders;
        this.listener = onClickListener;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.content_order_history_lv_item, parent, false);
        return new OrderViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final OrderViewHolder holder, final int position) {

        final String orderNumber = orders.get(position).getOrder_number();
        final String total = orders.get(position).getFinal_order_amt();
        final String status = orders.get(position).getStatus();
        final long orderDate = orders.get(position).getOrder_date();
        final String credit = orders.get(position).getCredit_amt();
        final long  delDate = orders.get(position).getExp_delivery_date();


        Calendar calendar = Calendar.getInstance();
        // The order date is held as epoch milliseconds and is turned into a Date for the
        // formatter.
        calendar.setTimeInMillis(orderDate);

        final String orderDateInString = dateFormat.format(calendar.getTime());



        holder.orderIdText.setText(orderNumber);
        // A total of exactly "0" shows the credit string as stored, with no formatting. Any other
        // total must parse as a float, or parseFloat throws. For example, "249.5" is parsed and
        // passed to AppUtils.formatPrice.
        if(total.equalsIgnoreCase("0")){
            holder.totalAmountText.setText(credit);

        }else if(!total.equalsIgnoreCase("0") && !TextUtils.isEmpty(credit)){
            holder.totalAmountText.setText(AppUtils.formatPrice(Float.parseFloat(total)));

        }else {

            holder.totalAmountText.setText(AppUtils.formatPrice(Float.parseFloat(total)));
        }
        holder.orderDateText.setText(orderDateInString);
        holder.orderStatusText.setText(status);
        holder.expDeliveryDateText.setText(AppUtils.formatDateMillis(delDate,true));




        Drawable statusDrawable = null;
        // The status is lower-cased and trimmed before matching, so " Shipped " picks the shipped
        // icon. Only these four values leave statusDrawable set.
        switch (status.toLowerCase().trim()) {
            case "ordered":
                statusDrawable = context.getResources().getDrawable(R.drawable.order_status_ordered);
                break;
            case "processed":
                statusDrawable = context.getResources().getDrawable(R.drawable.order_status_processed);
                break;
            case "shipped":
                statusDrawable = context.getResources().getDrawable(R.drawable.order_status_shipped);
                break;
            case "delivered":
                statusDrawable = context.getResources().getDrawable(R.drawable.order_status_delivered);
                break;
        }

        // Any status outside the four cases, such as "cancelled" or an empty string, gets the red
        // colour and the cancelled icon.
        if (statusDrawable != null) {
            holder.orderStatusText.setTextColor(context.getResources().getColor(R.color.green));
            holder.orderStatusText.setCompoundDrawablesWithIntrinsicBounds(statusDrawable, null, null, null);
        } else {
            statusDrawable = context.getResources().getDrawable(R.drawable.order_cancelled);
            holder.orderStatusText.setTextColor(context.getResources().getColor(R.color.red));
            holder.orderStatusText.setCompoundDrawablesWithIntrinsicBounds(statusDrawable, null, null, null);
        }

        // The listener receives the values captured at bind time, including position, so a click
        // reports the data the row was last bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOrderClick(orderNumber, orderDate,  status, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Looks up the row's text views once, when the row is created, so binding does not have to
     * search the view tree again.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        public TextView orderIdText, orderDateText, totalAmountText, orderStatusText,expDeliveryDateText;

        public OrderViewHolder(View itemView) {
            super(itemView);

            orderIdText = itemView.findViewById(R.id.orderIdTv);
            orderDateText = itemView.findViewById(R.id.orderDateTv);
            totalAmountText = itemView.findViewById(R.id.totalAmtTv);
            orderStatusText = itemView.findViewById(R.id.orderStatusTv);

            expDeliveryDateText = itemView.findViewById(R.id.expDelDateTv);



        }
    }

    public interface OrderClickListener {
        void onOrderClick(String orderNumber, long orderDate, String status, int position);
    }
}
