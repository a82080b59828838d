/*
 * Supplies the onboarding pager with one page per WelcomeScreenItem. instantiateItem builds a
 * page, fills its image and texts from the item at that position, adds it to the container and
 * returns the view itself as the page key. isViewFromObject then matches pages by identity, and
 * destroyItem removes that same view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belmeria.superstore.R;

import java.util.List;

/**
 * The onboarding pages of WelcomeActivity: one layout_welcome_screen page per item.
 */
public class WelcomePagerAdapter extends PagerAdapter {

    public Context context;
    public List<WelcomeScreenItem> pages;

    public WelcomePagerAdapter(Context context, List<WelcomeScreenItem> pages) {
        this.context = context;
        this.pages = pages;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated unattached; the addView below attaches it.
        View page = inflater.inflate(R.layout.layout_welcome_screen, container, false);

        ImageView imageView = page.findViewById(R.id.intro_img);
        TextView titleView = page.findViewById(R.id.intro_title);
        TextView descriptionView = page.findViewById(R.id.intro_description);

        // get throws IndexOutOfBoundsException for a position past the list; getCount bounds the
        // positions the pager asks for.
        WelcomeScreenItem item = pages.get(position);
        titleView.setText(item.getTitle());
        descriptionView.setText(item.getDescription());
        // getScreenImage holds a drawable resource ID, which is passed straight to
        // setImageResource.
        imageView.setImageResource(item.getScreenImage());

        container.addView(page);
        return page;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
