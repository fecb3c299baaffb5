/*
 * Persistence-layer error. It either wraps a Throwable as its root cause or resolves a code given
 * by the caller, such as ERRO_PERSISTENCIA_EXCEPTION, in MensagensMCI, with an optional nested
 * cause.
 */
package br.gov.rs.tce.mci.excecao;

public class PersistenciaException extends MCIRuntimeException {

    public PersistenciaException(Throwable pThrowable) {
        super(pThrowable);
    }
    
    
    public PersistenciaException(String pCodigoMensagem, Object[] pParam) {
        super(MensagensMCI.class, pCodigoMensagem, pParam);
    }
    
    public PersistenciaException(String pCodigoMensagem, Object[] pParam, Exception pExcecao) {
        super(MensagensMCI.class, pCodigoMensagem, pParam, new Exception[]{pExcecao});
    }

}
