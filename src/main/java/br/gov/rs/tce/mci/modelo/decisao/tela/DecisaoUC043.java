package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;
import br.gov.rs.tce.mci.util.DatacontrolHelper;

import oracle.adf.model.BindingContext;

public class DecisaoUC043 extends DecisaoProximaTelaAbstrata {
  public DecisaoUC043() {
    super();
  }
  /**
   * <p>
   * Formulário eletrônico de remessa de dados UC043. Se o tipoOperacao for 1, entra em workflow para UC004.
   * Se for 2 salta para UC044.
   * Caso contrário retorna vazio pois está errado<p>
   */
  @Override
  public String escolheProximaTela(String codigoTelaAtual, BindingContext binding) throws DecisaoTelaException {
    String retorno="";
    Remessa remessa = DatacontrolHelper.getRemessaDataControl(binding);

    // Type 1 leads to UC004 and type 2 leads to UC044. Any other value returns the empty string.
    // Both this outcome and the result are written to standard output.
    if(remessa.getTipoOperacao()==1) {
      retorno="UC004";
    } else if(remessa.getTipoOperacao()==2) {
      retorno="UC044";
    } else {
      System.out.println("Decisão043: aarrrgg!!");
    }
    System.out.println("Decisão043: retorno: ["+retorno+"] tipoOper: ["+remessa.getTipoOperacao()+"]");
    return retorno;
  }
}
