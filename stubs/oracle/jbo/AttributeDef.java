/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

public interface AttributeDef {
    String getName();
    int getIndex();
    Class getJavaType();
    String getColumnName();
    boolean isPrimaryKey();
    Object getProperty(String name);
}
