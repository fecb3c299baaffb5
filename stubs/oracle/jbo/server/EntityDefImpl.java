/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

/** Entity definition by full name. Rows keep their values in the view rows, so entity definitions carry no attributes. */
public class EntityDefImpl {
    private static final Map<String, EntityDefImpl> DEFS = new HashMap<String, EntityDefImpl>();
    private final String fullName;

    private EntityDefImpl(String fullName) { this.fullName = fullName; }

    public static synchronized EntityDefImpl findDefObject(String fullName) {
        EntityDefImpl def = DEFS.get(fullName);
        if (def == null) {
            def = new EntityDefImpl(fullName);
            DEFS.put(fullName, def);
        }
        return def;
    }

    public String getFullName() { return fullName; }
    public Class getMessageBundleClass() { return null; }

    public AttributeDefImpl getAttributeDef(int index) {
        throw new IndexOutOfBoundsException("entity " + fullName + " has no attribute definitions");
    }
}
