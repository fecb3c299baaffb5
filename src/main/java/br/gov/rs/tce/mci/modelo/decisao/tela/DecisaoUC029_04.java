package br.gov.rs.tce.mci.modelo.decisao.tela;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoProximaTelaAbstrata;
import br.gov.rs.tce.mci.util.DatacontrolHelper;

import oracle.adf.model.BindingContext;

public class DecisaoUC029_04 extends DecisaoProximaTelaAbstrata {
  public DecisaoUC029_04() {
    super();
  }
  /**
   * <p>
   * Formulário eletrônico de remessa de dados UC029_04. Se o tipoOperacao for 1 ou 2, entra em workflow para UC030.
   * Caso contrário retorna vazio pois está errado<p>
   */
  @Override
  public String escolheProximaTela(String codigoTelaAtual, BindingContext binding) throws DecisaoTelaException {
    String retorno="";
    Remessa remessa = DatacontrolHelper.getRemessaDataControl(binding);
    // Operation types 1 and 2 both lead to UC030. Any other value leaves the empty string, which
    // is returned rather than thrown. The line below logs every call to standard output.
    if(remessa.getTipoOperacao()==1 || remessa.getTipoOperacao()==2) {
      retorno="UC030";
    } else {
      System.out.println("Decisão029_04: aarrrgg!!");
    }
    System.out.println("Decisão029_04: retorno: ["+retorno+"] tipoOper: ["+remessa.getTipoOperacao()+"]");
    return retorno;
  }
}
