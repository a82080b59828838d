/*
 * Growable list of ConstraintWidgets kept in an array together with a live count.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.Arrays;

public class ConstraintWidgetGroup extends ConstraintWidget {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    public void add(ConstraintWidget widget) {
        // Capacity doubles when the array is full: the fifth add grows 4 slots to 8.
        if (this.widgetCount + 1 > this.widgets.length) {
            this.widgets = Arrays.copyOf(this.widgets, this.widgets.length * 2);
        }
        this.widgets[this.widgetCount] = widget;
        this.widgetCount++;
    }

    public void reset() {
        // Resets only the count; old references stay in the array until they are overwritten.
        this.widgetCount = 0;
    }
}
