/*
 * Configuration failure that always uses CONFIGURACAO_INVALIDA, with {0} filled either by a
 * description or by the cause's own message.
 */
package br.gov.rs.tce.mci.excecao;

public class ConfiguracaoException extends MCIRuntimeException {

    /**
     * Calls getMessage on pExcecao, so a null argument throws NullPointerException before the
     * parent constructor runs.
     */
    public ConfiguracaoException(Exception pExcecao) {
        super(MensagensMCI.CONFIGURACAO_INVALIDA, new Object[]{pExcecao.getMessage()}, new Exception[]{pExcecao});
    }

    public ConfiguracaoException(String pDescricao, Exception pExcecao) {
        super(MensagensMCI.CONFIGURACAO_INVALIDA, new Object[]{pDescricao}, new Exception[]{pExcecao});
    }

    public ConfiguracaoException(String pDescricao) {
        super(MensagensMCI.CONFIGURACAO_INVALIDA, new Object[]{pDescricao});
    }
}
