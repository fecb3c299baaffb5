/*
 * Checked exception for transfer failures, built from a description, a cause or both, using only
 * the standard Exception constructors.
 */
package br.gov.rs.tce.mci.excecao;

public class TransferenciaException extends Exception {

    public TransferenciaException(String pDescricao, Exception pExcecao) {
        super(pDescricao, pExcecao);
    }
    
    public TransferenciaException(String pDescricao) {
        super(pDescricao);
    }
    
    public TransferenciaException(Exception e) {
        super(e);
    }
}
