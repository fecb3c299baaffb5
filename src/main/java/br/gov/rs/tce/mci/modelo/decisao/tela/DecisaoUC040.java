/*
 * Chooses the screen after UC040 from the main remittance's sector type and information period;
 * the class is deprecated and visible only inside its package.
 */
package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;

import oracle.adf.model.BindingContext;

@Deprecated
class DecisaoUC040 extends DecisaoProximaTelaAbstrata {

    @Override
    public String escolheProximaTela(String codigoTelaAtual, BindingContext binding) throws DecisaoTelaException {
        String retorno = "";
        Remessa remessa = this.getRemessaPrincipal(binding);
        // Both checks must hold for UC041: a "P" sector with period 4, or any other sector with
        // period 3, gives UC026.
        if (remessa.getTipoSetor().equalsIgnoreCase("P")) {
            // se 3 ou 5 (MAR ou JUN)...
            if (remessa.getPeriodoInformacoes() == 3 || remessa.getPeriodoInformacoes() == 5) {
                retorno = "UC041";
            } else {
                retorno = "UC026";
            }
        } else {
            retorno = "UC026";
        }
        return retorno;
    }
}
