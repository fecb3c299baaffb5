/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.binding;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.ViewObject;

public class JUIteratorBinding extends DCIteratorBinding {
    public JUIteratorBinding(DCBindingContainer container, String name, String dataControl, String binds) {
        super(container, name, dataControl, binds);
    }

    /** Makes the row at the index current (nothing on an empty set) and refreshes the controls. */
    public void setCurrentRowIndexInRange(int index) {
        ViewObject vo = getViewObject();
        if (vo != null && index >= 0 && index < vo.getRowCount()) vo.setCurrentRowAtRangeIndex(index);
        refreshControls();
    }
}
