/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.adf.model.generic;

import oracle.adf.model.binding.DCDataControl;

/** Data control over a plain bean, the data provider. */
public class DCGenericDataControl extends DCDataControl {
    private final Object dataProvider;

    public DCGenericDataControl(String name, String beanClass, Object dataProvider, boolean root) {
        super(name);
        this.dataProvider = dataProvider;
    }

    public Object getDataProvider() { return dataProvider; }
}
