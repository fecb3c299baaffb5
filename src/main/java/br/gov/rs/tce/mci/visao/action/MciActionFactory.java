package br.gov.rs.tce.mci.visao.action;

import br.gov.rs.tce.mci.excecao.ConfiguracaoException;

/**
 * Fábrica responsável por criar as Actions.
 * 
 *
 */
public final class MciActionFactory {

    /** Construtor privado. **/
    private MciActionFactory() {
    }

    /**
     * Retornar uma instância do MciAction.
     * @param name Nome da classe que implemento a ação.
     * @return Uma instância de um MciAction.
     * @throws ConfiguracaoException Se ocorrer algum erro ao tentar instanciar uma Action.
     */
    public static MciAction getAction(String name) {
        // name must be the fully qualified name of a class that implements MciAction and has a
        // public no-argument constructor. Any failure, including a wrong type, becomes a
        // ConfiguracaoException. Every call returns a new instance.
        MciAction action = null;
        Class c = null;
        try {
            c = Class.forName(name);
            action = (MciAction) c.newInstance();
        } catch (Exception e) {
            throw new ConfiguracaoException("Classe Action não localizada - " + e.getMessage(), e);
        }
        return action;
    }
}
