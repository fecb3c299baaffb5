/*
 * Verification error with the same constructor set as PersistenciaException: a wrapped root cause,
 * or a MensagensMCI code with parameters and an optional nested cause.
 */
package br.gov.rs.tce.mci.excecao;

public class VerificacaoException extends MCIRuntimeException {

    public VerificacaoException(Throwable pThrowable) {
        super(pThrowable);
    }
    
    
    public VerificacaoException(String pCodigoMensagem, Object[] pParam) {
        super(MensagensMCI.class, pCodigoMensagem, pParam);
    }
    
    public VerificacaoException(String pCodigoMensagem, Object[] pParam, Exception pExcecao) {
        super(MensagensMCI.class, pCodigoMensagem, pParam, new Exception[]{pExcecao});
    }

}
