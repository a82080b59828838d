/*
 * Turns a press-and-drag on a source view into touch input for a popup list. handleTouchEvent
 * watches the raw gesture: a down posts delayed runnables, and a move that leaves the view's
 * bounds plus touch slop signals that forwarding should begin. onTouch then asks the subclass via
 * onForwardingStarted, cancels the source view's own touch handling and sets forwarding. After
 * that, events go through forwardToPopup into the PopupListView until the list stops handling them
 * or the gesture ends. The forwarding flag, the active pointer id and the shared location buffer
 * carry state between calls.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.appcompat.view.menu.ShowableListMenu;

public abstract class ForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public Runnable disallowInterceptRunnable;
    public Runnable longPressRunnable;
    public int activePointerId;
    public final View src;
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;
    public boolean forwarding;
    /**
     * Scratch buffer for screen locations, shared by both offset methods, so each call overwrites
     * it.
     */
    public final int[] tmpLocation = new int[2];

    public ForwardingListener(View src) {
        this.src = src;
        src.setLongClickable(true);
        src.addOnAttachStateChangeListener(this);
        touchSlop = ViewConfiguration.get(src.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // The long-press delay sits halfway between the tap timeout and the system long-press
        // timeout; with values of 100 and 500 ms it would be 300 ms.
        longPressTimeout = (tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    public abstract ShowableListMenu getPopup();

    public abstract boolean onForwardingStarted();

    /**
     * Returns true whether or not a popup was showing; onTouch relies on that to end forwarding.
     */
    public boolean dismissPopup() {
        ShowableListMenu popup = this.getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }

        return true;
    }

    public void onLongPress() {
        this.clearCallbacks();
        View src = this.src;
        // Proceeds only when the view is enabled and not long-clickable and the subclass agrees to
        // start; it then blocks parent interception and sends ACTION_CANCEL so the view drops its
        // pressed state before forwarding begins.
        if (src.isEnabled() && !src.isLongClickable()) {
            if (!this.onForwardingStarted()) {
                return;
            }

            src.getParent().requestDisallowInterceptTouchEvent(true);
            long now = SystemClock.uptimeMillis();
            MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
            src.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
            forwarding = true;
        }

    }

    /**
     * While forwarding, a false result from forwardToPopup dismisses the popup and, because
     * dismissPopup returns true, clears forwarding. Otherwise forwarding starts only when the
     * gesture has dragged out of the view and the subclass accepts. The returned value includes
     * prevForwarding, so the event that ends forwarding is still consumed.
     */
    public boolean onTouch(View v, MotionEvent event) {
        boolean prevForwarding = forwarding;
        boolean forwarding;
        if (prevForwarding) {
            forwarding = forwardToPopup(event) || !dismissPopup();
        } else {
            forwarding = handleTouchEvent(event) && onForwardingStarted();
            if (forwarding) {
                long now = SystemClock.uptimeMillis();
                // The synthetic cancel resets the source view's own touch handling so it does not
                // treat the gesture as a click.
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                src.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
        }
        this.forwarding = forwarding;
        return forwarding || prevForwarding;
    }

    public final boolean handleTouchEvent(MotionEvent motionEvent) {
        View src = this.src;
        if (!src.isEnabled()) {
            return false;
        } else {
            switch (motionEvent.getActionMasked()) {
                // A down records the pointer and schedules both runnables, then falls into default
                // and returns false, leaving the event to the view.
                case MotionEvent.ACTION_DOWN:
                    activePointerId = motionEvent.getPointerId(0);
                    if (disallowInterceptRunnable == null) {
                        disallowInterceptRunnable = new ForwardingListener.DisallowInterceptRunnable();
                    }

                    src.postDelayed(disallowInterceptRunnable, tapTimeout);
                    if (longPressRunnable == null) {
                        longPressRunnable = new ForwardingListener.LongPressRunnable();
                    }

                    src.postDelayed(longPressRunnable, longPressTimeout);
                default:
                    return false;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    clearCallbacks();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // findPointerIndex returns -1 when the tracked pointer is not in this event,
                    // and the move is then ignored.
                    int pointerIndex = motionEvent.findPointerIndex(activePointerId);
                    if (pointerIndex >= 0) {
                        float x = motionEvent.getX(pointerIndex);
                        float y = motionEvent.getY(pointerIndex);
                        // Leaving the slop-expanded bounds cancels the pending runnables, keeps
                        // parents from taking the gesture, and returns true to begin forwarding.
                        if (!isPointInView(src, x, y, touchSlop)) {
                            clearCallbacks();
                            src.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }

                    return true;
            }

            return false;
        }

    }

    /**
     * Coordinates are view-local; with a 100-pixel-wide view and a slop of 8, x passes from -8 up
     * to but not including 108.
     */
    public static boolean isPointInView(View view, float x, float y, float slop) {
        return x >= -slop && y >= -slop && x < (view.getRight() - view.getLeft()) + slop && y < (view.getBottom() - view.getTop()) + slop;
    }

    public final void clearCallbacks() {
        if (longPressRunnable != null) {
            src.removeCallbacks(longPressRunnable);
        }

        if (disallowInterceptRunnable != null) {
            src.removeCallbacks(disallowInterceptRunnable);
        }

    }

    public final boolean forwardToPopup(MotionEvent event) {
        View src = this.src;
        ShowableListMenu popup = this.getPopup();
        if (popup != null && popup.isShowing()) {
            PopupListView listView = (PopupListView) popup.getListView();
            if (listView != null && listView.isShown()) {
                // The history-free copy moves from source coordinates to screen coordinates, then
                // to list coordinates: with the source at screen (10, 200), the list at (10, 300)
                // and a touch at (5, 150), the list sees (5, 50).
                MotionEvent dstEvent = MotionEvent.obtainNoHistory(event);
                this.offsetEventToView(src, dstEvent);
                this.offsetEventFromView(listView, dstEvent);
                boolean handled = listView.onForwardedEvent(dstEvent, activePointerId);
                dstEvent.recycle();
                int action = event.getActionMasked();
                // Forwarding continues only while the list handles events and the action is
                // neither ACTION_UP nor ACTION_CANCEL.
                boolean keepForwarding = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
                return handled && keepForwarding;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public final boolean offsetEventToView(View view, MotionEvent motionEvent) {
        int[] location = tmpLocation;
        view.getLocationOnScreen(location);
        motionEvent.offsetLocation(location[0], location[1]);
        return true;
    }

    public final boolean offsetEventFromView(View view, MotionEvent motionEvent) {
        int[] location = tmpLocation;
        view.getLocationOnScreen(location);
        motionEvent.offsetLocation(-location[0], -location[1]);
        return true;
    }

    public void onViewAttachedToWindow(View v) {
    }

    /**
     * Detaching ends any forwarding and resets the pointer id to -1 so a later gesture starts
     * fresh.
     */
    public void onViewDetachedFromWindow(View v) {
        forwarding = false;
        activePointerId = -1;
        if (disallowInterceptRunnable != null) {
            src.removeCallbacks(disallowInterceptRunnable);
        }

    }

    public class DisallowInterceptRunnable implements Runnable {
        public void run() {
            View src = ForwardingListener.this.src;
            ViewParent parent = src.getParent();
            // The view may have no parent when this runs, and the request is then skipped.
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }

        }
    }

    public class LongPressRunnable implements Runnable {
        public void run() {
            ForwardingListener.this.onLongPress();
        }
    }
}
