/*
 * Picks the screen that follows a given screen code and looks screens up by code. The next screen
 * comes either from a fixed next-screen code in the configuration or from a decision class named
 * there. Decision classes are created by reflection on first use and kept in _decisaoProximaTela
 * under the current screen code, so later calls reuse that instance. Both fields are dereferenced
 * without null checks and are not assigned here, so they must be set before any method runs.
 */
package br.gov.rs.tce.mci.modelo.decisao;

import br.gov.rs.tce.mci.beans.ConfigTelas;
import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.excecao.MCIRuntimeException;
import br.gov.rs.tce.mci.excecao.TelaNaoEncontradaException;

import java.util.Map;

import oracle.adf.model.BindingContext;

public class DecisaoNavegacao {

  protected Map _decisaoProximaTela;
  protected ConfigTelas _config;
  
  
  /**
   * Resolution order: a cached decision for the code wins. Otherwise the configured screen's
   * proxima-tela is followed. Otherwise its decisao-proxima class is created, cached and asked.
   * With neither, DecisaoTelaException is thrown. If the configuration has no screen for the
   * current code, that null result is returned without error.
   */
  public Tela escolheProximaTela(String codigoTelaAtual, BindingContext binding) throws DecisaoTelaException {
    Tela tela = null;
    String codigo = null;
    DecisaoProximaTela dec = (DecisaoProximaTela) _decisaoProximaTela.get(codigoTelaAtual);
    
    if (dec != null) {
      codigo = dec.escolheProximaTela(codigoTelaAtual, binding);
      
      // A code shorter than two characters is treated as no answer. This check runs for every
      // answer of a decision class.
      if (codigo == null || codigo.length() < 2) {
        throw new IllegalStateException("A classe de decisão " + dec.getClass().getName() + 
          " não retornou nenhum código de tela, verifique a lógica da classe de decisão!");
      }

      tela = _config.getTelaPorCodigo(codigo);
    
    } else {
      tela = _config.getTelaPorCodigo(codigoTelaAtual);

      if (tela != null) {
      
        if (tela.getProximaTela() != null) {
          tela = _config.getTelaPorCodigo(tela.getProximaTela());
          
        } else {
          if (tela.getDecisaoProxima() != null) {
            dec = retornaClasseDecisaoTela(tela.getDecisaoProxima());
          
            // Cached before it is asked, so the instance stays in the map even if this first call
            // throws.
            _decisaoProximaTela.put(codigoTelaAtual, dec);
            codigo = dec.escolheProximaTela(codigoTelaAtual, binding);
            if (codigo == null || codigo.length() < 2) {
              throw new IllegalStateException("A classe de decisão " + dec.getClass().getName() + 
                " não retornou nenhum código de tela, verifique a lógica da classe de decisão!");
            }
            tela = _config.getTelaPorCodigo(codigo);
            
          } else {
            throw new DecisaoTelaException("O arquivo _config-telas deve conter pelo menos um valor para uma das tags \"proxima-tela\" ou \"decisao-proxima\" : " + tela.getCodigo());
          }
        }
      }

      
    }
    
    return tela;
  }
  
  private DecisaoProximaTela retornaClasseDecisaoTela(String nome) {
    DecisaoProximaTela tela = null;
    
    try {
      // Needs a public no-argument constructor. A missing class, a failing constructor or a class
      // that does not implement DecisaoProximaTela each ends up as DecisaoTelaException.
      tela = (DecisaoProximaTela) Class.forName(nome).newInstance();
      return tela;
      
    } catch (Exception e) {
      throw new DecisaoTelaException("Erro ao instanciar classe: " + nome);
    }
  }

  
  public Tela getTelaPorCodigo(String codigoTela) {
    Tela tela = _config.getTelaPorCodigo(codigoTela);
    
    // Unlike escolheProximaTela, this lookup turns a null result into DecisaoTelaException.
    if (tela == null) {
      throw new DecisaoTelaException("Tela não encontrada com código: '" + codigoTela + "'");
    }
    
    return tela;
  }
  
  public ConfigTelas getConfigTelas() {
    return _config;
  }
  
  public Tela getTelaInicial() {
    if (_config == null){
      System.out.println("Tá nulo.");
    }
    String telaInicial = _config.getTelaInicial();
  	  	
    if (telaInicial == null) {
      throw new TelaNaoEncontradaException(
        new MCIRuntimeException("Tela inicial nao definida no ConfigTelas."));
    } 
    
    Tela t = _config.getTelaPorCodigo(telaInicial);
    return t;
	  
  }
  
  public Tela getTelaFinal() {
    String tela = _config.getTelaFinal();
  	  	
    if (tela == null) {
      throw new TelaNaoEncontradaException(
        new MCIRuntimeException("Tela final nao definida no ConfigTelas."));
    } 
    
    Tela t = _config.getTelaPorCodigo(tela);
    return t;
	  
  }
  
}
