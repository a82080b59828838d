/*
 * inflate checks the tag, reads the gradient attributes through the theme and builds the color and
 * offset arrays. It then returns a radial, sweep or linear shader by type, and tileModeOf maps the
 * tileMode integer. The parser must sit on the gradient start tag when inflate is called.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.core.R;
import androidx.core.content.res.TypedArrayUtils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Builds the Shader of a {@code <gradient>} color resource for ComplexColorCompat (androidx.core
 * keeps its GradientColorInflaterCompat package-private). It reads the start, optional center and
 * end colors of the root element; {@code <item>} children are not read.
 */
public final class GradientInflater {

    private GradientInflater() {
    }

    public static Shader inflate(Resources resources, XmlPullParser parser, AttributeSet attrs,
            Resources.Theme theme) throws XmlPullParserException {
        // Any other tag fails before attributes are read, naming the position in the XML.
        if (!"gradient".equals(parser.getName())) {
            throw new XmlPullParserException(parser.getPositionDescription()
                    + ": invalid gradient color tag " + parser.getName());
        }
        // Obtained with the theme, so attributes that point to theme values resolve; the array is
        // recycled in finally on every path, whether the method returns or throws.
        TypedArray a = TypedArrayUtils.obtainAttributes(resources, theme, attrs, R.styleable.GradientColor);
        try {
            // Absent coordinates default to 0, so a linear gradient with none set runs from (0,0)
            // to (0,0).
            float startX = a.getFloat(R.styleable.GradientColor_android_startX, 0f);
            float startY = a.getFloat(R.styleable.GradientColor_android_startY, 0f);
            float endX = a.getFloat(R.styleable.GradientColor_android_endX, 0f);
            float endY = a.getFloat(R.styleable.GradientColor_android_endY, 0f);
            float centerX = a.getFloat(R.styleable.GradientColor_android_centerX, 0f);
            float centerY = a.getFloat(R.styleable.GradientColor_android_centerY, 0f);
            float gradientRadius = a.getFloat(R.styleable.GradientColor_android_gradientRadius, 0f);
            // Type defaults to 0, so a gradient without android:type is linear.
            int type = a.getInt(R.styleable.GradientColor_android_type, 0);
            // Absent colors read as 0, which is fully transparent.
            int startColor = a.getColor(R.styleable.GradientColor_android_startColor, 0);
            int endColor = a.getColor(R.styleable.GradientColor_android_endColor, 0);
            int tileMode = a.getInt(R.styleable.GradientColor_android_tileMode, 0);

            int[] colors;
            float[] offsets;
            // With a center color the stops are fixed: start at 0, center at 0.5, end at 1.
            if (a.hasValue(R.styleable.GradientColor_android_centerColor)) {
                int centerColor = a.getColor(R.styleable.GradientColor_android_centerColor, 0);
                colors = new int[] {startColor, centerColor, endColor};
                offsets = new float[] {0f, 0.5f, 1f};
            } else {
                colors = new int[] {startColor, endColor};
                // Null offsets make the shader spread the two colors evenly along the gradient.
                offsets = null;
            }

            // android:type 1 is radial and 2 is sweep; anything else is linear.
            if (type == GradientDrawable.RADIAL_GRADIENT) {
                // A radial gradient needs a positive radius; the 0 from a missing attribute fails
                // here.
                if (gradientRadius <= 0f) {
                    throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
                }
                // The colors spread from the center out to gradientRadius, and tileMode decides
                // what is drawn beyond it.
                return new RadialGradient(centerX, centerY, gradientRadius, colors, offsets, tileModeOf(tileMode));
            } else if (type == GradientDrawable.SWEEP_GRADIENT) {
                // SweepGradient takes no tile mode; its colors turn around the center point.
                return new SweepGradient(centerX, centerY, colors, offsets);
            }
            return new LinearGradient(startX, startY, endX, endY, colors, offsets, tileModeOf(tileMode));
        } finally {
            a.recycle();
        }
    }

    /** android:tileMode 1 is repeat, 2 is mirror; anything else clamps. */
    private static Shader.TileMode tileModeOf(int tileMode) {
        switch (tileMode) {
            case 1:
                return Shader.TileMode.REPEAT;
            case 2:
                return Shader.TileMode.MIRROR;
            default:
                return Shader.TileMode.CLAMP;
        }
    }
}
