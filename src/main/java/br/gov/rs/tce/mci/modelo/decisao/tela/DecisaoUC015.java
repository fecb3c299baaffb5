package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;

import oracle.adf.model.BindingContext;

public class DecisaoUC015 extends DecisaoProximaTelaAbstrata {

	/**
	 * <p>
	 * Formulário eletrônico de remessa de dados UC015. Se o período de informações for 1 ou 4 (JAN, ABR)
	 * vai para UC016.<p>
	 * Caso contrário vai para UC017.
	 */
	@Override
	public String escolheProximaTela(final String codigoTelaAtual, final BindingContext binding) throws DecisaoTelaException {
		String retorno = "";
		final Remessa remessa = this.getRemessaPrincipal(binding);

		// This is the same 1-or-4 split as in DecisaoUC005, which sends those periods to UC007
		// instead. All other periods, including 3 and 5, go to UC017.
		if ((remessa.getPeriodoInformacoes() == 1) || (remessa.getPeriodoInformacoes() == 4))
		{
			retorno = "UC016";
		}
		else {
			retorno = "UC017";
		}

		return retorno;
	}
}
