/*
 * Gives typed access to the views of the content_home_screen layout. inflate creates the view tree
 * and hands it to bind, which looks up each required ID under the root. It fails fast with a
 * NullPointerException naming the first missing ID and wraps the found views in an immutable
 * holder. The cart section is bound through CartBinding, so that layout's own required IDs must
 * also be present. The root view must be a CoordinatorLayout, because bind casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belmeria.superstore.R;

/**
 * The binding class for the content_home_screen layout file.
 */
public final class HomeScreenBinding {

  public final RecyclerView brandRv;

  /**
   * Nested binding for the included cart layout, built by CartBinding.bind on the view with the
   * cartLayout ID.
   */
  public final CartBinding cartLayout;

  public final RecyclerView catRv;

  public final LinearLayout layoutDots;

  public final NestedScrollView nScrollView;

  public final ViewPager viewPager;

  public final CoordinatorLayout root;

  public HomeScreenBinding(CoordinatorLayout root, RecyclerView bannerRv,
      CartBinding cartLayout, RecyclerView catRv,
      CoordinatorLayout coordinatorLayout, LinearLayout layoutDots,
      LinearLayout linearLayout, NestedScrollView nScrollView,
      ViewPager viewPager) {
    this.root = root;
    // Holds the RecyclerView found under the bannerRv ID, even though the field is named brandRv.
    this.brandRv = bannerRv;
    this.cartLayout = cartLayout;
    this.catRv = catRv;
    this.layoutDots = layoutDots;
    this.nScrollView = nScrollView;
    this.viewPager = viewPager;
  }

  public CoordinatorLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so layout params declared on the XML root are not resolved against
   * any container.
   */
  public static HomeScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeScreenBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Always inflates with attachToRoot false and adds the view manually below. Passing true
    // therefore needs a non-null root, or addView throws a NullPointerException.
    View view = inflater.inflate(R.layout.content_home_screen, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Lookups run in declaration order, so when several views are missing only the first one in this
   * order is reported, starting with bannerRv.
   */
  public static HomeScreenBinding bind(View rootView) {
    RecyclerView bannerRv = rootView.findViewById(R.id.bannerRv);
    if (bannerRv == null) {
      String missingId = "bannerRv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    View cartLayoutView = rootView.findViewById(R.id.cartLayout);
    if (cartLayoutView == null) {
      String missingId = "cartLayout";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    CartBinding cartLayout = CartBinding.bind(cartLayoutView);
    RecyclerView catRv = rootView.findViewById(R.id.catRv);
    if (catRv == null) {
      String missingId = "catRv";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
    if (coordinatorLayout == null) {
      String missingId = "coordinatorLayout";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout layoutDots = rootView.findViewById(R.id.layoutDots);
    if (layoutDots == null) {
      String missingId = "layoutDots";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
    if (linearLayout == null) {
      String missingId = "linearLayout";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    NestedScrollView nScrollView = rootView.findViewById(R.id.nScrollView);
    if (nScrollView == null) {
      String missingId = "nScrollView";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ViewPager viewPager = rootView.findViewById(R.id.viewPager);
    if (viewPager == null) {
      String missingId = "viewPager";
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if rootView is not a CoordinatorLayout.
    return new HomeScreenBinding((CoordinatorLayout) rootView, bannerRv, cartLayout, catRv,
        coordinatorLayout, layoutDots, linearLayout, nScrollView, viewPager);
  }
}
