/*
 * Help-display failure under ERRO_AJUDA, with pErro filling {0} and an optional wrapped cause.
 */
package br.gov.rs.tce.mci.excecao;

public class MciAjudaException extends MCIRuntimeException {
 
    public MciAjudaException(String pErro) {
        super(MensagensMCI.class, MensagensMCI.ERRO_AJUDA, new Object[]{pErro});
    }

    public MciAjudaException(String pErro, Exception excecao) {
        super(MensagensMCI.class, MensagensMCI.ERRO_AJUDA, new Object[]{pErro}, new Exception[]{excecao});
    }
}
