/*
 * Builds the same ERRO_AJUDA message as MciAjudaException, with pErro in {0} and an optional
 * cause, but under its own type.
 */
package br.gov.rs.tce.mci.excecao;

public class MciSobreException extends MCIRuntimeException {

    public MciSobreException(String pErro) {
        super(MensagensMCI.class, MensagensMCI.ERRO_AJUDA, new Object[]{pErro});
    }

    public MciSobreException(String pErro, Exception excecao) {
        super(MensagensMCI.class, MensagensMCI.ERRO_AJUDA, new Object[]{pErro}, new Exception[]{excecao});
    }
}
