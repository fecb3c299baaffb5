/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

/** The rows of the set were (re)fetched. */
public class RangeRefreshEvent extends RowSetEvent {
    public RangeRefreshEvent(RowSet source) { super(source, null); }
}
