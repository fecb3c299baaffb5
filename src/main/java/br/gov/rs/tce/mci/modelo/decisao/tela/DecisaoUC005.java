/*
 * Maps the main remittance's information period to the next screen: 1 and 4 give UC007, 3 and 5
 * give UC006, and anything else gives UC012_01.
 */
package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;

import oracle.adf.model.BindingContext;

public class DecisaoUC005 extends DecisaoProximaTelaAbstrata {

	@Override
	public String escolheProximaTela(final String codigoTelaAtual, final BindingContext binding) throws DecisaoTelaException {
		final Remessa remessa = this.getRemessaPrincipal(binding);
		final int periodo = remessa.getPeriodoInformacoes();
		String retorno = "";

		switch (periodo) {
			//1=JAN / 4=ABR
			case 1:
			// Case 1 has no break, so it falls through to this shared branch.
			case 4:
				retorno = "UC007";
				break;
			//3=MAR / 5=JUN
			case 3:
			case 5:
				retorno = "UC006";
				break;
			default:
				retorno = "UC012_01";
				break;
		}

		return retorno;
	}

}
