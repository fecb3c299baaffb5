package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;

import oracle.adf.model.BindingContext;

public class DecisaoUC022_03 extends DecisaoProximaTelaAbstrata {
	/**
	* <p>
	* Formulário eletrônico de remessa de dados UC022.<p>
	* O seguimento do workflow depende do tipo de ente (Poderes ou Autarquias), do período de informações e do
	* encerramento de mandato.
	*
	*/
	@Override
	public String escolheProximaTela(final String codigoTelaAtual, final BindingContext binding) throws DecisaoTelaException {
		String retorno="";
		final Remessa remessa =this.getRemessaPrincipal(binding);

		// Unlike DecisaoUC022_02, there is no percentual check and no catch, so a null field
		// throws to the caller. Sector "P" outside periods 3 and 5 ends at UC026, not UC042.
		if(remessa.getTipoSetor().equalsIgnoreCase("P")) {
			// se 3 ou 5 (MAR ou JUN)...
			if( remessa.getPeriodoInformacoes()==3 || remessa.getPeriodoInformacoes()==5 ) {
				// se encerramento de mandato...
				if(remessa.getEhEncMandato().equalsIgnoreCase("S")) {
					retorno="UC022_04";
				}
				else {
					retorno="UC023";
				}
			}
			else retorno="UC026";
		}
		else {
			if( remessa.getPeriodoInformacoes()==3 || remessa.getPeriodoInformacoes()==5 ) {
				// se encerramento de mandato...
				if(remessa.getEhEncMandato().equalsIgnoreCase("S")) {
					retorno="UC022_04";
				}
				else {
					retorno="UC032";
				}
			}
			else retorno="UC026";
		}
		return retorno;
	}

}
