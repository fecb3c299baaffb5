/*
 * Security error that only wraps a root cause and carries no message code of its own.
 */
package br.gov.rs.tce.mci.excecao;

public class SegurancaException extends MCIRuntimeException {

    public SegurancaException(Throwable pThrowable) {
        super(pThrowable);
    }
}
