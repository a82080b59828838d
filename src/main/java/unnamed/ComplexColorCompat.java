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

/**
 * Holds either a shader, a colour state list, or a plain colour. Only color can change after
 * construction.
 */
public final class ComplexColorCompat {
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
        AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
        int next;
        // Skips to the first element. XmlPullParser uses 2 for START_TAG and 1 for END_DOCUMENT,
        // so a file with no element leaves next at 1.
        do {
            next = xml.next();
            if (next == 2) {
                break;
            }
        } while (next != 1);
        if (next == 2) {
            String name = xml.getName();
            // 65535 is (char) -1 and means no supported tag matched.
            char c = 65535;
            int hashCode = name.hashCode();
            // The hash only narrows the choice. equals decides, so a different name with the same
            // hash still falls through to the error.
            if (hashCode != 89650992) {
                if (hashCode == 1191572447 && name.equals("selector")) {
                    c = 0;
                }
            } else if (name.equals("gradient")) {
                c = 1;
            }
            if (c == 0) {
                return from(ColorStateListInflaterCompat.createFromXmlInner(resources, xml, asAttributeSet, theme));
            }
            if (c == 1) {
                return from(GradientInflater.inflate(resources, xml, asAttributeSet, theme));
            }
            // Any root tag other than selector or gradient is rejected, and the message includes
            // the parser position.
            StringBuilder sb = new StringBuilder();
            sb.append(xml.getPositionDescription());
            sb.append(": unsupported complex color tag ");
            sb.append(name);
            throw new XmlPullParserException(sb.toString());
        }
        throw new XmlPullParserException("No start tag found");
    }

    public static ComplexColorCompat from(ColorStateList colorStateList) {
        // The default colour becomes the starting value that onStateChanged later replaces.
        return new ComplexColorCompat(null, colorStateList, colorStateList.getDefaultColor());
    }

    public static ComplexColorCompat from(Shader shader) {
        // A shader carries colour 0, so hasShaderOrColor relies on hasShader for it.
        return new ComplexColorCompat(shader, null, 0);
    }

    public static ComplexColorCompat fromColor(int color) {
        return new ComplexColorCompat(null, null, color);
    }

    /**
     * Any exception, including parse errors and missing resources, yields null instead of
     * propagating.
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

    /**
     * A colour value of 0 counts as no colour, so fromColor(0) answers false here.
     */
    public boolean hasShaderOrColor() {
        return hasShader() || this.color != 0;
    }

    /**
     * A shader always reports non-stateful, even if colorStateList is set.
     */
    public boolean isStateful() {
        if (this.shader != null) {
            return false;
        }
        ColorStateList colorStateList = this.colorStateList;
        return colorStateList != null && colorStateList.isStateful();
    }

    /**
     * Returns true only when the resolved colour differs from the current one. States with no
     * match fall back to the default colour.
     */
    public boolean onStateChanged(int[] iArr) {
        if (!isStateful()) {
            return false;
        }
        ColorStateList colorStateList = this.colorStateList;
        int colorForState = colorStateList.getColorForState(iArr, colorStateList.getDefaultColor());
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
