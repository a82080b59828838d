/*
 * Gives MoreFragment typed access to the controls of more_fragment: accountSettingsLayout,
 * walletLayout and the call, contact, referral and whaBt buttons. inflate creates the layout and
 * hands its root to bind. bind treats the root itself as the scroll view, then looks up the six
 * other views in order and throws on the first absent one. As a result, rootView and scrollView
 * always hold the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.belmeria.superstore.R;

/**
 * Binding for more_fragment. The fields keep the names MoreFragment uses; the IDs are the ones its
 * click switch compares (accSettFl, callBt, contactBtn, referalBtn, walletLayout, whaBt).
 */
public final class MoreFragmentBinding {
    /**
     * Same object as scrollView; kept as its own field for getRootView.
     */
    public final NestedScrollView rootView;

    /**
     * Not found by ID: bind fills it by casting the root.
     */
    public final NestedScrollView scrollView;

    public final FrameLayout accountSettingsLayout;

    public final Button callButton;

    public final Button contactButton;

    public final Button referralButton;

    public final LinearLayout walletLayout;

    public final Button whatsAppButton;

    public MoreFragmentBinding(NestedScrollView rootView, NestedScrollView scrollView,
                               FrameLayout accountSettingsLayout, Button callButton,
                               Button contactButton, Button referralButton,
                               LinearLayout walletLayout, Button whatsAppButton) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.accountSettingsLayout = accountSettingsLayout;
        this.callButton = callButton;
        this.contactButton = contactButton;
        this.referralButton = referralButton;
        this.walletLayout = walletLayout;
        this.whatsAppButton = whatsAppButton;
    }

    public NestedScrollView getRootView() {
        return rootView;
    }

    /**
     * Builds the layout without a parent, so the caller must attach getRootView() itself.
     */
    public static MoreFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached and added by hand, so bind gets the layout's own root; parent must be
     * non-null when attachToParent is true.
     */
    public static MoreFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so that the root gets layout params generated from it.
        View root = inflater.inflate(R.layout.more_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID; rootView must be a
     * NestedScrollView or the cast throws ClassCastException.
     */
    public static MoreFragmentBinding bind(View rootView) {
        String missingId;
        // Labeled block: each null lookup breaks to the throw below, with missingId naming that
        // ID.
        missingId: {
            // The root carries the scrollView id itself, so it is taken as it is.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            // missingId holds the layout ID string, not the field name, so the error names what to
            // look for in the XML.
            missingId = "accSettFl";
            FrameLayout accountSettingsLayout = rootView.findViewById(R.id.accSettFl);
            if (accountSettingsLayout == null) {
                break missingId;
            }

            missingId = "callBt";
            Button callButton = rootView.findViewById(R.id.callBt);
            if (callButton == null) {
                break missingId;
            }

            missingId = "contactBtn";
            Button contactButton = rootView.findViewById(R.id.contactBtn);
            if (contactButton == null) {
                break missingId;
            }

            missingId = "referalBtn";
            Button referralButton = rootView.findViewById(R.id.referalBtn);
            if (referralButton == null) {
                break missingId;
            }

            missingId = "walletLayout";
            LinearLayout walletLayout = rootView.findViewById(R.id.walletLayout);
            if (walletLayout == null) {
                break missingId;
            }

            missingId = "whaBt";
            Button whatsAppButton = rootView.findViewById(R.id.whaBt);
            if (whatsAppButton == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed; the root passed in fills both rootView
            // and scrollView.
            return new MoreFragmentBinding((NestedScrollView) rootView, scrollView,
                    accountSettingsLayout, callButton, contactButton, referralButton, walletLayout,
                    whatsAppButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
