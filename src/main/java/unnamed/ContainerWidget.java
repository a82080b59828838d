package unnamed;

import androidx.constraintlayout.solver.Cache;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;

/**
 * Holds child widgets and forwards the overridden calls to each of them.
 */
public class ContainerWidget extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public ContainerWidget()
    {
    }

    @Override
    public void reset() {
        // Children are dropped before the superclass runs.
        children.clear();
        super.reset();
    }

    public void updateDrawPosition()
    {
        // Guards only against a null list; an empty one just skips the loop.
        if (children == null)
        {
            return;
        }
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget child = children.get(i);
            // Each child gets this widget's getRootX() and getRootY() values before its own
            // updateDrawPosition().
            child.setOffset(getRootX(), getRootY());
            // ConstraintWidgetContainer children receive the values but are not run through
            // updateDrawPosition() here.
            if (!(child instanceof ConstraintWidgetContainer) && child instanceof ContainerWidget) {
                ((ContainerWidget) child).updateDrawPosition();
            }
        }
    }

    /**
     * Returns the root container looking up the container hierarchy.
     *
     * @return the outermost root container, or null if there is none
     */
    public ConstraintWidgetContainer getRootContainer() {
        // Walks the whole getParent() chain instead of stopping at the first match, so the outermost
        // ConstraintWidgetContainer wins; this is returned only when no ancestor is one.
        ConstraintWidget parent = getParent();
        ConstraintWidgetContainer root = null;
        if ((ConstraintWidget) this instanceof ConstraintWidgetContainer) {
            root = (ConstraintWidgetContainer) (ConstraintWidget) this;
        }
        while (parent != null) {
            ConstraintWidget next = parent.getParent();
            if (parent instanceof ConstraintWidgetContainer) {
                root = (ConstraintWidgetContainer) parent;
            }
            parent = next;
        }
        return root;
    }

    /**
     * Layout the container and nested containers
     */
    public void layoutNested()
    {
        // updateDrawPosition() reaches only direct children; the loop below recurses into every
        // ContainerWidget child, ConstraintWidgetContainers included.
        updateDrawPosition();
        if (children == null)
        {
            return;
        }
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget child = children.get(i);
            if (child instanceof ContainerWidget)
            {
                ContainerWidget container = (ContainerWidget)child;
                container.layoutNested();
            }
        }
    }

    public void clearChildren() {
        children.clear();
    }

    @Override
    public void resetSolverVariables(Cache graphSolver) {
        super.resetSolverVariables(graphSolver);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.resetSolverVariables(graphSolver);
        }
    }

    public void addChild(ConstraintWidget widget) {
        // Added here before removal from its previous holder, which must be a ContainerWidget
        // because getParent() is cast.
        children.add(widget);
        if (widget.getParent() != null)
        {
            ((ContainerWidget)widget.getParent()).removeChild(widget);
        }
        widget.setParent(this);
    }

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        // After leaving the list, the child's link is reset with a null argument.
        widget.setParent(null);
    }

    @Override
    public void setOffset(int x, int y)
    {
        super.setOffset(x, y);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            // Children get getRootX() and getRootY(), read after the superclass call, not the x and
            // y arguments.
            widget.setOffset(getRootX(), getRootY());
        }
    }

}
