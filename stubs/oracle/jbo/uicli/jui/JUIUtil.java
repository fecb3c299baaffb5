/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.jui;

public class JUIUtil {
    public static boolean inDesignTime() { return false; }
}
