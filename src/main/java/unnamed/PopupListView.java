/*
 * ListView that is driven by events another view forwards during a drag, so a popup's items can be
 * picked without first lifting the finger.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * The list of a popup that ForwardingListener forwards a drag into (appcompat keeps its
 * DropDownListView package-private): moving selects the item under the finger, lifting it clicks
 * that item.
 */
public class PopupListView extends ListView {

    public PopupListView(Context context) {
        super(context);
    }

    /**
     * The event is in this list's coordinates. Returns false when the tracked pointer is missing or
     * the gesture was cancelled, true otherwise.
     */
    public boolean onForwardedEvent(MotionEvent event, int activePointerId) {
        // The pointer is looked up by id because its index can change as other pointers go down or
        // up.
        int pointerIndex = event.findPointerIndex(activePointerId);
        if (pointerIndex < 0 || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        int position = pointToPosition((int) event.getX(pointerIndex), (int) event.getY(pointerIndex));
        // A point between or outside the items keeps the forward going without selecting anything.
        if (position == INVALID_POSITION) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // getChildAt takes an index among the visible children, so the adapter position is
            // shifted by the first visible one; for example, position 7 with first visible
            // position 5 is child 2.
            View child = getChildAt(position - getFirstVisiblePosition());
            performItemClick(child, position, getItemIdAtPosition(position));
        } else {
            setSelection(position);
        }
        return true;
    }
}
