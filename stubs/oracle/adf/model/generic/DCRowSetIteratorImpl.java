/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.adf.model.generic;

import oracle.adf.model.binding.DCIteratorBinding;

/** Row-set iterator of a bean iterator binding: rebuilding re-reads the bean and refreshes the controls. */
public class DCRowSetIteratorImpl {
    private final DCIteratorBinding iteratorBinding;

    public DCRowSetIteratorImpl(DCIteratorBinding iteratorBinding) { this.iteratorBinding = iteratorBinding; }

    public void rebuildIteratorUpto(int index) { iteratorBinding.refreshControls(); }
}
