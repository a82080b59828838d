/*
 * Upper-cases text shown by a view using the locale read from the context's configuration at
 * construction; a null source stays null, and focus changes do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class AllCapsTransformation implements TransformationMethod {

    /**
     * Captured once, so a later configuration change does not alter the casing rules.
     */
    public Locale locale;
    public AllCapsTransformation(Context context) {
        locale = context.getResources().getConfiguration().locale;
    }
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return source != null ? source.toString().toUpperCase(this.locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

    }
}
