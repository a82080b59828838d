/*
 * Contract for applying a loaded resource to a holder that exposes one settable drawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface ResultHandler<R> {


    interface DrawableHolder {

        void setDrawable(Drawable drawable);

        Drawable getDrawable();
    }

    boolean handle(R resource, DrawableHolder target);
}
