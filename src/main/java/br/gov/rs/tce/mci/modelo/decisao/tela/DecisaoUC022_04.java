package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;

import oracle.adf.model.BindingContext;

public class DecisaoUC022_04 extends DecisaoProximaTelaAbstrata {
  public DecisaoUC022_04() {
    super();
  }
  /**
   * <p>
   * Formulário eletrônico de remessa de dados UC022_04. Para o ente Poder vai para UC023 se o período de
   * informações for 3 ou 5, senão para UC042. Para os demais entes vai para UC032 se o período for 3 ou 5,
   * senão para UC026.
   *
   */
  @Override
  public String escolheProximaTela(String codigoTelaAtual, BindingContext binding) throws DecisaoTelaException {
    String retorno="";
    Remessa remessa=this.getRemessaPrincipal(binding);
    try {
      // The mandate-end flag is not read here, so this decision never returns UC022_04. Period 3
      // or 5 alone picks the next screen.
      if(remessa.getTipoSetor().equalsIgnoreCase("P")) {
  			if( remessa.getPeriodoInformacoes()==3 || remessa.getPeriodoInformacoes()==5 ) {
  			  retorno="UC023";
  			}
  			else {
  			  retorno="UC042";
  			}
  		}
  		else {
  			if( remessa.getPeriodoInformacoes()==3 || remessa.getPeriodoInformacoes()==5 ) {
  			  retorno="UC032";
  			}
  			else {
  			  retorno="UC026";
  			}
  		}
    }
    catch (Exception e) {
      System.out.println("deu exceção!");
      retorno="";
    }
    return retorno;
  }

}
