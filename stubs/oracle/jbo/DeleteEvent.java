/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

public class DeleteEvent extends RowSetEvent {
    public DeleteEvent(RowSet source, Row row) { super(source, row); }
}
