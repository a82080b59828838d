/*
 * Pager adapter that shows either offers or a plain list of image URLs. When offers is non-null it
 * decides both the page count and each page's content. Each page inflates the slider layout, hides
 * its video view and loads an image with Glide. Offers load from Firebase Storage at folder/name;
 * URL pages load from the URL. POSITION_NONE makes the pager rebuild every page after
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belmeria.superstore.application.GlideApp;
import com.google.firebase.storage.StorageReference;
import com.belmeria.superstore.R;
import com.belmeria.superstore.activities.RewardActivity;
import com.belmeria.superstore.application.SuperStoreAplication;

import java.util.List;

public class OfferSliderAdapter extends PagerAdapter {
    public List<Offer> offers;
    public List<String> imageUrls;

    /**
     * The context argument is not stored; pages take their context from the container.
     */
    public OfferSliderAdapter(Context context, List<Offer> offers, List<String> imageUrls) {
        this.offers = offers;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // Offers take priority; when offers is null, imageUrls must be non-null.
        return offers != null ? offers.size() : imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // Inflated without a parent and attached by addView below. The page view itself is
        // returned as the key that isViewFromObject compares.
        View view = layoutInflater.inflate(R.layout.content_slider, null);
        final ImageView offerIv = view.findViewById(R.id.offerIv);
        offerIv.setVisibility(View.VISIBLE);
        VideoView offerVideoView = view.findViewById(R.id.offerVideoView);
        // Offer images are stretched with FIT_XY; URL images are fitted with CENTER_INSIDE.
        if (offers != null) {
            offerIv.setScaleType(ImageView.ScaleType.FIT_XY);
        }  else {
            offerIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        offerVideoView.setVisibility(View.GONE);
        offerIv.setVisibility(View.VISIBLE);
        if (offers != null) {
            // Example: folder "banners" and image "a.png" give the child path "banners/a.png"
            // under the storage root.
            StorageReference imageRef = SuperStoreAplication.getInstance().getStorageRoot()
                    .child(offers.get(position).getImage_folder() + "/" + offers.get(position).getImage());
            GlideApp.with(offerIv.getContext())
                    .load(imageRef)
                    .into(offerIv);
        } else {
            GlideApp.with(offerIv.getContext())
                    .load(imageUrls.get(position))
                    .into(offerIv);
        }
        // Only the offer whose id is 109 gets a tap action opening the reward screen. Other offer
        // pages and all URL pages ignore taps.
        if (offers != null && offers.get(position).getOffer_id() == 109) {
            offerIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openRewardActivity(offerIv.getContext());
                }
            });
        }

        container.addView(view);
        return view;
    }

    /**
     * Sends user to Reward Activity.
     */
    public void openRewardActivity(@NonNull Context context) {
        Intent intent = new Intent(context, RewardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Treats every page as changed, so notifyDataSetChanged destroys and re-instantiates each one.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
