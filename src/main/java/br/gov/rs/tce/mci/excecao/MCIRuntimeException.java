/*
 * Root of the MCI unchecked exceptions. Each constructor passes a message code, parameters and
 * optional nested causes to TCEException, together with the bundle class used to resolve the code.
 * Overloads without a Class argument use MensagensMCI, while the Class overloads let a caller name
 * another bundle. getProductCode always returns "MCI".
 */
package br.gov.rs.tce.mci.excecao;

import br.gov.rs.tce.comuns.excecao.TCEException;

public class MCIRuntimeException extends TCEException {
    
    public static final String CODIGO_PRODUTO = "MCI";
    
    /**
     * Default bundle for every overload that takes no Class argument.
     */
    private static final Class BUNDLE_CLASS = MensagensMCI.class;

    public MCIRuntimeException(Throwable pExcecaoRaiz) {
        super(pExcecaoRaiz);
    }

    public MCIRuntimeException(String pCodigoMensagem, Object[] pParam) {
       super(BUNDLE_CLASS, pCodigoMensagem, pParam );
    }

    public MCIRuntimeException(String pCodigoMensagem, Object[] pParam, Exception[] pExcecoesAninhadas) {
        super(BUNDLE_CLASS, pCodigoMensagem, pParam, pExcecoesAninhadas );

    }
    
    /**
     * Nested causes typed as TCEException get their own overload, matching the parent's signature.
     */
    public MCIRuntimeException(String pCodigoMensagem, Object[] pParam, TCEException[] pExcecoesAninhadas) {
        super(BUNDLE_CLASS, pCodigoMensagem, pParam, pExcecoesAninhadas);
    }
    
     public MCIRuntimeException(Class classeMensagens, String pCodigoMensagem, Object[] pParam) {
         super(classeMensagens, pCodigoMensagem, pParam);
     }
     
     public MCIRuntimeException(Class classeMensagens, String pCodigoMensagem, Object[] pParam, Exception[] pExcecoesAninhadas) {
        super(classeMensagens, pCodigoMensagem, pParam, pExcecoesAninhadas);
    }
     
     public MCIRuntimeException(Class classeMensagens, String pCodigoMensagem, Object[] pParam, TCEException[] pExcecoesAninhadas) {
        super(classeMensagens, pCodigoMensagem, pParam, pExcecoesAninhadas);
     }

    public MCIRuntimeException(String pMensagem) {
        super(pMensagem);
    }
    
    /**
     * Final, so every subclass reports the same product code.
     */
    @Override
    public final String getProductCode() {
        return CODIGO_PRODUTO;
    }
}
