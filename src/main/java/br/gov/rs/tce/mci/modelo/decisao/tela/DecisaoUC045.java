package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;

import oracle.adf.model.BindingContext;

public class DecisaoUC045 extends DecisaoProximaTelaAbstrata {
    /**
     * <p>
     * Formulário eletrônico de remessa de dados UC045. Se o período de informações for 3 ou 5 (MAR, JUN)
     * vai para UC046_01.<p>
     * Caso contrário irá para UC026
     */
    @Override
    public String escolheProximaTela(String codigoTelaAtual, BindingContext binding) throws DecisaoTelaException {
        String retorno = "";
        Remessa remessa = this.getRemessaPrincipal(binding);
        // se 3 ou 5 (MAR ou JUN)...
        if (remessa.getPeriodoInformacoes() == 3 || remessa.getPeriodoInformacoes() == 5) {
            retorno = "UC046_01";
        } else {
            retorno = "UC026";
        }

        return retorno;
    }
}
