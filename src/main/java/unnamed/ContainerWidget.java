package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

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
    public void E() {
        // Children are dropped before the superclass runs.
        children.clear();
        super.E();
    }

    @Override
    public void I()
    {
        super.I();
        // Guards only against a null list; an empty one just skips the loop.
        if (children == null)
        {
            return;
        }
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget child = children.get(i);
            // Each child gets this widget's h() and i() values before its own I().
            child.b(h(), i());
            // RootContainer children receive the values but are not run through I() here.
            if (!(child instanceof RootContainer)) {
                child.I();
            }
        }
    }

    /**
     * Returns the root container looking up the container hierarchy.
     *
     * @return the outermost root container, or null if there is none
     */
    public RootContainer getRootContainer() {
        // Walks the whole l() chain instead of stopping at the first match, so the outermost
        // RootContainer wins; this is returned only when no ancestor is one.
        ConstraintWidget parent = l();
        RootContainer root = null;
        if (this instanceof RootContainer) {
            root = (RootContainer) this;
        }
        while (parent != null) {
            ConstraintWidget next = parent.l();
            if (parent instanceof RootContainer) {
                root = (RootContainer) parent;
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
        // I() reaches only direct children; the loop below recurses into every ContainerWidget
        // child, RootContainers included.
        I();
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
    public void a(LayoutPass graphSolver) {
        super.a(graphSolver);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.a(graphSolver);
        }
    }

    public void addChild(ConstraintWidget widget) {
        // Added here before removal from its previous holder, which must be a ContainerWidget
        // because l() is cast.
        children.add(widget);
        if (widget.l() != null)
        {
            ((ContainerWidget)widget.l()).removeChild(widget);
        }
        widget.a((ConstraintWidget)this);
    }

    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        // After leaving the list, the child's link is reset with a null argument.
        widget.a((ConstraintWidget) null);
    }

    @Override
    public void b(int w, int h)
    {
        super.b(w, h);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            // Children get p() and q(), read after the superclass call, not the w and h arguments.
            widget.b(p(), q());
        }
    }

}
