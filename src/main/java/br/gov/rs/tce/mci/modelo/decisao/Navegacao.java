/*
 * Tracks the current screen and a history of earlier codes. Advancing pushes the current screen's
 * code, and going back pops one code and resolves it through DecisaoNavegacaoTelas.
 */
package br.gov.rs.tce.mci.modelo.decisao;

import br.gov.rs.tce.mci.beans.Tela;

public class Navegacao {

  private Tela _telaAtual;
  private HistoricoNavegacao _historicoNavegacao;

  public Navegacao() {
    _historicoNavegacao = new HistoricoNavegacao();
  }
  
  public Tela getTelaAtual() {
    return _telaAtual;
  }
  
  public void avancarTela(Tela telaAtual) {
    if (_telaAtual != null)
      _historicoNavegacao.adicionaTela(_telaAtual.getCodigo());
    
    _telaAtual = telaAtual;
  }
  
  public Tela voltarTela() {
    // With an empty history this code is null and is passed on as is.
    String codigoTela = _historicoNavegacao.removeTela();
    Tela tela = DecisaoNavegacaoTelas.getInstancia().getTelaPorCodigo(codigoTela);
    
    _telaAtual = tela;
    return tela;
  }
}
