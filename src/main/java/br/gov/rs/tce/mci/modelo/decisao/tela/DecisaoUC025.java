package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;

import oracle.adf.model.BindingContext;

public class DecisaoUC025 extends DecisaoProximaTelaAbstrata {
  public DecisaoUC025() {
    super();
  }
  /**
   * <p>
   * Formulário eletrônico de remessa de dados UC025. Se o ente for Poder o seguimento do workflow se dá para UC040.
   * Se for outro tipo de ente vai para UC026.<p>
   */
  @Override
  public String escolheProximaTela(String codigoTelaAtual, BindingContext binding) throws DecisaoTelaException {
    String retorno="";
    Remessa remessa=this.getRemessaPrincipal(binding);
    // Sector "P" or "p" leads to UC040, and anything else, including empty, leads to UC026. Period
    // and mandate end are not consulted. A null sector type throws.
    if(remessa.getTipoSetor().equalsIgnoreCase("P")) {
      retorno="UC040";
    } else {
    retorno="UC026";
    }
    return retorno;
  }
}
