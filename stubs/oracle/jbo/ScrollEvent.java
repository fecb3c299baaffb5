/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

public class ScrollEvent extends RowSetEvent {
    public ScrollEvent(RowSet source, Row row) { super(source, row); }
}
