/*
 * Report-generation failure under ERRO_GERACAO_RELATORIO, where pErro fills {0} and pDescricao
 * fills {1}. The second form also carries the underlying exception as a nested cause.
 */
package br.gov.rs.tce.mci.excecao;

public class RelatorioControleException extends MCIRuntimeException {

    public RelatorioControleException(String pErro, String pDescricao) {
        super(MensagensMCI.class, MensagensMCI.ERRO_GERACAO_RELATORIO, new Object[]{pErro, pDescricao});
    }

    public RelatorioControleException(String pErro, String pDescricao, Exception excecao) {
        super(MensagensMCI.class, MensagensMCI.ERRO_GERACAO_RELATORIO, new Object[]{pErro, pDescricao}, new Exception[]{excecao});
    }

}
