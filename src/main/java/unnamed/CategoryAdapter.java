/*
 * Binds each BrandModel to a BannerItemBinding row. onCreateViewHolder inflates the binding and
 * stores it on the holder, and onBindViewHolder loads the banner and sets the click that starts
 * ProductActivity. The same context both inflates rows and starts the activity, so it must be one
 * that can start activities.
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
import com.belmeria.superstore.activities.ProductActivity;
import com.belmeria.superstore.application.SuperStoreAplication;

import java.util.ArrayList;

/**
 * The home screen's brand list: one banner image per brand, loaded from Firebase Storage. Tapping a
 * row opens ProductActivity for that brand.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.BrandHolder> {

    public ArrayList<BrandModel> brands;
    public Context context;

    public CategoryAdapter(ArrayList<BrandModel> brands, Context context) {
        this.brands = brands;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Rows follow brands as held; the list is not copied, so changes need a notify call.
        return brands.size();
    }

    @Override
    public BrandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here; RecyclerView attaches item views itself.
        BannerItemBinding binding = BannerItemBinding.inflate(LayoutInflater.from(context), parent, false);
        BrandHolder holder = new BrandHolder(binding.getRoot());
        // Set before the holder is returned, since onBindViewHolder reads holder.binding without a
        // null check.
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BrandHolder holder, int position) {
        // Final so the click listener below can capture it.
        final BrandModel brand = brands.get(position);
        // The banner's image_url is its path under the storage root.
        StorageReference imageRef = SuperStoreAplication.getInstance().getStorageRoot().child(brand.getImage_url());
        // Loading into the same view replaces any earlier load for it, so a recycled row does not
        // keep the last brand's banner.
        GlideApp.with(holder.binding.image.getContext())
                .load(imageRef)
                .into(holder.binding.image);
        // A new listener is set on every bind, so a recycled row opens its current brand, not the
        // one it first held.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The names in every language go along, and ProductActivity picks the one for the
                // app language as its title.
                Intent intent = new Intent(context, ProductActivity.class);
                intent.putExtra("brand", brand.getBrand());
                intent.putExtra("brand_hindi", brand.getBrand_hindi());
                intent.putExtra("brand_gujrati", brand.getBrand_gujarati());
                intent.putExtra("brand_marathi", brand.getBrand_marathi());
                intent.putExtra("screen_type", "brand");
                context.startActivity(intent);
            }
        });
    }

    public class BrandHolder extends RecyclerView.ViewHolder {

        /**
         * Null until onCreateViewHolder calls setBinding.
         */
        public BannerItemBinding binding;

        public BrandHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(BannerItemBinding binding) {
            this.binding = binding;
        }
    }
}
