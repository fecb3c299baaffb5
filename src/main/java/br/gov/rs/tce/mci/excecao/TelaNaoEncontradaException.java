/*
 * Wraps a screen-configuration MCIRuntimeException, repeats its message as {0} and keeps it as a
 * nested cause.
 */
package br.gov.rs.tce.mci.excecao;

public class TelaNaoEncontradaException extends MCIRuntimeException {
    
    final static String msg = "Ocorreu uma exceção no módulo de configuração das telas: {0}";

    public TelaNaoEncontradaException(MCIRuntimeException pExcecao) {
        // The array is typed MCIRuntimeException[], so it fits the parent's TCEException[]
        // overload, which is chosen over the Exception[] one.
        super(msg, new Object[]{pExcecao.getMessage()}, new MCIRuntimeException[]{pExcecao});
    }
}
