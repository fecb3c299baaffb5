/*
 * Import-module error. It either wraps a root cause, re-wraps an MCI exception under a generic
 * import message, or resolves a code given by the caller.
 */
package br.gov.rs.tce.mci.excecao;

public class ImportacaoException extends MCIRuntimeException {

    public ImportacaoException(Exception pExcecao) {
        super(pExcecao);
    }

    /**
     * The overload is chosen by static type: an MCIRuntimeException lands here and gets re-wrapped
     * under ERRO_GENERICO_IMPORTACAO, with its message in {0}. Any other Exception goes to the
     * single-argument root-cause form.
     */
    public ImportacaoException(MCIRuntimeException pExcecao) {
        super(MensagensMCI.ERRO_GENERICO_IMPORTACAO, new Object[]{pExcecao.getMessage()}, new Exception[]{pExcecao});
    }
    
    public ImportacaoException(String pCodigoMensagem, Object[] pParam) {
        super(pCodigoMensagem, pParam);
    }
    
    public ImportacaoException(String pCodigoMensagem, Object[] pParam, Exception pExcecao) {
        super(pCodigoMensagem, pParam, new Exception[]{pExcecao});
    }


}
