package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;

import oracle.adf.model.BindingContext;

public class DecisaoUC029 extends DecisaoProximaTelaAbstrata {
  public DecisaoUC029() {
    super();
  }
  /**
   * <p>
   * Formulário eletrônico de remessa de dados UC029. Para o tipoEntrega "I" entra em workflow para exibir ("UC029_04").
   * Caso contrário para "UC030".<p>
   */
  @Override
  public String escolheProximaTela(String codigoTelaAtual, BindingContext binding) throws DecisaoTelaException {
    String retorno="";
    Remessa remessa=this.getRemessaPrincipal(binding);
    // Only delivery type "I", in either case, goes through UC029_04. Every other value goes
    // straight to UC030, which is also where UC029_04 leads.
    if(remessa.getTipoEntrega().equalsIgnoreCase("I")) {
      retorno="UC029_04";
    } else {
      retorno="UC030";
    }
    return retorno;
  }
}
