/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.binding;

import java.util.Map;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.jbo.uicli.jui.JUPanelBinding;

/** Iterator definition made in code: Binds is "DataControl.ViewObject". */
public class JUIteratorDef {
    private Map props;

    public void setSubType(String subType) { }

    public void setDefClassName(String defClassName) { }

    public void init(Map props) { this.props = props; }

    public DCIteratorBinding createIterBinding(BindingContext ctx, JUPanelBinding panelBinding) {
        String binds = (String) props.get("Binds");
        int dot = binds.lastIndexOf('.');
        return new JUIteratorBinding(panelBinding, binds, binds.substring(0, dot), binds.substring(dot + 1));
    }
}
