/*
 * Holds one shared instance that chooses the next screen for a given screen code and looks screens
 * up by code, using the ConfigTelas built by DecisaoNavegacaoFactory. The next screen comes either
 * from a fixed proxima-tela code or from a decision class named in decisao-proxima. That class is
 * created by reflection on first need and cached per current screen code in a synchronized map.
 * Because the instance and its cache are shared by every caller, one decision object per screen
 * code serves all of them, so decision classes should keep no per-call state in fields.
 */
package br.gov.rs.tce.mci.modelo.decisao;

import br.gov.rs.tce.mci.beans.ConfigTelas;
import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.excecao.DecisaoTelaException;
import br.gov.rs.tce.mci.excecao.MCIRuntimeException;
import br.gov.rs.tce.mci.excecao.TelaNaoEncontradaException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.adf.model.BindingContext;

public final class DecisaoNavegacaoTelas{

  private Map _decisaoProximaTela;
  private static DecisaoNavegacaoTelas _instancia;
  private ConfigTelas _config;

  private DecisaoNavegacaoTelas() {
    this._decisaoProximaTela = Collections.synchronizedMap(new HashMap());
    // Creating the first instance triggers the configuration load, so a ConfiguracaoException from
    // the factory surfaces on the first getInstancia call and leaves _instancia null.
    _config = DecisaoNavegacaoFactory.getInstancia().getConfigTelas();
  }

  public static synchronized DecisaoNavegacaoTelas getInstancia() {
    if (_instancia == null) {
      _instancia = new DecisaoNavegacaoTelas();
    }
    return _instancia;
  }

  /**
   * A cached decision is checked first, so once a code has one, that code's configuration is no
   * longer consulted. If the configuration has no screen for the current code, that null result is
   * returned without error.
   */
  public Tela escolheProximaTela(String codigoTelaAtual, BindingContext binding) throws DecisaoTelaException {
    Tela tela = null;
    String codigo = null;
    DecisaoProximaTela dec = (DecisaoProximaTela)this._decisaoProximaTela.get(codigoTelaAtual);

    if (dec != null) {
      codigo = dec.escolheProximaTela(codigoTelaAtual, binding);

      // Fewer than two characters counts as no code. This check runs for every answer of a
      // decision class.
      if ((codigo == null) || (codigo.length() < 2)) {
        throw new IllegalStateException("A classe de decisão " + dec.getClass().getName() + 
            " não retornou nenhum código de tela, verifique a lógica da classe de decisão!");
      }

      tela = this._config.getTelaPorCodigo(codigo);
    } else {
      tela = this._config.getTelaPorCodigo(codigoTelaAtual);

      if (tela != null){
        if (tela.getProximaTela() != null) {
          tela = this._config.getTelaPorCodigo(tela.getProximaTela());

        } else {
          if (tela.getDecisaoProxima() != null) {
            dec = retornaClasseDecisaoTela(tela.getDecisaoProxima());

            // Stored before the call, so a decision that throws on its first answer still stays
            // cached for that code.
            this._decisaoProximaTela.put(codigoTelaAtual, dec);
            codigo = dec.escolheProximaTela(codigoTelaAtual, binding);
            if ((codigo == null) || (codigo.length() < 2)) {
              throw new IllegalStateException("A classe de decisão " + dec.getClass().getName() + 
                  " não retornou nenhum código de tela, verifique a lógica da classe de decisão!");
            }
            tela = this._config.getTelaPorCodigo(codigo);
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
    try{
      // The class needs a public no-argument constructor. Any failure, including a class that does
      // not implement DecisaoProximaTela, becomes DecisaoTelaException carrying only the class
      // name.
      tela = (DecisaoProximaTela)Class.forName(nome).newInstance();
      return tela;
    } catch (Exception e) {
      throw new DecisaoTelaException("Erro ao instanciar classe: " + nome);
    }
  }

  public Tela getTelaPorCodigo(String codigoTela){
    Tela tela = this._config.getTelaPorCodigo(codigoTela);

    if (tela == null) {
      throw new DecisaoTelaException("Tela não encontrada com código: '" + codigoTela + "'");
    }

    return tela;
  }

  public ConfigTelas getConfigTelas() {
    return this._config;
  }

  public Tela getTelaInicial() {
    String telaInicial = this._config.getTelaInicial();

    if (telaInicial == null) {
      throw new TelaNaoEncontradaException(new MCIRuntimeException("Tela inicial nao definida no ConfigTelas."));
    }

    Tela t = this._config.getTelaPorCodigo(telaInicial);

    return t;
  }

  public Tela getTelaFinal(){
    String tela = this._config.getTelaFinal();

    if (tela == null) {
      throw new TelaNaoEncontradaException(new MCIRuntimeException("Tela final nao definida no ConfigTelas."));
    }

    Tela t = this._config.getTelaPorCodigo(tela);

    return t;
  }
}
