/*
 * Offers a static check of whether debug mode is enabled.
 */
package br.gov.rs.tce.mci.modelo;

public class ConstantesUtil {
	
    public static boolean isDebugModeEnabled() {
        return !"".equals("");
    }
      
}
