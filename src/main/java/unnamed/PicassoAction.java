/*
 * Base type for one image load handled by Picasso: it holds the request, target size, error
 * fallback, cache key and tag. Subclasses supply delivery through complete and error. The target
 * is held only weakly through ActionReference, so a pending load does not keep its target alive.
 * cancel and willReplay are plain flags that other code reads through the accessors.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public abstract class PicassoAction<T> {
  public boolean willReplay;
  public boolean cancelled;

  public final Picasso picasso;
  public final Request request;
  public final WeakReference<T> target;
  public final int targetWidth;
  public final int targetHeight;
  public final boolean noFade;
  public final int errorResId;
  public final Drawable errorDrawable;
  public final String key;
  public final Object tag;

  public PicassoAction(Picasso picasso, T target, Request data, int targetWidth, int targetHeight,
      int errorResId, Drawable errorDrawable, String key, Object tag, boolean noFade) {
    this.picasso = picasso;
    this.request = data;
    // The target is wrapped weakly with no reference queue, so nothing is told when it is
    // collected. A null target stays null rather than wrapping null.
    this.target = (target == null) ? null : new ActionReference<>(this, target, null);
    this.targetWidth = targetWidth;
    this.targetHeight = targetHeight;
    this.noFade = noFade;
    this.errorResId = errorResId;
    this.errorDrawable = errorDrawable;
    this.key = key;
    // Falls back to the action itself, so getTag is never null.
    this.tag = (tag != null ? tag : this);
  }

  public abstract void complete(Bitmap result, Picasso.LoadedFrom from);

  public abstract void error(Exception e);

  /**
   * Only sets the flag; stopping the load is up to whoever checks isCancelled.
   */
  public void cancel() {
    cancelled = true;
  }

  public String getKey() {
    return key;
  }

  public int getTargetWidth() {
    return targetWidth;
  }

  public int getTargetHeight() {
    return targetHeight;
  }

  public Picasso getPicasso() {
    return picasso;
  }

  public Picasso.Priority getPriority() {
    return request.priority;
  }

  public Request getRequest() {
    return request;
  }

  public Object getTag() {
    return tag;
  }

  /**
   * Returns null when no target was given or the target has already been garbage collected.
   */
  public T getTarget() {
    return target == null ? null : target.get();
  }

  public boolean isCancelled() {
    return cancelled;
  }

  public boolean willReplay() {
    return willReplay;
  }

  // Weak reference to the target that also remembers the action it belongs to.
  public static class ActionReference<M> extends  WeakReference<M> {
    public final  PicassoAction action;

    /**
     * Keeping the action beside the weak referent lets code holding the reference find the action.
     */
    public ActionReference(PicassoAction action, M referent, ReferenceQueue<? super M> q) {
      super(referent, q);
      this.action  = action;
    }
  }
}
