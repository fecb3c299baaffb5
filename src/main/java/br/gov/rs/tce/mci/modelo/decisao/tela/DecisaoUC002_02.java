/*
 * Picks the screen after UC002_02 from the remittance's sector type: an exact uppercase "P" leads
 * to UC005, and any other value leads to UC018.
 */
package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;

import oracle.adf.model.BindingContext;

/**
 * Decide qual é a proxima tela do WorkFlow após UC002_02.
 */
public class DecisaoUC002_02 extends DecisaoProximaTelaAbstrata {

	@Override
	public String escolheProximaTela(final String codigoTelaAtual, final BindingContext binding) throws DecisaoTelaException {
		String retorno = "";
		final Remessa remessa = this.getRemessa(binding);

		// The comparison is case-sensitive, so a lowercase "p" falls through to UC018.
		if (remessa.getTipoSetor().equals("P")) {
			retorno = "UC005";
		}
		else {
			retorno = "UC018";
		}

		return retorno;
	}
}
