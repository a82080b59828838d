// Working replacement for kofigyan's StateProgressBar (not served by any registry): a row of
// numbered circles joined by lines; states up to the current one are filled, the current one is
// drawn larger.
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StateProgressBar extends View {

    public enum StateNumber {
        ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5);

        private final int value;

        StateNumber(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Fixed colours, where the library takes foreground and background colours from layout
     * attributes and setters.
     */
    private static final int FOREGROUND = 0xFF4CAF50;
    private static final int BACKGROUND = 0xFFDDDDDD;

    private int maxStateNumber = StateNumber.FIVE.getValue();
    private int currentStateNumber = StateNumber.ONE.getValue();
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint description = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] stateDescriptionData = new String[0];

    public StateProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public StateProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** Reads spb_maxStateNumber and spb_currentStateNumber (1..5) when the layout sets them. */
    public StateProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only these two attributes are read; the library's others, such as colours, sizes and
        // animation, are ignored here.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("spb_maxStateNumber".equals(attrs.getAttributeName(i))) {
                    maxStateNumber = clamp(attrs.getAttributeIntValue(i, maxStateNumber));
                } else if ("spb_currentStateNumber".equals(attrs.getAttributeName(i))) {
                    currentStateNumber = clamp(attrs.getAttributeIntValue(i, currentStateNumber));
                }
            }
        }
        float density = context.getResources().getDisplayMetrics().density;
        line.setStrokeWidth(3 * density);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * density);
        text.setColor(0xFFFFFFFF);
        description.setTextAlign(Paint.Align.CENTER);
        description.setTextSize(12 * density);
        description.setColor(0xFF616161);
    }

    private static int clamp(int state) {
        return Math.max(StateNumber.ONE.getValue(), Math.min(StateNumber.FIVE.getValue(), state));
    }

    public void setCurrentStateNumber(@NonNull StateNumber stateNumber) {
        currentStateNumber = Math.min(stateNumber.getValue(), maxStateNumber);
        invalidate();
    }

    public int getCurrentStateNumber() {
        return currentStateNumber;
    }

    public void setMaxStateNumber(@NonNull StateNumber stateNumber) {
        maxStateNumber = stateNumber.getValue();
        currentStateNumber = Math.min(currentStateNumber, maxStateNumber);
        requestLayout();
        invalidate();
    }

    public int getMaxStateNumber() {
        return maxStateNumber;
    }

    /** One label per state, drawn under its circle. */
    public void setStateDescriptionData(String[] stateDescriptionData) {
        this.stateDescriptionData = stateDescriptionData == null ? new String[0] : stateDescriptionData.clone();
        requestLayout();
        invalidate();
    }

    public String[] getStateDescriptionData() {
        return stateDescriptionData.clone();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) ((stateDescriptionData.length > 0 ? 72 : 48) * getResources().getDisplayMetrics().density)
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int width = getWidth() - left - getPaddingRight();
        int top = getPaddingTop();
        int height = getHeight() - top - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float cellWidth = width / (float) maxStateNumber;
        float labels = stateDescriptionData.length > 0 ? 24 * getResources().getDisplayMetrics().density : 0;
        float cy = top + (height - labels) / 2f;
        float radius = Math.min(cellWidth / 3f, (height - labels) / 3f);
        for (int state = 1; state < maxStateNumber; state++) {
            line.setColor(state < currentStateNumber ? FOREGROUND : BACKGROUND);
            canvas.drawLine(left + cellWidth * (state - 0.5f), cy, left + cellWidth * (state + 0.5f), cy, line);
        }
        for (int state = 1; state <= maxStateNumber; state++) {
            float cx = left + cellWidth * (state - 0.5f);
            float r = state == currentStateNumber ? radius * 1.25f : radius;
            fill.setColor(state <= currentStateNumber ? FOREGROUND : BACKGROUND);
            canvas.drawCircle(cx, cy, r, fill);
            canvas.drawText(String.valueOf(state), cx, cy - (text.descent() + text.ascent()) / 2f, text);
            if (state <= stateDescriptionData.length && stateDescriptionData[state - 1] != null) {
                canvas.drawText(stateDescriptionData[state - 1], cx, top + height - description.descent(), description);
            }
        }
    }
}
