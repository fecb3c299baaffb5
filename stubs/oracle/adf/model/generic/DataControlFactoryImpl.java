/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.adf.model.generic;

import java.util.Map;

import oracle.adf.model.BindingContext;
import oracle.adf.model.DataControl;

/** Factory named by a cpx dataControl entry; the binding context calls createSession once, on first look-up. */
public abstract class DataControlFactoryImpl {
    public abstract DataControl createSession(BindingContext ctx, String sName, Map appParams, Map parameters);
}
