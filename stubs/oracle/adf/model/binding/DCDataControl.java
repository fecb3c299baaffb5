/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.adf.model.binding;

import oracle.adf.model.BindingContext;
import oracle.adf.model.DataControl;
import oracle.jbo.ApplicationModule;

/** A data control: its data provider, and the transaction of an application module when it has one. */
public abstract class DCDataControl implements DataControl {
    private BindingContext bindingContext;

    protected DCDataControl(String name) { }

    public void setName(String name) { }

    public BindingContext getBindingContext() { return bindingContext; }

    public void setBindingContext(BindingContext ctx) { this.bindingContext = ctx; }

    public abstract Object getDataProvider();

    public ApplicationModule getApplicationModule() { return null; }

    public void commitTransaction() { }

    public void rollbackTransaction() { }

    public boolean isTransactionDirty() { return false; }

    public DCBindingContainer findBindingContainer(String name) { return bindingContext.findBindingContainer(name); }
}
