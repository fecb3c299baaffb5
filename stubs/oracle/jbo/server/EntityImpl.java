/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.server;

import java.util.Arrays;

/** Entity object base. No entity instances are created: views read and post rows themselves. */
public class EntityImpl {
    private Object[] values = new Object[0];

    public EntityImpl() {
    }

    protected Object getAttributeInternal(int index) {
        return index < values.length ? values[index] : null;
    }

    protected void setAttributeInternal(int index, Object value) {
        if (index >= values.length) values = Arrays.copyOf(values, index + 1);
        values[index] = value;
    }

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    public EntityDefImpl getEntityDef() {
        return EntityDefImpl.findDefObject(getClass().getName().replaceAll("Impl$", ""));
    }
}
