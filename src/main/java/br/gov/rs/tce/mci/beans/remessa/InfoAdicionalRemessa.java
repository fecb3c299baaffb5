/*
 * Declares a responsible-person name and a raw Map, with no accessors and only a no-argument
 * constructor.
 */
package br.gov.rs.tce.mci.beans.remessa;

import java.util.Map;

public class InfoAdicionalRemessa {
   
    private String _nomeResponsavelEntidade;
    private Map _dadosPesquisa;
    
    public InfoAdicionalRemessa() {
        super();
    }
}
