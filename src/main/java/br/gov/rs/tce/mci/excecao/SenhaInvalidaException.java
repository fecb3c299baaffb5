/*
 * Rejected password under SENHA_INVALIDA_EXCEPTION, with pMotivo shown inside the parentheses as
 * {0}.
 */
package br.gov.rs.tce.mci.excecao;

public class SenhaInvalidaException extends MCIRuntimeException {

    public SenhaInvalidaException(String pMotivo) {
        super(MensagensMCI.class, MensagensMCI.SENHA_INVALIDA_EXCEPTION, new Object[]{pMotivo});
    }
}
