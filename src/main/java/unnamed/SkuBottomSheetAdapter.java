/*
 * A RecyclerView adapter over a list of stock records that inflates one name-and-quantity row per
 * record. The row name follows the language code given at construction. The quantity line reuses a
 * prefix built once from the activity's resources. The list is kept by reference, so changes the
 * owner makes to it appear once the adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.MyCartActivity;
import com.belmeria.superstore.firebase.Sku_Stock;

import java.util.List;

/**
 * Lists the cart lines that are short of stock in MyCartActivity's sheet: each product's name and
 * the quantity still in stock.
 */
public class SkuBottomSheetAdapter extends RecyclerView.Adapter<SkuBottomSheetAdapter.SkuHolder> {

    /**
     * Serves both as the inflater context and as the source of the qty string.
     */
    public MyCartActivity activity;
    public List<Sku_Stock> skus;
    /**
     * Must be non-null, because onBindViewHolder calls equalsIgnoreCase on it.
     */
    public String language;
    public String qtyHeader;

    public SkuBottomSheetAdapter(MyCartActivity activity, List<Sku_Stock> skus, String language) {
        this.activity = activity;
        this.skus = skus;
        this.language = language;
        // Built once so that each bind only appends the number. A stock of 4 shows as the qty
        // string followed by " : 4".
        qtyHeader = activity.getString(R.string.qty) + " : ";
    }

    @Override
    public int getItemCount() {
        return skus.size();
    }

    @Override
    public SkuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, because RecyclerView adds the row itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.name_qty_rv_item, parent, false);
        return new SkuHolder(view);
    }

    /**
     * "hi" (in any letter case) shows the Hindi description; every other code the English one.
     */
    @Override
    public void onBindViewHolder(SkuHolder holder, int position) {
        Sku_Stock sku = skus.get(position);
        if (language.equalsIgnoreCase("hi")) {
            holder.nameView.setText(sku.getHindi_desc());
        } else {
            holder.nameView.setText(sku.getItem_desc());
        }
        holder.qtyView.setText(qtyHeader + sku.getStock_qty());
    }

    /**
     * Found by the IDs nameTv and qtyTv.
     */
    public class SkuHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView qtyView;

        public SkuHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.nameTv);
            qtyView = itemView.findViewById(R.id.qtyTv);
        }
    }
}
