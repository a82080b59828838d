/*
 * RecyclerView adapter that shows one of two lists in the same row layout, chosen by mode. When
 * mode equals RECENT, ignoring case, it shows recent search strings; otherwise it shows the
 * products given to setProducts. Each row binds an icon and a title, and tapping a title passes
 * its text to the hosting SearchActivity, so the context must be that activity for the cast to
 * hold.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.SearchActivity;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder> {

    public List<String> recentSearches;
    public List<Product> products;
    public Context context;
    /**
     * Read on every bind, count and click, so a change only reaches rows that are bound again.
     */
    public String mode;

    public SearchResultAdapter(List<String> strings, Context context, String mode) {
        this.recentSearches = strings;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_search_rv_items, parent, false);
        SearchResultViewHolder rv = new SearchResultViewHolder(v);
        return rv;

    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {

        if (mode.equalsIgnoreCase("RECENT")) {
            holder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.recent_search));
            holder.title.setText(recentSearches.get(position));
        } else {

            // The image is loaded only when the product has a non-empty image path.
            if (!TextUtils.isEmpty(products.get(position).getImage())) {
                AppUtils.loadProductImage(products.get(position), holder.image, products.get(position).getImage());
            }
            if (!TextUtils.isEmpty(products.get(position).getLong_description())) {
                // Splits at the first " in " only (limit 2), so "Rice in Bag in Box" becomes
                // "Rice" and "Bag in Box", shown as HTML with a bold orange-red "in" between them.
                if (products.get(position).getLong_description().contains(" in ")) {
                    String[] arr = products.get(position).getLong_description().split(" in ", 2);
                    holder.title.setText(Html.fromHtml(arr[0] + " " + "<b><font color=#FF4500>in</font></b>" + " " + arr[1]));
                } else {
                    holder.title.setText(products.get(position).getLong_description());
                }
            } else {
                // A recycled row must not keep the previous product's title.
                holder.title.setText("");
            }

        }


        // Applies in both modes.
        holder.title.setCompoundDrawablePadding(20);
// Set my Listeners.
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode is checked when the click happens, not when the row was bound.
                if (mode.equalsIgnoreCase("RECENT")) {
                    // Sends the displayed text, so a split product title arrives as its rendered
                    // plain text, e.g. "Rice in Bag".
                    String text = holder.title.getText().toString();
                    ((SearchActivity) context).onRecentItemClicked(text);
                } else {
                    ((SearchActivity) context).updateResults(holder.title.getText().toString());
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Uses the same mode test as binding, so products must be set before the adapter is shown
        // in any mode other than RECENT.
        if (mode.equalsIgnoreCase("RECENT")) {
            return recentSearches.size();
        } else {
            return products.size();
        }

    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView image;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            // Both IDs come from the content_search_rv_items row layout.
            title = itemView.findViewById(R.id.textTv);
            image = itemView.findViewById(R.id.productImageView);
        }
    }
}
