/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.jui;

import java.util.Map;

import oracle.adf.model.binding.DCControlBinding;

/** Table binding definition made in code: AttrNames, IterBinding and id. */
public class JUTableDef {
    private Map props;

    public void setSubType(String subType) { }

    public void init(Map props) { this.props = props; }

    public DCControlBinding createControlBinding(JUPanelBinding panelBinding) {
        return new JUTableBinding(null, panelBinding.findIteratorBinding((String) props.get("IterBinding")),
                (String) props.get("id"), (String[]) props.get("AttrNames"));
    }
}
