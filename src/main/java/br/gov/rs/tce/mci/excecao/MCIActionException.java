/*
 * Error raised while instantiating a screen's action class. The third slot gets the cause's
 * Class.toString, such as "class java.lang.NullPointerException".
 */
package br.gov.rs.tce.mci.excecao;

public class MCIActionException extends MCIRuntimeException {

    public MCIActionException(String tela, String classe, Exception pExcecao) {
        super(MensagensMCI.CLASSE_ACTION_COM_ERRO, new Object[]{tela, classe, pExcecao.getClass().toString()}, new Exception[]{pExcecao});
    }

}
