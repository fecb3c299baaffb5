/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.adf.model.bc4j;

import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.ApplicationModule;

/** Data control over a BC4J application module: the module is the data provider and holds the transaction. */
public class DCJboDataControl extends DCDataControl {
    private final ApplicationModule applicationModule;

    public DCJboDataControl(String name, ApplicationModule applicationModule) {
        super(name);
        this.applicationModule = applicationModule;
    }

    public Object getDataProvider() { return applicationModule; }

    public ApplicationModule getApplicationModule() { return applicationModule; }

    public void commitTransaction() { applicationModule.getTransaction().commit(); }

    public void rollbackTransaction() { applicationModule.getTransaction().rollback(); }

    public boolean isTransactionDirty() { return applicationModule.getTransaction().isDirty(); }
}
