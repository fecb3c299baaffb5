/*
 * Stand-in for JDeveloper's oracle.jdeveloper.layout.XYConstraints (not served by any registry):
 * the position and size of one component under XYLayout. A width or height of -1 (or less than 1)
 * means the component's preferred size.
 */
package oracle.jdeveloper.layout;

public class XYConstraints implements Cloneable, java.io.Serializable {
    public int x;
    public int y;
    public int width;
    public int height;

    public XYConstraints() {
        this(0, 0, -1, -1);
    }

    public XYConstraints(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
