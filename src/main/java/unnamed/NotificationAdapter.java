/*
 * Shows a list of notifications in a RecyclerView using two row layouts: text-only rows for items
 * without an image URL and image rows for the rest. getItemViewType picks the type for each
 * position, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder fills
 * in the title and message and, for image rows, loads the picture from Firebase Storage through
 * Glide. The list is held by reference, so changes to it show only after the caller notifies the
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.application.GlideApp;
import com.google.firebase.storage.StorageReference;
import com.belmeria.superstore.R;
import com.belmeria.superstore.application.SuperStoreAplication;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<NotificationItem> notifications;

    /**
     * The context argument is not stored; layouts are inflated from the parent's context instead.
     */
    public NotificationAdapter(Context context, List<NotificationItem> notifications) {
        this.notifications = notifications;
    }

    @Override
    public int getItemViewType(int position) {
        // A null or zero-length image URL gives type 0 (text row); any other value gives type 1.
        if (TextUtils.isEmpty(notifications.get(position).getImage_url()))
            return 0;
        else
            return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than 0 or 1, and getItemViewType never produces one.
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.notification_rv_item, parent, false);
                holder = new TextViewHolder(view);
                break;
            }
            case 1: {
                View view = inflater.inflate(R.layout.notification_rv_image_item, parent, false);
                holder = new ImageViewHolder(view);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String title = notifications.get(position).getTitle();
        String desc = notifications.get(position).getMessage();

        // The holder's own type decides the cast, matching the class that onCreateViewHolder
        // created for that type.
        switch (holder.getItemViewType()) {
            case 0: {
                TextViewHolder textHolder = (TextViewHolder) holder;
                textHolder.getTitleView().setText(title);
                textHolder.getDescView().setText(desc);
                break;
            }
            case 1: {
                ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
                imageViewHolder.getTitleView().setText(title);
                imageViewHolder.getDescView().setText(desc);

                StorageReference storageRef = SuperStoreAplication.getInstance().getStorageRoot();
                // The path is image_folder + "/" + image under the storage root; for example,
                // folder "promo" and image "a.png" give the child "promo/a.png". The URL field
                // chose the row type, but the folder and image fields build the path.
                StorageReference imageRef = storageRef.child(notifications.get(position).getImage_folder() + "/" + notifications.get(position).getImage());

                // Glide starts from the image view's context and loads a bitmap into it, replacing
                // any earlier request on that recycled view.
                GlideApp.with(imageViewHolder.getImageView().getContext()).asBitmap().load(imageRef).into(imageViewHolder.getImageView());
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the base class value, so rows carry no stable ids.
        return super.getItemId(position);
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView descView;
        TextView dateView;

        public TextViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTv);
            descView = itemView.findViewById(R.id.descTv);
            dateView = itemView.findViewById(R.id.dateTv);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getDescView() {
            return descView;
        }
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView descView;
        TextView dateView;
        public ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTv);
            descView = itemView.findViewById(R.id.descTv);
            dateView = itemView.findViewById(R.id.dateTv);
            imageView = itemView.findViewById(R.id.notifIv);
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getDescView() {
            return descView;
        }

        public ImageView getImageView() {
            return imageView;
        }
    }
}
