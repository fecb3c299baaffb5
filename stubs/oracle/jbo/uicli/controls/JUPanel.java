/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.controls;

import oracle.jbo.uicli.jui.JUPanelBinding;

public interface JUPanel {
    JUPanelBinding getPanelBinding();
}
