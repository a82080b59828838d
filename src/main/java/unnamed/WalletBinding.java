/*
 * Binds the wallet screen layout, activity_wallet, to typed references for the views callers use:
 * the list, the load-wallet button, the nested toolbar and the amount text. inflate creates the
 * tree unattached, optionally adds it to a parent, then calls bind, which checks each required
 * child in a fixed order and throws naming the first one it cannot find. The single-argument
 * inflate passes no parent and does not attach.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belmeria.superstore.R;

public final class WalletBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button loadWalletButton;

  /**
   * Wraps the included toolbar layout in its own binding rather than exposing a raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView walletAmount;

  public WalletBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityWallet, @NonNull FrameLayout frameLayout,
      @NonNull RecyclerView listView, @NonNull Button loadwalletBt,
      @NonNull RelativeLayout relativeLayout1, @NonNull TextView textView,
      @NonNull ToolbarBinding toolbarLayout, @NonNull TextView walletAmtTv) {
    this.rootView = rootView;
    this.list = listView;
    this.loadWalletButton = loadwalletBt;
    this.toolbar = toolbarLayout;
    this.walletAmount = walletAmtTv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletBinding bind(@NonNull View rootView) {
    // Looks up each required child view and stops at the first missing one, remembering its name.
    int id;
    String missingId;
    missingId: {
      // Lookups search the whole subtree under rootView, so a required view may sit at any depth.
      id = R.id.activity_wallet;
      RelativeLayout activityWallet = rootView.findViewById(id);
      if (activityWallet == null) {
        missingId = "activityWallet";
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        missingId = "frameLayout";
        break missingId;
      }

      id = R.id.listView;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        missingId = "listView";
        break missingId;
      }

      id = R.id.loadwalletBt;
      Button loadwalletBt = rootView.findViewById(id);
      if (loadwalletBt == null) {
        missingId = "loadwalletBt";
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = rootView.findViewById(id);
      if (relativeLayout1 == null) {
        missingId = "relativeLayout1";
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        missingId = "textView";
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Held as a plain View because the toolbar is an included layout, and its own binding is
      // built from it just below.
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        missingId = "toolbarLayout";
        break missingId;
      }
      // Runs before walletAmtTv is looked up, so the toolbar's binding is built first.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.walletAmtTv;
      TextView walletAmtTv = rootView.findViewById(id);
      if (walletAmtTv == null) {
        missingId = "walletAmtTv";
        break missingId;
      }

      // The cast holds only when the layout root is a RelativeLayout, which inflate supplies by
      // passing the unattached root.
      return new WalletBinding((RelativeLayout) rootView, activityWallet, frameLayout, listView,
          loadwalletBt, relativeLayout1, textView, binding_toolbarLayout, walletAmtTv);
    }
    // For example, a layout lacking the amount view ends here with "Missing required view with ID:
    // walletAmtTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
