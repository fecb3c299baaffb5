/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

/** Currency changed to getRow(). */
public class NavigationEvent extends RowSetEvent {
    public NavigationEvent(RowSet source, Row row) { super(source, row); }
}
