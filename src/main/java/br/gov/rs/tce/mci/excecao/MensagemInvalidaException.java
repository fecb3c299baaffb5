/*
 * Raised when a message cannot be shown. The offending code is kept in _codigoMensagem.
 */
package br.gov.rs.tce.mci.excecao;

public final class MensagemInvalidaException extends MCIRuntimeException {

    private String _codigoMensagem;

    /**
     * Only wraps the cause. pCodigo is stored in the field but is not put into any message text
     * here.
     */
    public MensagemInvalidaException(Throwable pThrowable, String pCodigo) {
        super(pThrowable);
        this._codigoMensagem = pCodigo;
    }


    public MensagemInvalidaException(String pCodigo) {
        super(MensagensMCI.class, MensagensMCI.MENSAGEM_INVALIDA, new Object[]{pCodigo});
        _codigoMensagem = pCodigo;
    }
}
