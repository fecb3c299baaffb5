/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.adf.model;

public interface DataControl {
}
