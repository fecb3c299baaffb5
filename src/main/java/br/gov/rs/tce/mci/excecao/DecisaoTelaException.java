/*
 * Wraps errors from the internal decision logic under ERRO_DECISAO_INVALIDA, with pDescricao
 * filling {0} and an optional nested cause.
 */
package br.gov.rs.tce.mci.excecao;

public class DecisaoTelaException extends MCIRuntimeException {

    public DecisaoTelaException(String pDescricao, Exception pExcecao) {
        super(MensagensMCI.ERRO_DECISAO_INVALIDA, new Object[]{pDescricao}, new Exception[]{pExcecao});
    }

    public DecisaoTelaException(final String pDescricao) {
        super(MensagensMCI.ERRO_DECISAO_INVALIDA, new Object[]{pDescricao});
    }
}
