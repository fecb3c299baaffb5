/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

public interface ViewObject extends RowSet {
    void setWhereClause(String where);
    void remove();
    org.w3c.dom.Node writeXML(long options, com.sun.java.util.collections.HashMap voAttrMap);
    void readXML(org.w3c.dom.Element element, int depth);
    Row readRowXML(org.w3c.dom.Element element, int depth);
}
