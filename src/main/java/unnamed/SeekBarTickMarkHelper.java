/*
 * Adds tick-mark support to a SeekBar on top of ProgressBarHelper. It reads the thumb, the tick
 * mark drawable and its tint and tint mode from the AppCompatSeekBar style attributes. It keeps
 * the tick mark's callback, layout direction and state matched to the bar, and draws one tick per
 * step. updateDrawableState, jumpDrawableToCurrentState and drawTickMarks only have an effect when
 * the owning view calls them from its own state, jump and draw hooks.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.R;
import androidx.appcompat.widget.DrawableUtils;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

public class SeekBarTickMarkHelper extends ProgressBarHelper {

    public Drawable tickMark;

    public ColorStateList tickMarkTintList = null;
    public PorterDuff.Mode tickMarkTintMode = null;
    /**
     * The two flags record whether the style set a tint or a tint mode. applyTickMarkTint tints
     * only when one of them is true, so a drawable with neither is left untouched.
     */
    public boolean hasTickMarkTint = false;
    public boolean hasTickMarkTintMode = false;

    public final SeekBar seekBar;

    public SeekBarTickMarkHelper(SeekBar view) {
        super(view);
        this.seekBar = view;
    }

    @Override
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        super.loadFromAttributes(attrs, defStyleAttr);

        TintTypedArray a = TintTypedArray.obtainStyledAttributes(seekBar.getContext(), attrs,
                R.styleable.AppCompatSeekBar, defStyleAttr, 0);

        final Drawable thumb = a.getDrawable(R.styleable.AppCompatSeekBar_android_thumb);
        if (thumb != null) {
            seekBar.setThumb(thumb);
        }

        setTickMarkDrawable(a.getDrawableIfKnown(R.styleable.AppCompatSeekBar_tickMark));
        if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTintMode)) {
            // getInt gives -1 if the value cannot be read, and parseTintMode then keeps the
            // current mode for any value it does not recognise.
            tickMarkTintMode = DrawableUtils.parseTintMode(
                    a.getInt(R.styleable.AppCompatSeekBar_tickMarkTintMode, -1),
                    tickMarkTintMode);
            hasTickMarkTintMode = true;
        }

        if (a.hasValue(R.styleable.AppCompatSeekBar_tickMarkTint)) {
            tickMarkTintList = a.getColorStateList(R.styleable.AppCompatSeekBar_tickMarkTint);
            hasTickMarkTint = true;
        }
        a.recycle();

        // Tint is applied again here because setTickMarkDrawable ran before the tint fields were
        // read from the attributes.
        applyTickMarkTint();
    }

    /**
     * Set the tick mark drawable
     *
     * @param tickMark Drawable to use as a tick mark, which will be drawn on top of the
     * progress/secondary drawable in range
     */
    public void setTickMarkDrawable(Drawable tickMark) {
        if (this.tickMark != null) {
            // Detaching the old drawable stops it from invalidating the bar after it has been
            // replaced.
            this.tickMark.setCallback(null);
        }

        this.tickMark = tickMark;

        if (tickMark != null) {
            // With the bar as callback, a changing or animated tick mark can ask the bar to
            // redraw.
            tickMark.setCallback(seekBar);
            DrawableCompat.setLayoutDirection(tickMark, ViewCompat.getLayoutDirection(seekBar));
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
            applyTickMarkTint();
        }
        // Since we have a new tick mark, we invalidate to ensure that
        // it is drawn in the correct place.
        seekBar.invalidate();
    }

    public final void applyTickMarkTint() {
        if (tickMark != null && (hasTickMarkTint || hasTickMarkTintMode)) {
            // mutate keeps the tint from spreading to other drawables that share the same state,
            // and wrap allows tinting on older platforms. The field now holds the wrapper.
            tickMark = DrawableCompat.wrap(tickMark.mutate());

            if (hasTickMarkTint) {
                DrawableCompat.setTintList(tickMark, tickMarkTintList);
            }

            if (hasTickMarkTintMode) {
                DrawableCompat.setTintMode(tickMark, tickMarkTintMode);
            }

            // The drawable (or one of its children) may not have been
            // stateful before applying the tick mark tint, so make sure to
            // update the drawable's state.
            if (tickMark.isStateful()) {
                tickMark.setState(seekBar.getDrawableState());
            }
        }
    }

    public void updateDrawableState() {
        final Drawable tickMark = this.tickMark;
        if (tickMark != null && tickMark.isStateful()) {
            // setState returns true only when the drawable's look changed, so the bar is redrawn
            // only then.
            if (tickMark.setState(seekBar.getDrawableState())) {
                seekBar.invalidateDrawable(tickMark);
            }
        }
    }

    public void jumpDrawableToCurrentState() {
        if (tickMark != null) {
            tickMark.jumpToCurrentState();
        }
    }

    public void drawTickMarks(Canvas canvas) {
        if (tickMark != null) {
            // One step for each unit of the bar's max. A max of 0 or 1 draws no ticks at all.
            final int count = seekBar.getMax();

            if (count > 1) {
                final int w = tickMark.getIntrinsicWidth();
                final int h = tickMark.getIntrinsicHeight();
                // A negative intrinsic size means the drawable has none, and then it gets a 2 by 2
                // box around the point.
                final int halfW = w >= 0 ? w / 2 : 1;
                final int halfH = h >= 0 ? h / 2 : 1;
                tickMark.setBounds(-halfW, -halfH, halfW, halfH);

                // For example, a width of 220 with 10 padding on each side and a max of 4 gives a
                // spacing of 50, so ticks sit at x = 10, 60, 110, 160 and 210.
                final float spacing = ((float) seekBar.getWidth() - seekBar.getPaddingLeft()
                        - seekBar.getPaddingRight()) / count;
                final int saveCount = canvas.save();

                // Ticks are drawn around the vertical middle of the bar, starting at the left
                // padding.
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                // The loop runs max + 1 times, so both ends of the track get a tick.
                for (int i = 0; i <= count; i++) {
                    tickMark.draw(canvas);
                    canvas.translate(spacing, 0);
                }

                // Restoring the saved count undoes every translate above before the rest of the
                // bar is drawn.
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
