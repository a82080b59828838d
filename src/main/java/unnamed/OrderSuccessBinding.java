/*
 * Gives typed access to the order success layout, whose root FrameLayout is itself the container
 * the host fills. inflate builds the layout unattached, adds it to a parent only when asked, and
 * then binds it. bind does no lookups, so it cannot fail on a missing child, only on the root's
 * type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belmeria.superstore.R;

/**
 * Binding for order_success: a single container (R.id.frame_container) that the activity fills
 * with the confirmation fragment.
 */
public final class OrderSuccessBinding {
    public final FrameLayout rootView;

    /**
     * Always the same object as rootView; both fields refer to the one FrameLayout.
     */
    public final FrameLayout frameContainer;

    public OrderSuccessBinding(FrameLayout rootView, FrameLayout frameContainer) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static OrderSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached and added by hand, so bind gets the layout's own root; parent must be
     * non-null when attachToParent is true.
     */
    public static OrderSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout or the cast throws ClassCastException.
     */
    public static OrderSuccessBinding bind(View rootView) {
        // The root carries the frame_container id itself, so it is taken as it is; there is no
        // child to look up.
        FrameLayout frameContainer = (FrameLayout) rootView;
        return new OrderSuccessBinding((FrameLayout) rootView, frameContainer);
    }
}
