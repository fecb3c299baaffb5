/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.server;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.JboException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A view definition, read from the resource &lt;full name with '/'&gt;.xml:
 * &lt;ViewObject Name ComponentClass RowClass Table Alias Where OrderBy&gt; with &lt;Attribute Name Column Type Key/&gt;
 * children (index order) and, for a read-only query view, a &lt;Query&gt; element instead of Table.
 * Query-statement views get a definition built from the statement's columns.
 */
public class ViewDefImpl {
    private static final Map<String, ViewDefImpl> CACHE = new HashMap<String, ViewDefImpl>();
    /** The JDK's own parser: the stand-ins read and build XML with it whatever factory the system property names (ExportacaoDados names Oracle's). */
    static final String JDK_PARSER = "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl";

    String fullName, name, componentClass, rowClass, table, alias, where, orderBy, query;
    AttributeDefImpl[] attrs;

    public static synchronized ViewDefImpl findDefObject(String fullName) {
        ViewDefImpl def = CACHE.get(fullName);
        if (def == null) {
            try {
                def = new ViewDefImpl(fullName, ApplicationModuleImpl.xml(fullName.replace('.', '/') + ".xml"));
            } catch (JboException e) {
                throw e;
            } catch (Exception e) {
                throw new JboException(e);
            }
            CACHE.put(fullName, def);
        }
        return def;
    }

    private static String attr(Element e, String name) {
        String v = e.getAttribute(name);
        return v.isEmpty() ? null : v;
    }

    private ViewDefImpl(String fullName, Element e) throws ClassNotFoundException {
        this.fullName = fullName;
        name = attr(e, "Name");
        componentClass = attr(e, "ComponentClass");
        rowClass = attr(e, "RowClass");
        table = attr(e, "Table");
        alias = attr(e, "Alias");
        where = attr(e, "Where");
        orderBy = attr(e, "OrderBy");
        NodeList q = e.getElementsByTagName("Query");
        if (q.getLength() > 0) query = q.item(0).getTextContent().trim();
        NodeList list = e.getElementsByTagName("Attribute");
        attrs = new AttributeDefImpl[list.getLength()];
        StringBuilder cols = new StringBuilder();
        for (int i = 0; i < attrs.length; i++) {
            Element a = (Element) list.item(i);
            attrs[i] = new AttributeDefImpl(a.getAttribute("Name"), i, Class.forName(a.getAttribute("Type")),
                                            a.getAttribute("Column"), "true".equals(a.getAttribute("Key")));
            cols.append(i == 0 ? "" : ", ").append(alias).append('.').append(attrs[i].getColumnName());
        }
        if (query == null) query = "SELECT " + cols + " FROM " + table + " " + alias;
    }

    /** Definition of a query-statement view: one attribute per column, named by its label; numbers as BigDecimal. */
    ViewDefImpl(String name, String sql, Connection conn) {
        this.fullName = this.name = name;
        this.query = sql;
        try {
            PreparedStatement ps = conn.prepareStatement(sql);
            try {
                ResultSetMetaData md = ps.getMetaData();
                attrs = new AttributeDefImpl[md.getColumnCount()];
                for (int i = 0; i < attrs.length; i++) {
                    Class type;
                    switch (md.getColumnType(i + 1)) {
                        case Types.DECIMAL: case Types.NUMERIC: case Types.INTEGER: case Types.SMALLINT: case Types.BIGINT:
                        case Types.TINYINT: case Types.DOUBLE: case Types.FLOAT: case Types.REAL: type = BigDecimal.class; break;
                        case Types.DATE: type = java.sql.Date.class; break;
                        case Types.TIMESTAMP: type = java.sql.Timestamp.class; break;
                        default: type = String.class;
                    }
                    String label = md.getColumnLabel(i + 1);
                    attrs[i] = new AttributeDefImpl(label, i, type, label, false);
                }
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new JboException(e);
        }
    }

    /** True when rows are read from a table and can be posted back. */
    boolean isUpdatable() { return table != null; }

    public String getFullName() { return fullName; }
    public String getName() { return name; }
    public AttributeDefImpl[] getAttributeDefs() { return attrs.clone(); }

    int indexOf(String attrName) {
        for (AttributeDefImpl a : attrs) if (a.getName().equals(attrName)) return a.getIndex();
        return -1;
    }

    List<AttributeDefImpl> keyAttrs() {
        List<AttributeDefImpl> keys = new ArrayList<AttributeDefImpl>();
        for (AttributeDefImpl a : attrs) if (a.isPrimaryKey()) keys.add(a);
        return keys;
    }
}
