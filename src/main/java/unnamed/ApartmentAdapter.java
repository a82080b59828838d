/*
 * Shows apartment names as one-line rows. The full list is kept as given, and a separate shown
 * list holds the filtered rows that positions index. selected is the last tapped ApartmentInfo,
 * compared by identity. Every tap and every filter redraws all rows.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Apartment names of one city for the registration step; a tap marks the row as chosen. filter
 * keeps the names containing the search text, ignoring case.
 */
public class ApartmentAdapter extends RecyclerView.Adapter<ApartmentAdapter.ViewHolder> {

    public Context context;
    public List<ApartmentInfo> apartments;
    /**
     * A copy made at construction, so filtering never changes the caller's list. The full list is
     * not copied, so changes the caller makes to it show only after the next filter.
     */
    public List<ApartmentInfo> shown;
    /**
     * Null until the first tap. It stays set even when a filter hides that row.
     */
    public ApartmentInfo selected;

    public ApartmentAdapter(Context context, List<ApartmentInfo> apartments) {
        this.context = context;
        this.apartments = apartments;
        this.shown = new ArrayList<>(apartments);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ApartmentInfo apartment = shown.get(position);
        holder.nameText.setText(apartment.getApartment_name());
        // Recycled rows keep their old background, so both cases are set.
        if (apartment == selected) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.grey_shade_4));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = apartment;
                // Redraws every row so the previous choice loses its highlight.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    /**
     * Returns how many names are left.
     */
    public int filter(String text) {
        // Each filter starts again from the full list, so shortening the search text brings rows
        // back.
        shown.clear();
        for (ApartmentInfo apartment : apartments) {
            String name = apartment.getApartment_name();
            // Rows with a null name never match. The search text is trimmed and lowercased but
            // names are only lowercased, so " Tower " matches "Green Tower A". An empty text keeps
            // every named row, and a null text throws NullPointerException.
            if (name != null && name.toLowerCase().contains(text.toLowerCase().trim())) {
                shown.add(apartment);
            }
        }
        notifyDataSetChanged();
        return shown.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            // simple_list_item_1 holds a single TextView with the ID text1.
            nameText = itemView.findViewById(android.R.id.text1);
        }
    }
}
