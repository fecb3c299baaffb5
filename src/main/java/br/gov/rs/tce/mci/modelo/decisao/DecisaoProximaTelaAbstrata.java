/*
 * Base for decision classes: subclasses supply escolheProximaTela, and the helpers here fetch data
 * through the given BindingContext. They reach the remessa data control, the RespostasRemessa view
 * object and the main remessa from the ServicoMCI application module, and they test the database
 * type. Each helper looks its target up again on every call instead of caching it.
 */
package br.gov.rs.tce.mci.modelo.decisao;

import br.gov.rs.tce.mci.beans.TipoBancoDados;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatabaseHelper;
import br.gov.rs.tce.mci.util.DatacontrolHelper;

import oracle.adf.model.BindingContext;
import oracle.jbo.ViewObject;

public abstract class DecisaoProximaTelaAbstrata implements DecisaoProximaTela {

  public DecisaoProximaTelaAbstrata() {
  }
  
  
  public abstract String escolheProximaTela(String codigoTelaAtual, BindingContext binding) throws DecisaoTelaException;

  public Remessa getRemessa(BindingContext binding) {
    return DatacontrolHelper.getRemessaDataControl(binding);
  }
  
  public ViewObject getRespostaRemessaView(BindingContext binding) {
    ServicoMCI ap = DatacontrolHelper.getServicoMCIAppModule(binding);
    ViewObject vo = ap.findViewObject("RespostasRemessa");
    
    return vo;
  }
  
  public Remessa getRemessaPrincipal(BindingContext binding) {
    ServicoMCI ap = DatacontrolHelper.getServicoMCIAppModule(binding);
    Remessa vo = ap.getRemessaPrincipal();
    
    return vo;
  }
  
  
  public boolean isDesktop(BindingContext binding) {
    TipoBancoDados tipoBD = DatabaseHelper.recuperaTipoBancoDados(
        DatacontrolHelper.getServicoMCIAppModule(binding));

    // True only when the recovered type equals TipoBancoDados.DERBY_DB.
    return (tipoBD.equals(TipoBancoDados.DERBY_DB))? true:false;
  }
}
