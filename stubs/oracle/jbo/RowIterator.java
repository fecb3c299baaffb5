/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

public interface RowIterator {
    Row first();
    Row next();
    Row previous();
    Row last();
    boolean hasNext();
    boolean hasPrevious();
    Row getCurrentRow();
    int getCurrentRowIndex();
    boolean setCurrentRowAtRangeIndex(int index);
    int getRowCount();
    Row[] getAllRowsInRange();
    Row getRow(Key key);
    Row createRow();
    void insertRow(Row row);
    void removeCurrentRow();
}
