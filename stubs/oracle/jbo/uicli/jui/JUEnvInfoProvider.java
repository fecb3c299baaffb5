/* Stand-in for Oracle ADF JClient/binding (oracle.adf.model, oracle.jbo.uicli; not served by any registry). */
package oracle.jbo.uicli.jui;

/** Environment information marker put in the binding context under "_envInfo_Provider". */
public class JUEnvInfoProvider {
}
