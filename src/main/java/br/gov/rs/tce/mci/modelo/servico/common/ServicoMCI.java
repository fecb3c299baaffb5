/*
 * Operations of the MCI application module as its clients see them; ServicoMCIClient implements
 * them by sending the method name, parameter type names and arguments to the remote side, so a
 * change to any signature here must be mirrored in the client's type-name arrays.
 */
package br.gov.rs.tce.mci.modelo.servico.common;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.modelo.servico.acessodados.EntidadesViewImpl;

import oracle.jbo.ApplicationModule;

public interface ServicoMCI extends ApplicationModule {
  Remessa getRemessaPrincipal();

  String getCodBarrasMCIOriginal();

  void atualizaCdEntidade(Integer cdEnt);

  int getNroResponsaveis();

  String buscaRPPS();

  String getRespPergunta(String codPergunta, boolean resposta, boolean respExt);

  boolean insereResposta(Remessa remessa, String pergunta, String respExt, String resposta);

  boolean insereCodBarras(String codBarras, String poder);

  String buscaCodBarras(String poder);

  String getNomeEntidade(Remessa remessa);

  void atualizaCampoRemessa(String nomeCampo, String valor);

  void limpaTabelas(int cdEntidade);

  void limpaTabelasContInterno();

  String buscaCodBarrasMCI();

  void atualizaDataGravacao(String nomeCampo, String valor);

  /**
   * Boxed Integer result, unlike the int results of buscaAnoExercicio and buscaPeriodo, so null is
   * a possible value.
   */
  Integer buscaCdEntidade();

  int buscaAnoExercicio();

  int buscaPeriodo();

  String buscaNomeEntidade();

  void limpaCodBarras();

  boolean insereObservacoes(String tpObs, Remessa remessa, String textoObs);

  void atualizaCadContInterno();

  int getCPFCadastrado(String cpf);

  int getNroHabitantes();

  EntidadesViewImpl getEntidadesView();

  void limpaRemessa();

  /**
   * The only method here that declares a checked exception, so callers through this interface must
   * catch or rethrow Exception.
   */
  void insereRemessa(RemessaInfo remessaInfo) throws Exception;

  void atualizaCNPJEntidade(String cdEntidade, String cnpjNovo);
}
