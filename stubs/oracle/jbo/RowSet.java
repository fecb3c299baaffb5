/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

public interface RowSet extends RowIterator {
    void executeQuery();
    void setWhereClauseParam(int index, Object value);
    void setWhereClauseParams(Object[] values);
    void closeRowSet();
    void addListener(RowSetListener listener);
    AttributeDef[] getAttributeDefs();
    AttributeDef findAttributeDef(String name);
}
