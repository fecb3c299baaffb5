/*
 * Client-side proxy for the remote application module: each method passes its own name, the Java
 * type names of its parameters and its arguments to riInvokeExportedMethod, then casts the
 * returned Object to the declared type. Primitive arguments are boxed before sending and primitive
 * results are unboxed on return, so a null reply to an int or boolean method ends in a
 * NullPointerException. Void methods discard the reply. Overloads are told apart only by the
 * type-name array, so those strings must match the parameter types exactly.
 */
package br.gov.rs.tce.mci.modelo.servico.client;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.modelo.servico.acessodados.EntidadesViewImpl;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;

import java.util.Date;

import oracle.jbo.client.remote.ApplicationModuleImpl;

/**
 * Extends the remote ApplicationModuleImpl, which supplies riInvokeExportedMethod, and implements
 * ServicoMCI so callers can work through the interface alone.
 */
public class ServicoMCIClient extends ApplicationModuleImpl implements ServicoMCI {
  public ServicoMCIClient() {
  }


  /**
   * Date overload, not declared in ServicoMCI; the type name java.util.Date is what routes the
   * call to the matching exported method.
   */
  public void atualizaCampoRemessa(String nomeCampo, Date data) {
    Object _ret =
      riInvokeExportedMethod(this, "atualizaCampoRemessa", new String[] { "java.lang.String", "java.util.Date" },
                             new Object[] { nomeCampo, data });
  }

  public String getConfigurationProperty(String propertyName) {
    Object _ret =
      riInvokeExportedMethod(this, "getConfigurationProperty", new String[] { "java.lang.String" },
                             new Object[] { propertyName });
    // A reply that is not a String fails here with ClassCastException.
    return (String)_ret;
  }

  public Remessa getRemessaPrincipal() {
    // Null type and argument arrays invoke the exported method with no parameters.
    Object _ret = riInvokeExportedMethod(this, "getRemessaPrincipal", null, null);
    return (Remessa)_ret;
  }

  public String getCodBarrasMCIOriginal() {
    Object _ret = riInvokeExportedMethod(this, "getCodBarrasMCIOriginal", null, null);
    return (String)_ret;
  }

  public void atualizaCdEntidade(Integer cdEnt) {
    Object _ret =
      riInvokeExportedMethod(this, "atualizaCdEntidade", new String[] { "java.lang.Integer" }, new Object[] { cdEnt });
  }

  public int getNroResponsaveis() {
    Object _ret = riInvokeExportedMethod(this, "getNroResponsaveis", null, null);
    // Unboxes the Integer reply; a null reply throws NullPointerException rather than yielding 0.
    return ((Integer)_ret).intValue();
  }

  public String buscaRPPS() {
    Object _ret = riInvokeExportedMethod(this, "buscaRPPS", null, null);
    return (String)_ret;
  }

  public String getRespPergunta(String codPergunta, boolean resposta, boolean respExt) {
    // Both flags are wrapped in Boolean for transport but declared as boolean so the primitive
    // signature is matched; a call with ("X", true, false) sends the arguments "X", TRUE, FALSE.
    Object _ret =
      riInvokeExportedMethod(this, "getRespPergunta", new String[] { "java.lang.String", "boolean", "boolean" },
                             new Object[] { codPergunta, new Boolean(resposta), new Boolean(respExt) });
    return (String)_ret;
  }

  public boolean insereResposta(Remessa remessa, String pergunta, String respExt, String resposta) {
    // One Remessa and three Strings, declared in the same order as the argument array; changing
    // the order in only one of the two arrays would pair values with the wrong types.
    Object _ret =
      riInvokeExportedMethod(this, "insereResposta",
                             new String[] { "br.gov.rs.tce.mci.beans.remessa.Remessa", "java.lang.String",
                                            "java.lang.String", "java.lang.String" },
                             new Object[] { remessa, pergunta, respExt, resposta });
    // Unboxes the Boolean reply; a null reply throws NullPointerException.
    return ((Boolean)_ret).booleanValue();
  }

  public boolean insereCodBarras(String codBarras, String poder) {
    Object _ret =
      riInvokeExportedMethod(this, "insereCodBarras", new String[] { "java.lang.String", "java.lang.String" },
                             new Object[] { codBarras, poder });
    return ((Boolean)_ret).booleanValue();
  }

  public String buscaCodBarras(String poder) {
    Object _ret =
      riInvokeExportedMethod(this, "buscaCodBarras", new String[] { "java.lang.String" }, new Object[] { poder });
    return (String)_ret;
  }

