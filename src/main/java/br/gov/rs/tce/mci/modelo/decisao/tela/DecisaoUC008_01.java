/*
 * Chooses the screen after UC008_01 from the answer to question UC008_t1p01, read from the
 * ServicoMCI service behind an ADF data control.
 */
package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;

public class DecisaoUC008_01 extends DecisaoProximaTelaAbstrata {

	/**
	 * Se a resposta da pergunta UC008_t1p01 for "S" vai para UC008_02, senão para UC009.
	 */
	@Override
	public String escolheProximaTela(final String codigoTelaAtual, final BindingContext binding) throws DecisaoTelaException {
		String retorno = "";
		this.getRemessaPrincipal(binding);

		// The service is reached as the data provider of the data control registered under this
		// name in the binding context.
		final DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
		final ServicoMCI ser = (ServicoMCI) dc.getDataProvider();
		final String respPergunta = ser.getRespPergunta("UC008_t1p01", true, false);
		// The match ignores case, so "s" also leads to UC008_02.
		if (respPergunta.equalsIgnoreCase("S")) {
			retorno = "UC008_02";
		}
		else {
			retorno = "UC009";
		}

		return retorno;
	}

}
