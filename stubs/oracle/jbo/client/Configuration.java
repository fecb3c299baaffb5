/* Stand-in for Oracle ADF Business Components (oracle.jbo, not served by any registry). */
package oracle.jbo.client;

import oracle.jbo.ApplicationModule;

/** Creates root application modules from a definition and a named configuration (see oracle.jbo.server). */
public class Configuration {
    public static ApplicationModule createRootApplicationModule(String amDefFullName, String configName) {
        return oracle.jbo.server.ApplicationModuleImpl.createRoot(amDefFullName, configName);
    }
}
