/*
 * Unchecked compaction error that carries a message code chosen by the caller. The three-argument
 * form wraps its single cause in a one-element array for the parent.
 */
package br.gov.rs.tce.mci.excecao;

public class CompactacaoException extends MCIRuntimeException {
   
    public CompactacaoException(String pCodigoMensagem, Object[] pParam, Exception pExcecaoCausa) {
        super(pCodigoMensagem, pParam, new Exception[]{pExcecaoCausa});
    }

    public CompactacaoException(String pCodigoMensagem, Object[] pParam) {
        super(pCodigoMensagem, pParam);
    }

}
