package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;

import oracle.adf.model.BindingContext;

public class DecisaoUC032 extends DecisaoProximaTelaAbstrata {
  public DecisaoUC032() {
    super();
  }
  /**
   * <p>
   * Formulário eletrônico de remessa de dados UC032.
   * Se for encerramento de mandato entra em workflow para UC024, senão para UC025.<p>
   */
  @Override
  public String escolheProximaTela(String codigoTelaAtual, BindingContext binding) throws DecisaoTelaException {
    String retorno="";
    Remessa remessa=this.getRemessaPrincipal(binding);
    // This routes exactly like DecisaoUC023: "S" in either case leads to UC024, and anything else
    // leads to UC025. A null mandate flag throws a NullPointerException.
    if(remessa.getEhEncMandato().equalsIgnoreCase("S")) {
      retorno="UC024";
    }
    else {
      retorno="UC025";
    }
    return retorno;
  }

}
