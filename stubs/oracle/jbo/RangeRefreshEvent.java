/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

/** The rows of the set were (re)fetched: getRangeStart()..getRangeEnd() (inclusive, -1 when empty). */
public class RangeRefreshEvent extends RowSetEvent {
    private final int rangeEnd;

    public RangeRefreshEvent(RowSet source, int rangeEnd) {
        super(source, null, 0);
        this.rangeEnd = rangeEnd;
    }

    public int getRangeStart() { return 0; }
    public int getRangeEnd() { return rangeEnd; }
}
