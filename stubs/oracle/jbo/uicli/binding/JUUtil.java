/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.binding;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.jui.JUPanelBinding;

/** The stand-in has no navigation-bar registry: the navigation bar works on its own iterator binding. */
public class JUUtil {
    public static void registerNavigationBarInterface(JUPanelBinding panelBinding, BindingContext ctx) { }

    public static void unRegisterNavigationBarInterface(JUPanelBinding panelBinding, BindingContext ctx) { }
}
