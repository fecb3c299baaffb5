/*
 * Holds a shared data control name constant; the private constructor prevents outside
 * instantiation.
 */
package br.gov.rs.tce.mci.util;

public final class ServicoMCIHelper {
    public final static String NOME_DATACONTROL_MCI = "ServidoMCIControl";
    
    private ServicoMCIHelper() {
        super();
    }
    
    public void getServicoMCI(){
    }
}
