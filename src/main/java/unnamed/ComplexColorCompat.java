/*
 * Holds a color that is either a plain int, a ColorStateList or a Shader, built from an XML color
 * resource or given directly. inflate reads the resource's root element and sends a selector to
 * the color-state-list inflater and a gradient to GradientInflater; the static from methods then
 * wrap the result. onStateChanged keeps the mutable color field in step with the view state, using
 * the state list.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.core.content.res.ColorStateListInflaterCompat;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ComplexColorCompat {
    /**
     * Current resolved color, changed by onStateChanged and setColor, and 0 for shader-backed
     * instances.
     */
    public int color;
    public final ColorStateList colorStateList;
    public final Shader shader;

    public ComplexColorCompat(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    public static ComplexColorCompat inflate(Resources resources, int id, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlPullParser xml = resources.getXml(id);
        AttributeSet attrs = Xml.asAttributeSet(xml);
        int next;
        // Skips to the first element. A file with no element leaves next at END_DOCUMENT.
        do {
            next = xml.next();
            if (next == XmlPullParser.START_TAG) {
                break;
            }
        } while (next != XmlPullParser.END_DOCUMENT);
        // Only the first element decides the kind; any tag other than selector or gradient throws,
        // naming the tag and its position.
        if (next == XmlPullParser.START_TAG) {
            String name = xml.getName();
            if (name.equals("selector")) {
                return from(ColorStateListInflaterCompat.createFromXmlInner(resources, xml, attrs, theme));
            }
            if (name.equals("gradient")) {
                return from(GradientInflater.inflate(resources, xml, attrs, theme));
            }
            throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
        }
        throw new XmlPullParserException("No start tag found");
    }

    public static ComplexColorCompat from(ColorStateList colorStateList) {
        // Starts at the list's default color, so the color is defined before any state change
        // arrives.
        return new ComplexColorCompat(null, colorStateList, colorStateList.getDefaultColor());
    }

    public static ComplexColorCompat from(Shader shader) {
        // The color is 0 here, but hasShaderOrColor still returns true because hasShader does.
        return new ComplexColorCompat(shader, null, 0);
    }

    public static ComplexColorCompat fromColor(int color) {
        return new ComplexColorCompat(null, null, color);
    }

    /**
     * Any exception during inflation, including parse and IO failures, yields null instead of
     * being thrown.
     */
    public static ComplexColorCompat tryInflate(Resources resources, int id, Resources.Theme theme) {
        try {
            return inflate(resources, id, theme);
        } catch (Exception e) {
            return null;
        }
    }

    public int getColor() {
        return this.color;
    }

    public Shader getShader() {
        return this.shader;
    }

    public boolean hasShader() {
        return this.shader != null;
    }

    public boolean hasShaderOrColor() {
        // A color of 0 counts as no color, so fromColor(0) with no shader returns false.
        return hasShader() || this.color != 0;
    }

    public boolean isStateful() {
        // A shader takes precedence, so a shader-backed instance never reports stateful.
        if (this.shader != null) {
            return false;
        }
        return this.colorStateList != null && this.colorStateList.isStateful();
    }

    public boolean onStateChanged(int[] stateSet) {
        if (!isStateful()) {
            return false;
        }
        // Falls back to the default when no entry matches stateSet, and returns true only when the
        // color changes; e.g. default black with pressed mapped to red returns true on the first
        // pressed set and false on a repeat call.
        int colorForState = this.colorStateList.getColorForState(stateSet, this.colorStateList.getDefaultColor());
        if (colorForState == this.color) {
            return false;
        }
        this.color = colorForState;
        return true;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
