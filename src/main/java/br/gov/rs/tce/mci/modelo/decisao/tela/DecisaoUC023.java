package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;

import oracle.adf.model.BindingContext;

public class DecisaoUC023 extends DecisaoProximaTelaAbstrata {
  public DecisaoUC023() {
    super();
  }

  /**
   * <p>
   * Formulário eletrônico de remessa de dados UC023.
   * Se for encerramento de mandato entra em workflow para UC024, senão para UC025.<p>
   */
  @Override
  public String escolheProximaTela(String codigoTelaAtual, final BindingContext binding) throws DecisaoTelaException {
    String retorno="";
    Remessa remessa=this.getRemessaPrincipal(binding);
    // The check on "S" is case-insensitive. Any other value, including empty, leads to UC025, and
    // null throws. DecisaoUC032 routes exactly the same way.
    if(remessa.getEhEncMandato().equalsIgnoreCase("S")) {
      retorno="UC024";
    }
    else {
      retorno="UC025";
    }
    return retorno;
  }

}