  public String getNomeEntidade(Remessa remessa) {
    Object _ret =
      riInvokeExportedMethod(this, "getNomeEntidade", new String[] { "br.gov.rs.tce.mci.beans.remessa.Remessa" },
                             new Object[] { remessa });
    return (String)_ret;
  }

  /**
   * String overload of atualizaCampoRemessa; only the second type name, java.lang.String versus
   * java.util.Date, separates it from the Date version.
   */
  public void atualizaCampoRemessa(String nomeCampo, String valor) {
    Object _ret =
      riInvokeExportedMethod(this, "atualizaCampoRemessa", new String[] { "java.lang.String", "java.lang.String" },
                             new Object[] { nomeCampo, valor });
  }

  public void limpaTabelas(int cdEntidade) {
    // The int is boxed into an Integer but declared as int so the primitive parameter is resolved.
    Object _ret =
      riInvokeExportedMethod(this, "limpaTabelas", new String[] { "int" }, new Object[] { new Integer(cdEntidade) });
  }

  public void limpaTabelasContInterno() {
    Object _ret = riInvokeExportedMethod(this, "limpaTabelasContInterno", null, null);
  }

  public String buscaCodBarrasMCI() {
    Object _ret = riInvokeExportedMethod(this, "buscaCodBarrasMCI", null, null);
    return (String)_ret;
  }

  public void atualizaDataGravacao(String nomeCampo, String valor) {
    Object _ret =
      riInvokeExportedMethod(this, "atualizaDataGravacao", new String[] { "java.lang.String", "java.lang.String" },
                             new Object[] { nomeCampo, valor });
  }

  /**
   * Returns the Integer unchanged, so a null reply reaches the caller as null, unlike
   * buscaAnoExercicio and buscaPeriodo.
   */
  public Integer buscaCdEntidade() {
    Object _ret = riInvokeExportedMethod(this, "buscaCdEntidade", null, null);
    return (Integer)_ret;
  }

  public int buscaAnoExercicio() {
    Object _ret = riInvokeExportedMethod(this, "buscaAnoExercicio", null, null);
    return ((Integer)_ret).intValue();
  }

  public int buscaPeriodo() {
    Object _ret = riInvokeExportedMethod(this, "buscaPeriodo", null, null);
    return ((Integer)_ret).intValue();
  }

  public String buscaNomeEntidade() {
    Object _ret = riInvokeExportedMethod(this, "buscaNomeEntidade", null, null);
    return (String)_ret;
  }

  public void limpaCodBarras() {
    Object _ret = riInvokeExportedMethod(this, "limpaCodBarras", null, null);
  }

  public boolean insereObservacoes(String tpObs, Remessa remessa, String textoObs) {
    // The arguments go in the order type, Remessa, text, and the type-name array lists them in
    // that same order.
    Object _ret =
      riInvokeExportedMethod(this, "insereObservacoes",
                             new String[] { "java.lang.String", "br.gov.rs.tce.mci.beans.remessa.Remessa",
                                            "java.lang.String" }, new Object[] { tpObs, remessa, textoObs });
    return ((Boolean)_ret).booleanValue();
  }

  public void atualizaCadContInterno() {
    Object _ret = riInvokeExportedMethod(this, "atualizaCadContInterno", null, null);
  }

  public int getCPFCadastrado(String cpf) {
    Object _ret =
      riInvokeExportedMethod(this, "getCPFCadastrado", new String[] { "java.lang.String" }, new Object[] { cpf });
    return ((Integer)_ret).intValue();
  }

  public int getNroHabitantes() {
    Object _ret = riInvokeExportedMethod(this, "getNroHabitantes", null, null);
    return ((Integer)_ret).intValue();
  }

  /**
   * The reply is cast to the server-side view class EntidadesViewImpl.
   */
  public EntidadesViewImpl getEntidadesView() {
    Object _ret = riInvokeExportedMethod(this, "getEntidadesView", null, null);
    return (EntidadesViewImpl)_ret;
  }

  public void limpaRemessa() {
    Object _ret = riInvokeExportedMethod(this, "limpaRemessa", null, null);
  }

  /**
   * The reply is ignored; unlike ServicoMCI.insereRemessa, this override declares no checked
   * exception.
   */
  public void insereRemessa(RemessaInfo remessaInfo) {
    Object _ret =
      riInvokeExportedMethod(this, "insereRemessa", new String[] { "br.gov.rs.tce.mci.beans.remessa.RemessaInfo" },
                             new Object[] { remessaInfo });
  }

  public void atualizaCNPJEntidade(String cdEntidade, String cnpjNovo) {
  }
}
