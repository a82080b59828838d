/*
 * Feeds a RecyclerView with a fixed list of two languages and highlights the chosen one.
 * languageNames and languageCodes are parallel arrays indexed by adapter position. A row is
 * highlighted when its code equals selectedLanguageCode or its position equals selectedPosition. A
 * click updates both, redraws every row and then reports the code to the listener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageHolder> {

    public LanguageChangeListener languageListener;

    public String[] languageNames;

    public String[] languageCodes;

    public String selectedLanguageCode;

    public int selectedPosition = -1;// no selection by default

    /**
     * selectedLanguageCode must be non-null, because onBindViewHolder calls equalsIgnoreCase on it
     * for every row.
     */
    public LanguageAdapter(LanguageChangeListener languageListener, String selectedLanguageCode) {
        this.languageListener = languageListener;
        this.selectedLanguageCode = selectedLanguageCode;

        languageNames = new String[]{"English", "हिंदी"};
        languageCodes = new String[]{"en", "hi"};
    }

    @Override
    public void onBindViewHolder(LanguageHolder holder, int position) {
        holder.binding.languageTv.setText(languageNames[position]);

        // Code comparison ignores case, so a stored "EN" still highlights English. Before any
        // click selectedPosition is -1 and only the code can match.
        if (selectedLanguageCode.equalsIgnoreCase(languageCodes[position]) || selectedPosition == position) {
            holder.binding.languageTv.setBackgroundColor(holder.binding.languageTv.getContext().getResources().getColor(R.color.new_yellow_color));
            holder.binding.languageTv.setTextColor(holder.binding.languageTv.getContext().getResources().getColor(R.color.white));
        } else {
            holder.binding.languageTv.setBackgroundColor(holder.binding.languageTv.getContext().getResources().getColor(R.color.white));
            holder.binding.languageTv.setTextColor(holder.binding.languageTv.getContext().getResources().getColor(R.color.black));
        }

        // The lambda captures the bound position, which holds because the list never changes. For
        // example, with "hi" selected, tapping row 0 sets code "en" and position 0, so after the
        // redraw only row 0 is yellow.
        holder.binding.languageTv.setOnClickListener(view -> {
            selectedLanguageCode = languageCodes[position];
            selectedPosition = position;
            // Redrawing every row clears the old highlight, since the previous row no longer
            // matches either condition.
            notifyDataSetChanged();
            languageListener.onLanguageSelected(languageCodes[position]);
        });

    }

    @Override
    public int getItemCount() {
        return languageNames.length;
    }

    public class LanguageHolder extends RecyclerView.ViewHolder {

        /**
         * Null until setBinding runs; onCreateViewHolder sets it before the holder is returned, so
         * onBindViewHolder can use it.
         */
        public CardLanguageItemBinding binding;

        public LanguageHolder(View itemView) {
            super(itemView);

        }

        public void setBinding(CardLanguageItemBinding binding) {
            this.binding = binding;
        }
    }

    @Override
    public LanguageHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        CardLanguageItemBinding binding = CardLanguageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        LanguageHolder languageHolder = new LanguageHolder(binding.getRoot());
        languageHolder.setBinding(binding);
        return languageHolder;
    }
}
