/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

public class InsertEvent extends RowSetEvent {
    public InsertEvent(RowSet source, Row row) { super(source, row); }
}
