package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.Arrays;

public class ConstraintWidgetGroup extends ConstraintWidget {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int widgetCount = 0;

    /**
     * The array doubles when it is full, so the fifth add grows it from 4 to 8.
     */
    public void add(ConstraintWidget widget) {
        int i = this.widgetCount;
        int i2 = i + 1;
        ConstraintWidget[] constraintWidgetArr = this.widgets;
        if (i2 > constraintWidgetArr.length) {
            this.widgets = (ConstraintWidget[]) Arrays.copyOf(constraintWidgetArr, constraintWidgetArr.length * 2);
        }
        ConstraintWidget[] constraintWidgetArr2 = this.widgets;
        int i3 = this.widgetCount;
        constraintWidgetArr2[i3] = widget;
        this.widgetCount = i3 + 1;
    }

    /**
     * This only zeroes the count. Old references stay in the array until they are overwritten.
     */
    public void reset() {
        this.widgetCount = 0;
    }
}
