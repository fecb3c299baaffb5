/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

/** Currency changed from getPrevRow() (index getPrevRowIndex()) to getRow() (index getRowIndex()). */
public class NavigationEvent extends RowSetEvent {
    private final Row prevRow;
    private final int prevRowIndex;

    public NavigationEvent(RowSet source, Row prevRow, int prevRowIndex, Row row, int rowIndex) {
        super(source, row, rowIndex);
        this.prevRow = prevRow;
        this.prevRowIndex = prevRowIndex;
    }

    public Row getPrevRow() { return prevRow; }
    public int getPrevRowIndex() { return prevRowIndex; }
}
