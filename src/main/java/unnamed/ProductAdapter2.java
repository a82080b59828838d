/*
 * Shows a list of product categories in a RecyclerView. Each row has a localized label and an
 * image loaded from Firebase Storage, and tapping a row opens CategorisActivity. The language is
 * read once in the constructor and chosen per row in onBindViewHolder. onCreateViewHolder gives
 * each holder the inflated ListItemBinding, and onBindViewHolder later reaches the views through
 * it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.application.GlideApp;
import com.google.firebase.storage.StorageReference;
import com.belmeria.superstore.activities.CategorisActivity;
import com.belmeria.superstore.application.SuperStoreAplication;
import com.belmeria.superstore.firebase.Society_Product_Hierarchy;

import java.util.List;

public class ProductAdapter2 extends RecyclerView.Adapter<BindingViewHolder> {

    public Context context;
    public List<Society_Product_Hierarchy> products;
    public final String language;

    public ProductAdapter2(Context context, List<Society_Product_Hierarchy> products) {
        this.context = context;
        this.products = products;
        // The field is final, so a language change made after construction only shows up once a
        // new adapter is created. When no value is stored, the default "en" drops through to the
        // English category in onBindViewHolder.
        this.language = PreferenceStore.getString("APP_LANG", "en");
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final Society_Product_Hierarchy product = this.products.get(position);
        // The codes are compared without regard to case, so "HI" also picks Hindi. Any code other
        // than hi, gu or mr shows getCategory().
        if (language.equalsIgnoreCase("hi")) holder.binding.categoryTv.setText(product.getHindi_description());
        else if (language.equalsIgnoreCase("gu")) holder.binding.categoryTv.setText(product.getGujarati_description());
        else if (language.equalsIgnoreCase("mr")) holder.binding.categoryTv.setText(product.getMarathi_description());
        else holder.binding.categoryTv.setText(product.getCategory());
        // The storage path joins the folder and the file name with a slash. For example, folder
        // "cat" and image "rice.png" load "cat/rice.png" under the storage root.
        StorageReference childStorage = SuperStoreAplication.getInstance().getStorageRoot().child(product.getImage_folder() + "/" + product.getImage());
        GlideApp.with(holder.binding.categoryIv.getContext()).load(childStorage).into(holder.binding.categoryIv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProductAdapter2.this.context, CategorisActivity.class);
                // Sends the adapter position and the English category name, even when the label on
                // screen is in another language.
                intent.putExtra("position", position);
                intent.putExtra("category", product.getCategory());
                ProductAdapter2.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        ListItemBinding binding = ListItemBinding.inflate(inflater, parent, false);
        // onBindViewHolder reads holder.binding, so the holder is given the binding here before it
        // is returned.
        BindingViewHolder bindingViewHolder = new BindingViewHolder(binding.getRoot());
        bindingViewHolder.bind(binding);
        return bindingViewHolder;
    }
}
