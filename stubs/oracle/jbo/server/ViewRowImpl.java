/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.server;

import java.util.BitSet;
import java.util.Objects;

import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;

/** A row of a view object: values in definition order, the values as fetched, and its pending state. */
public class ViewRowImpl implements Row {
    static final byte UNCHANGED = 0, NEW = 1, MODIFIED = 2, DELETED = 3, DEAD = 4;

    ViewObjectImpl vo;
    Object[] values, orig;
    final BitSet changed = new BitSet();
    byte state = UNCHANGED;

    public ViewRowImpl() {
    }

    private int index(String name) {
        int i = vo.def.indexOf(name);
        if (i < 0) throw new JboException("JBO-25058: attribute " + name + " not found in " + vo.getName());
        return i;
    }

    public Object getAttribute(String name) { return getAttributeInternal(index(name)); }
    public Object getAttribute(int index) { return getAttributeInternal(index); }
    public void setAttribute(String name, Object value) { setAttributeInternal(index(name), value); }
    public void setAttribute(int index, Object value) { setAttributeInternal(index, value); }

    /** Indexes past the attributes (view-link accessors) read as null. */
    protected Object getAttributeInternal(int index) {
        return index < values.length ? values[index] : null;
    }

    protected void setAttributeInternal(int index, Object value) {
        if (index >= values.length) throw new JboException("JBO-25058: no attribute at index " + index + " in " + vo.getName());
        if (!vo.def.isUpdatable()) throw new JboException("JBO-25016: view " + vo.getName() + " is read-only");
        value = vo.def.attrs[index].convert(value);
        if (Objects.equals(value, values[index]) || state == DELETED || state == DEAD) return;
        values[index] = value;
        changed.set(index);
        vo.rowUpdated(this);
    }

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    /** Rows keep their values themselves: there are no entity objects. */
    public EntityImpl getEntity(int index) {
        return null;
    }

    private Key key(Object[] v) {
        java.util.List<AttributeDefImpl> keys = vo.def.keyAttrs();
        Object[] k = new Object[keys.size()];
        for (int i = 0; i < k.length; i++) k[i] = v[keys.get(i).getIndex()];
        return new Key(k);
    }

    public Key getKey() { return key(values); }
    Key origKey() { return key(orig); }

    public void remove() { vo.removeRow(this); }

    /** After a successful commit the row is stored as it stands. */
    void posted() {
        if (state == DELETED) state = DEAD;
        else if (state != DEAD) {
            state = UNCHANGED;
            orig = values.clone();
            changed.clear();
        }
    }

    public String toString() { return vo.getName() + getKey(); }
}
