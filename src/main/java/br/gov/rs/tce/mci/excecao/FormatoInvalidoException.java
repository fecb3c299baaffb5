/*
 * Base for field-format errors that stores the offending value in _valor. Subclasses such as
 * CNPJInvalidoException assign the same field after their super call.
 */
package br.gov.rs.tce.mci.excecao;

public class FormatoInvalidoException extends MCIRuntimeException {
    
    /**
     * In the FORMATO_INVALIDO text pParam[1] is printed first and pParam[0] second.
     */
    public FormatoInvalidoException(Object valor, Object[] pParam) {
        super(MensagensMCI.class, MensagensMCI.FORMATO_INVALIDO, pParam);
        _valor = valor;
    }
    
    /**
     * Lets callers and subclasses pick any message code from MensagensMCI while still recording
     * the value.
     */
    public FormatoInvalidoException(Object valor, String msgCode, Object[] params) {
        super(MensagensMCI.class, msgCode, params);
        _valor = valor;
      }
      

    public FormatoInvalidoException(Object valor, Object[] pParam, Exception pExcecaoAninhada) {
        super(MensagensMCI.class, MensagensMCI.FORMATO_INVALIDO, pParam, new Exception[]{pExcecaoAninhada});
        _valor = valor;
    }

    
    public Object getValor() {
        return _valor;
    }
    
    /**
     * Protected and not final, so subclasses can reassign it after their own super call.
     */
    protected Object _valor;
}
