/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

public interface RowSetListener extends java.util.EventListener {
    void rangeRefreshed(RangeRefreshEvent event);
    void rowInserted(InsertEvent event);
    void rowDeleted(DeleteEvent event);
    void rowUpdated(UpdateEvent event);
    void navigated(NavigationEvent event);
}
