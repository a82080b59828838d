/*
 * Robolectric tests of the Passcode view's onDraw. The canvas is a subclass that records drawText
 * and drawLine calls instead of drawing. Each test first gives the view a 400 by 100 layout so
 * that its cells get a width.
 */
package easypay.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    @Test
    public void typedDigitsAreDrawnOnePerCell() {
        // maxLength 4 comes from the attribute set; only three digits are typed, so the last cell
        // draws no text.
        Passcode passcode = new Passcode(ApplicationProvider.getApplicationContext(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.maxLength, "4").build());
        passcode.layout(0, 0, 400, 100);
        passcode.setText("123");

        List<String> drawn = new ArrayList<>();
        List<Float> xs = new ArrayList<>();
        passcode.onDraw(new Canvas() {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.add(text.subSequence(start, end).toString());
                xs.add(x);
            }
        });

        assertEquals(List.of("1", "2", "3"), drawn);
        // One cell plus one gap further right for each digit.
        float step = passcode.cellWidth + passcode.spacing;
        assertEquals(step, xs.get(1) - xs.get(0), 0.01f);
        assertEquals(step, xs.get(2) - xs.get(1), 0.01f);
    }

    @Test
    public void passcodeMadeInCodeDrawsFourCells() {
        // Made without attributes, it still draws four lines, one per cell, so the cell count
        // falls back to four.
        Passcode passcode = new Passcode(ApplicationProvider.getApplicationContext());
        passcode.layout(0, 0, 400, 100);

        List<Float> lineEnds = new ArrayList<>();
        passcode.onDraw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lineEnds.add(stopX);
            }
        });

        assertEquals(4, lineEnds.size());
    }
}
