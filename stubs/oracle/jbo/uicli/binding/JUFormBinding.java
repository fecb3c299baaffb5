/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.binding;

import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.binding.DCIteratorBinding;

/** Binding container of a form: iterators are JUIteratorBindings, controls are found by control or by id. */
public class JUFormBinding extends DCBindingContainer {
    public JUFormBinding(String name) { super(name); }

    protected DCIteratorBinding newIteratorBinding(String id, String dataControl, String binds) {
        return new JUIteratorBinding(this, id, dataControl, binds);
    }

    /** Resolved by the iterator id only. */
    public JUIteratorBinding getRowIterBinding(String voInstanceName, String voPath, String iterBindingName) {
        JUIteratorBinding it = (JUIteratorBinding) findIteratorBinding(iterBindingName);
        if (it == null) throw new oracle.jbo.JboException("Iterator não definido em " + getName() + ": " + iterBindingName);
        return it;
    }

    public DCControlBinding getControlBinding(Object control) { return controlsByControl.get(control); }

    public DCControlBinding findCtrlValueBinding(String id) { return controlsByName.get(id); }

    public String getLabel(String iterOrVoName, String attrName, Object locale) { return attrName; }
}
