/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.jui;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCControlBinding;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.JboException;
import oracle.jbo.uicli.binding.JUFormBinding;
import oracle.jbo.uicli.binding.JUIteratorBinding;
import oracle.jbo.uicli.controls.JURadioButtonGroupPanel;

import org.w3c.dom.Element;

/** Binding container of a panel, named after its page definition (UIModel) in DataBindings.cpx. */
public class JUPanelBinding extends JUFormBinding {
    public JUPanelBinding() { super(null); }

    public JUPanelBinding(String uiModelName) { super(uiModelName); }

    /** Reads the page definition and registers the container; the panel's controls are bound later. */
    public JUPanelBinding setup(BindingContext ctx, Object panel) {
        init(ctx, panel);
        return this;
    }

    /** Binds a control to the control definition with this id; returns the binding, which is the control's model. */
    public Object bindUIControl(String id, Object control) {
        DCControlBinding b = getControlBinding(control);
        if (b != null) return b;
        Element def = controlDefs.get(id);
        if (def == null) throw new JboException("Controle não definido em " + getName() + ": " + id);
        JUIteratorBinding it = getRowIterBinding(null, null, def.getAttribute("iterator"));
        String attr = def.getAttribute("attr");
        switch (def.getTagName()) {
        case "list":
            return new JUComboBoxBinding((JComboBox) control, it, attr, id, getRowIterBinding(null, null, def.getAttribute("listIterator")),
                    def.getAttribute("listAttr"), def.getAttribute("display"), "true".equals(def.getAttribute("nullEntry")));
        case "buttonGroup":
            return new JUButtonGroupBinding((JURadioButtonGroupPanel) control, it, attr, id,
                    def.getAttribute("values").split(","), def.getAttribute("labels").split(","));
        case "table":
            return new JUTableBinding((JTable) control, it, id, def.getAttribute("attrs").split(","));
        default:
            if (control instanceof JLabel) return new JULabelBinding((JLabel) control, it, attr, id);
            return new JUTextFieldBinding((JTextComponent) control, it, attr, id, "true".equals(def.getAttribute("readOnly")));
        }
    }

    public void addIteratorBinding(String name, DCIteratorBinding iter) { iterators.put(name, iter); }
}
