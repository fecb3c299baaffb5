/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.jui;

import javax.swing.JLabel;

import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.binding.DCIteratorBinding;

/** Shows an attribute of the iterator's current row or bean in a label. */
public class JULabelBinding implements DCControlBinding {
    private final JLabel label;
    private final DCIteratorBinding iterBinding;
    private final String attrName, name;

    JULabelBinding(JLabel label, DCIteratorBinding iterBinding, String attrName, String name) {
        this.label = label;
        this.iterBinding = iterBinding;
        this.attrName = attrName;
        this.name = name;
        iterBinding.addControlBinding(label, this);
    }

    public String getName() { return name; }

    public DCIteratorBinding getIteratorBinding() { return iterBinding; }

    public void updateFromIterator() {
        Object value = iterBinding.getAttributeValue(attrName);
        label.setText(value == null ? "" : value.toString());
    }

    public void setAttributeValue(Object value) {
        iterBinding.setAttributeValue(attrName, value);
        refreshControl();
    }
}
