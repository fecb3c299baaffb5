/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

/** Common base of the row set events: source is the view object, row concerns the event. */
public abstract class RowSetEvent extends java.util.EventObject {
    private final Row row;

    protected RowSetEvent(RowSet source, Row row) {
        super(source);
        this.row = row;
    }

    public Row getRow() { return row; }
}
