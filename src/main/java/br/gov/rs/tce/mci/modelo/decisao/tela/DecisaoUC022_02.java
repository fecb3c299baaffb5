package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;

import oracle.adf.model.BindingContext;

public class DecisaoUC022_02 extends DecisaoProximaTelaAbstrata {

	/**
	 * <p>
	 * Formulário eletrônico de remessa de dados UC022. O percentual informado precisa ser numérico; caso contrário
	 * retorna vazio.<p>
	 * O seguimento do workflow depende do tipo de ente (Poderes ou Autarquias), do período de informações e do
	 * encerramento de mandato.
	 */
	@Override
	public String escolheProximaTela(final String codigoTelaAtual, final BindingContext binding) throws DecisaoTelaException {
		String retorno = "";
		final Remessa remessa = this.getRemessaPrincipal(binding);

		try {
			// The parsed value is discarded because this line only validates. Replacing the comma
			// lets "12,5" parse as 12.5, while "12.5" is still accepted unchanged.
			Float.parseFloat(remessa.getPercentual().replace(',', '.'));

			if (remessa.getTipoSetor().equalsIgnoreCase("P")) {
				// se 3 ou 5 (MAR ou JUN)...
				if ((remessa.getPeriodoInformacoes() == 3) || (remessa.getPeriodoInformacoes() == 5)) {
					// se encerramento de mandato...
					if (remessa.getEhEncMandato().equalsIgnoreCase("S")) {
						retorno = "UC022_04";
					}
					else {
						retorno = "UC023";
					}
				}
				else {
					// Sector "P" outside periods 3 and 5 goes to UC042. Other sectors in those
					// periods go to UC026.
					retorno = "UC042";
				}
			}
			else if ((remessa.getPeriodoInformacoes() == 3) || (remessa.getPeriodoInformacoes() == 5)) {
				// se encerramento de mandato...
				if (remessa.getEhEncMandato().equalsIgnoreCase("S")) {
					retorno = "UC022_04";
				}
				else {
					retorno = "UC032";
				}
			}
			else {
				retorno = "UC026";
			}
		}
		catch (final Exception e) {
			System.out.println("deu exceção!");
			retorno = "";
		}

		return retorno;
	}
}
