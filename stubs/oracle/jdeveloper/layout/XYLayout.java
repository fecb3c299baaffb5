/*
 * Stand-in for JDeveloper's oracle.jdeveloper.layout.XYLayout (not served by any registry):
 * absolute placement of each component at insets + (x, y) with its XYConstraints size, or its
 * preferred size where the constraint is -1. The layout size is the width/height set on it, else
 * the extent of its children.
 */
package oracle.jdeveloper.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2, java.io.Serializable {
    private final Map<Component, XYConstraints> constraints = new HashMap<Component, XYConstraints>();
    private int width;
    private int height;

    public XYLayout() {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void addLayoutComponent(Component comp, Object constr) {
        constraints.put(comp, constr instanceof XYConstraints ? (XYConstraints) constr : new XYConstraints());
    }

    public void addLayoutComponent(String name, Component comp) {
        addLayoutComponent(comp, null);
    }

    public void removeLayoutComponent(Component comp) {
        constraints.remove(comp);
    }

    private XYConstraints constraintsOf(Component comp) {
        XYConstraints c = constraints.get(comp);
        return c != null ? c : new XYConstraints();
    }

    private Rectangle bounds(Component comp) {
        XYConstraints c = constraintsOf(comp);
        Dimension pref = comp.getPreferredSize();
        return new Rectangle(c.x, c.y, c.width > 0 ? c.width : pref.width, c.height > 0 ? c.height : pref.height);
    }

    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            for (Component comp : parent.getComponents()) {
                if (comp.isVisible()) {
                    Rectangle r = bounds(comp);
                    comp.setBounds(in.left + r.x, in.top + r.y, r.width, r.height);
                }
            }
        }
    }

    public Dimension preferredLayoutSize(Container parent) {
        synchronized (parent.getTreeLock()) {
            int w = 0, h = 0;
            for (Component comp : parent.getComponents()) {
                if (comp.isVisible()) {
                    Rectangle r = bounds(comp);
                    w = Math.max(w, r.x + r.width);
                    h = Math.max(h, r.y + r.height);
                }
            }
            Insets in = parent.getInsets();
            return new Dimension((width > 0 ? width : w) + in.left + in.right,
                                 (height > 0 ? height : h) + in.top + in.bottom);
        }
    }

    public Dimension minimumLayoutSize(Container parent) {
        return preferredLayoutSize(parent);
    }

    public Dimension maximumLayoutSize(Container parent) {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    public float getLayoutAlignmentX(Container parent) {
        return 0.5f;
    }

    public float getLayoutAlignmentY(Container parent) {
        return 0.5f;
    }

    public void invalidateLayout(Container parent) {
    }
}
