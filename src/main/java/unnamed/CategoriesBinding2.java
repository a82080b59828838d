/*
 * View binding for the fragment_categoris layout. inflate builds the view tree, and bind looks up
 * each required child by resource ID, wrapping the compareLayout child in its own
 * CompareLayoutBinding. A labelled block sends every missing view to one throw that names the ID
 * whose lookup failed. Callers use getRoot as the fragment's view and the final fields to reach
 * its children.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

public final class CategoriesBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CompareLayoutBinding compareLayoutBinding;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  public CategoriesBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CompareLayoutBinding compareLayoutBinding, @NonNull TextView loadingText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.compareLayoutBinding = compareLayoutBinding;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoriesBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoriesBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached and added by hand, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_categoris, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoriesBinding2 bind(@NonNull View rootView) {
    String id;
    // Each step records the ID name before its lookup. A null result breaks out of the block, so
    // the throw below reports that name.
    missingId: {
      id = "compareLayout";
      View compareLayout = rootView.findViewById(R.id.compareLayout);
      if (compareLayout == null) {
        break missingId;
      }
      CompareLayoutBinding binding_compareLayout = CompareLayoutBinding.bind(compareLayout);

      id = "loadingTv";
      TextView loadingTv = rootView.findViewById(R.id.loadingTv);
      if (loadingTv == null) {
        break missingId;
      }

      id = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = "recyclerView1";
      RecyclerView recyclerView1 = rootView.findViewById(R.id.recyclerView1);
      if (recyclerView1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CategoriesBinding2((ConstraintLayout) rootView, binding_compareLayout, loadingTv,
          progressBar, recyclerView1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
