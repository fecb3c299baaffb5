/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.client.remote;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Transaction;
import oracle.jbo.ViewObject;

/** Client proxy base for remote (3-tier) deployment, which this program does not use: every call fails. */
public class ApplicationModuleImpl implements ApplicationModule {
    public ApplicationModuleImpl() {
    }

    public Object riInvokeExportedMethod(Object am, String method, String[] paramTypes, Object[] args) {
        throw new UnsupportedOperationException("remote application modules are not supported: " + method);
    }

    public String getName() { return (String) riInvokeExportedMethod(this, "getName", null, null); }
    public ViewObject findViewObject(String name) { return (ViewObject) riInvokeExportedMethod(this, "findViewObject", null, null); }
    public ViewObject createViewObject(String name, String def) { return (ViewObject) riInvokeExportedMethod(this, "createViewObject", null, null); }
    public ViewObject createViewObjectFromQueryStmt(String name, String sql) { return (ViewObject) riInvokeExportedMethod(this, "createViewObjectFromQueryStmt", null, null); }
    public String[] getViewObjectNames() { return (String[]) riInvokeExportedMethod(this, "getViewObjectNames", null, null); }
    public Transaction getTransaction() { return (Transaction) riInvokeExportedMethod(this, "getTransaction", null, null); }
}
