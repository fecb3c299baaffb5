/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

/** Common base of the row set events: source is the view object, row and index concern the event. */
public abstract class RowSetEvent extends java.util.EventObject {
    private final Row row;
    private final int rowIndex;

    protected RowSetEvent(RowSet source, Row row, int rowIndex) {
        super(source);
        this.row = row;
        this.rowIndex = rowIndex;
    }

    public Row getRow() { return row; }
    public int getRowIndex() { return rowIndex; }
    public RowSet getRowSet() { return (RowSet) getSource(); }
}
