/*
 * Signals a CNPJ value that failed validation and keeps the rejected value in the inherited
 * _valor, which callers read through getValor.
 */
package br.gov.rs.tce.mci.excecao;

public class CNPJInvalidoException extends FormatoInvalidoException {

    public CNPJInvalidoException(Object pValor, Object[] pParam) {
        super(MensagensMCI.class, MensagensMCI.CNPJ_INVALIDO, pParam);
        _valor = pValor;
    }

    /**
     * Resolves to FormatoInvalidoException's nested-cause constructor, which uses the
     * FORMATO_INVALIDO code, and _valor is then set to pValor afterwards.
     */
    public CNPJInvalidoException(Object pValor, Object[] pParam, Exception pExcecaoAninhada) {
        super(MensagensMCI.class, pParam, pExcecaoAninhada);
        _valor = pValor;
    }

}
