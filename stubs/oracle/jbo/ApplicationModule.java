/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo;

public interface ApplicationModule {
    String getName();
    ViewObject findViewObject(String name);
    ViewObject createViewObject(String name, String viewDefFullName);
    ViewObject createViewObjectFromQueryStmt(String name, String sql);
    String[] getViewObjectNames();
    Transaction getTransaction();
}
