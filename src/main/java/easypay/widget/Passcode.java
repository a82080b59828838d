/*
 * Draws a fixed number of underlined cells for entering a short code, in place of the normal
 * edit-text background. Each constructor runs init, which converts dip sizes to pixels, reads
 * theme colors and the android maxLength attribute, and wraps click handling. onDraw then divides
 * the padded width into digitCount cells and calls updatePaintForFocus for each underline, marking
 * the cell where the next character goes. The text-selection menu is suppressed, and callers
 * cannot replace that callback.
 */
package easypay.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import paytm.assist.easypay.easypay.R;

import unnamed.DebugLog;

public class Passcode extends AppCompatEditText {
    public float cellWidth;
    public float strokeWidth = 1;
    public float focusedStrokeWidth = 2;
    /**
     * A negative value makes onDraw use gaps as wide as a cell; otherwise init converts this value
     * to pixels.
     */
    public float spacing = 24; //in dips
    /**
     * Kept as float so the cell-width divisions in onDraw are floating point; init sets it from
     * maxLength.
     */
    public float digitCount = 4;
    public float baselineOffset = 8;

    public Paint linePaint;

    public int[][] stateSets = {
            {android.R.attr.state_selected}, //1: selected
            {android.R.attr.state_focused}, //2: focused
            {-android.R.attr.state_focused} //3: unfocused
    };
    public int[] stateColors = {
            Color.GREEN, //1: selected
            Color.BLACK, //2: focused
            Color.GRAY //3: unfocused
    };

    /**
     * Built from stateSets and stateColors when the field is initialized, which happens before
     * init writes theme colors into stateColors.
     */
    public ColorStateList colorStateList = new ColorStateList(stateSets, stateColors);

    public View.OnClickListener clickListener;
    public int maxLength = 4;

    public Passcode(Context context) {
        super(context);
        init(context, null);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        DebugLog.log("textwatcher Registered" + watcher.toString(), this);
        super.addTextChangedListener(watcher);
    }

    public Passcode(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Passcode(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public Passcode(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
        // With a padded width of 300 and 4 digits, negative spacing gives cells of 300/7 ≈ 42.9
        // with equal gaps, while spacing 20 gives (300 - 60)/4 = 60.
        if (spacing < 0) {
            cellWidth = (availableWidth / (digitCount * 2 - 1));
        } else {
            cellWidth = (availableWidth - (spacing * (digitCount - 1))) / digitCount;
        }

        int startX = getPaddingLeft();
        final int bottom = getHeight() - getPaddingBottom();
        Editable text = getText();
        int textLength = text.length();
        // Per-character widths are used to center each glyph horizontally in its cell.
        float[] textWidths = new float[textLength];
        getPaint().getTextWidths(getText(), 0, textLength, textWidths);

        for (int i = 0; i < digitCount; i++) {
            // The cell at index textLength is where the next character will land, so it gets the
            // selected color.
            updatePaintForFocus(i == textLength);
            canvas.drawLine(startX, bottom, startX + cellWidth, bottom, linePaint);

            if (getText().length() > i) {
                float middle = startX + cellWidth / 2;
                // Draws only character i, centered in the cell and raised baselineOffset above the
                // underline.
                canvas.drawText(text, i, i + 1, middle - textWidths[i] / 2, bottom - baselineOffset, getPaint());
            }
            if (spacing < 0) {
                startX += cellWidth * 2;
            } else {
                startX += (cellWidth + spacing);
            }
        }
    }

    @Override
    public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
        // Always throws, because init installs its own callback through super and replacing it
        // would bring the selection menu back.
        throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Only stores the listener; the wrapper set in init calls it after moving the cursor.
        clickListener = l;
    }

    public final void init(Context context, AttributeSet attrs) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // At density 2, strokeWidth becomes 2 px and focusedStrokeWidth becomes 4 px; this runs
        // once per constructor, so the values are scaled only once.
        float px = 1 * metrics.density;
        strokeWidth = strokeWidth * px;
        focusedStrokeWidth = focusedStrokeWidth * px;

        // Copies the text paint so that changing the line's color and stroke leaves the drawn
        // digits unaffected.
        linePaint = new Paint(getPaint());
        linePaint.setStrokeWidth(strokeWidth);

        if (!this.isInEditMode()) {
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = context.getTheme();
            theme.resolveAttribute(R.attr.colorControlActivated, typedValue, true);
            stateColors[0] = typedValue.data;

            theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
            stateColors[1] = typedValue.data;

            theme.resolveAttribute(R.attr.colorControlHighlight, typedValue, true);
            stateColors[2] = typedValue.data;
        }

        // Removes the default background, so only the cell underlines appear.
        setBackgroundResource(0);

        spacing = spacing * px;
        baselineOffset = baselineOffset * px;

        String androidNamespace = "http://schemas.android.com/apk/res/android";
        // Reads android:maxLength and falls back to 4 when there are no attributes; this value
        // sets how many cells are drawn.
        maxLength = attrs != null ? attrs.getAttributeIntValue(androidNamespace, "maxLength", 4) : 4;
        digitCount = maxLength;

        // Returning false from onCreateActionMode cancels the action mode, so no copy/paste
        // toolbar appears.
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });

        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the cursor at the end, so input always fills the cells in order.
                setSelection(getText().length());
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public final int getColorForStates(int... states) {
        // Returns gray when no state set matches; a negated focused state matches the unfocused
        // entry.
        return colorStateList.getColorForState(states, Color.GRAY);
    }

    public final void updatePaintForFocus(boolean selected) {
        if (isFocused()) {
            linePaint.setStrokeWidth(focusedStrokeWidth);
            linePaint.setColor(getColorForStates(android.R.attr.state_focused));
            // For a focused view, this overrides the focused color on the next-input cell only.
            if (selected) {
                linePaint.setColor(getColorForStates(android.R.attr.state_selected));
            }
        } else {
            linePaint.setStrokeWidth(strokeWidth);
            linePaint.setColor(getColorForStates(-android.R.attr.state_focused));
        }
    }
}
