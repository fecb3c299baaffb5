/*
 * Acts as an ADF data control whose data provider is a Navegacao started at the configured initial
 * screen. Moving forward asks DecisaoNavegacaoTelas for the next screen. It then runs the model
 * action class named by each screen to clean the screen being left and prepare the one being
 * entered. Moving back does the same cleanup and preparation around a pop from the history.
 */
package br.gov.rs.tce.mci.modelo.decisao;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.action.MciModeloAction;

import oracle.adf.model.BindingContext;
import oracle.adf.model.generic.DCGenericDataControl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public final class NavegacaoTelasControle extends DCGenericDataControl   {

  public static final String NAVEGACAO_DATA_CONTROL = "$NavegacaoDataControl";
  private Navegacao _navegacao;

  private BindingContext _binding;
  private Log log  = LogFactory.getLog(NavegacaoTelasControle.class);
  
  public NavegacaoTelasControle() {
    super(NAVEGACAO_DATA_CONTROL, Navegacao.class.getName(), new Navegacao(), true);
    _navegacao = (Navegacao) getDataProvider();
    _navegacao.avancarTela(DecisaoNavegacaoTelas.getInstancia().getTelaInicial());
  }

  public Tela avancarTela(String codigoTelaAtual, BindingContext binding) {
    // Saved so that voltarTela, which takes no binding, can reuse it. Before any forward move it
    // is null.
    this._binding = binding;
    DecisaoNavegacaoTelas decicaoTelas = DecisaoNavegacaoTelas.getInstancia();
    Tela atual = decicaoTelas.getTelaPorCodigo(codigoTelaAtual);

    // The decision runs before limpaModelo, so decision classes read the current screen's model
    // before it is cleaned.
    Tela tela = decicaoTelas.escolheProximaTela(codigoTelaAtual, binding);
    
    limpaModelo(atual, binding);
    preparaModelo(tela, binding);
    
    _navegacao.avancarTela(tela);

    log.info("Avancando para tela: " + tela.getCodigo());
    
    return tela;
  }


  public Tela voltarTela() {
    Tela telaAtual = _navegacao.getTelaAtual();
    limpaModelo(telaAtual, _binding);
    
    Tela tela = _navegacao.voltarTela();
    preparaModelo(tela, _binding);

    return tela;
  }


  public Tela getConfigTelaAtual() {
    return _navegacao.getTelaAtual();
  }
 

  private void preparaModelo(Tela proxTela, BindingContext binding) {
    String nomeActionModelo = proxTela.getActionModelo();

    // Names of five characters or fewer are skipped here, while limpaModelo skips only null or
    // empty. A name such as "abc" is ignored on entry, but limpaModelo still tries to load it on
    // exit.
    if (nomeActionModelo == null || nomeActionModelo.length() <= 5) {
      return;
    }


    MciModeloAction action = getAction(proxTela.getCodigo(), nomeActionModelo);
    
    action.preparaModelo(proxTela, binding);
  }
  
  
  private void limpaModelo(Tela tela, BindingContext binding) {
    String classe = tela.getActionModelo();
  
    if (classe == null || classe.equals("")) {
      return;
    }

    MciModeloAction action = getAction(tela.getCodigo(), classe);
    action.limpaModelo(tela, binding);
  }
      
        
  private MciModeloAction getAction(String codigoTela, String nomeClasse) throws MCIActionException {
    MciModeloAction action = null;
  
    try {
      // A new instance is created on each call, so the action that prepares a screen is not the
      // one that cleans it and shares no fields with it.
      action = (MciModeloAction) Class.forName(nomeClasse).newInstance();
      return action;
    
    } catch (Exception e) {
      throw new MCIActionException(codigoTela, nomeClasse, e);
    }
  }  
  
}
