/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.adf.model.binding;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;

/** A control bound to an attribute of an iterator's current row (or bean). */
public interface DCControlBinding {
    String getName();

    DCIteratorBinding getIteratorBinding();

    /** Stand-in: shows the iterator's current data in the control (never writes). */
    void updateFromIterator();

    default Row getCurrentRow() { return getIteratorBinding().getCurrentRow(); }

    default ViewObject getViewObject() { return getIteratorBinding().getViewObject(); }

    /** Refreshes every control of this control's iterator. */
    default void refreshControl() { getIteratorBinding().refreshControls(); }

    default String getTooltip() { return null; }
}
