/*
 * Chooses the next screen after UC018 from a single field of the main remittance, its sector type,
 * read through the binding context.
 */
package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;

import oracle.adf.model.BindingContext;

public class DecisaoUC018 extends DecisaoProximaTelaAbstrata {

	/**
	 * Para o ente Poder ir para UC019 senão para UC021_01
	 */
	@Override
	public String escolheProximaTela(final String codigoTelaAtual, final BindingContext binding) throws DecisaoTelaException {
		String retorno = "";
		final Remessa remessa = this.getRemessaPrincipal(binding);
		// The match ignores case, so both "p" and "P" lead to UC019, unlike DecisaoUC002_02, which
		// compares exactly.
		if (remessa.getTipoSetor().equalsIgnoreCase("P")) {
			retorno = "UC019";
		}
		else {
			retorno = "UC021_01";
		}
		return retorno;
	}
}
