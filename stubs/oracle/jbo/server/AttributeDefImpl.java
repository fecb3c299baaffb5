/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.AttributeDef;
import oracle.jbo.JboException;

/** One attribute of a view (or entity) definition: name, index, Java type, column, key flag. */
public class AttributeDefImpl implements AttributeDef {
    private final String name, column;
    private final int index;
    private final Class javaType;
    private final boolean key;
    final Map<String, Object> properties = new HashMap<String, Object>();

    public AttributeDefImpl(String name, int index, Class javaType, String column, boolean key) {
        this.name = name;
        this.index = index;
        this.javaType = javaType;
        this.column = column;
        this.key = key;
    }

    public String getName() { return name; }
    public int getIndex() { return index; }
    public Class getJavaType() { return javaType; }
    public String getColumnName() { return column; }
    public boolean isPrimaryKey() { return key; }
    public Object getProperty(String name) { return properties.get(name); }

    /** Converts a value to this attribute's Java type (numbers, text, dates), as setAttribute and fetching do. */
    public Object convert(Object v) {
        if (v == null || javaType.isInstance(v) && !(v instanceof java.sql.Timestamp && javaType == java.sql.Date.class)) return v;
        try {
            if (javaType == String.class) return v.toString();
            if (Number.class.isAssignableFrom(javaType) && (v instanceof Number || v instanceof String)) {
                String s = v.toString().trim();
                if (s.isEmpty()) return null;
                BigDecimal bd = new BigDecimal(s);
                if (javaType == Integer.class) return bd.intValueExact();
                if (javaType == Long.class) return bd.longValueExact();
                if (javaType == BigDecimal.class) return bd;
            }
            if (javaType == java.sql.Date.class) {
                if (v instanceof java.util.Date) return new java.sql.Date(((java.util.Date) v).getTime());
                String s = v.toString().trim();
                if (s.isEmpty()) return null;
                if (s.matches("\\d{4}-\\d{2}-\\d{2}.*")) return java.sql.Date.valueOf(s.substring(0, 10));
                SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
                f.setLenient(false);
                return new java.sql.Date(f.parse(s).getTime());
            }
            if (javaType == java.sql.Timestamp.class && v instanceof java.util.Date)
                return new java.sql.Timestamp(((java.util.Date) v).getTime());
        } catch (Exception e) {
            throw new JboException("JBO-25009: cannot convert " + v + " to " + javaType.getName() + " for attribute " + name);
        }
        throw new JboException("JBO-25009: cannot convert " + v.getClass().getName() + " to " + javaType.getName() + " for attribute " + name);
    }
}
