/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

public class UpdateEvent extends RowSetEvent {
    public UpdateEvent(RowSet source, Row row) { super(source, row); }
}
