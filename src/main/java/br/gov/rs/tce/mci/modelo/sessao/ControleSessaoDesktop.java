package br.gov.rs.tce.mci.modelo.sessao;

/**
 * Implementação concreta da interface de controle de sessão.
 * <p>
 * Trata-se de uma implementação nula: nenhum atributo é guardado.
 **/
public class ControleSessaoDesktop implements ControleSessao {

	/**
	 * Não tem funcionalidade implementada
	 * 
	 * @param nome do atributo
	 * @param objeto
	 */
	@Override
	public void salvaAtributo(String nome, Object objeto) {
	}

	/**
	 * Não tem funcionalidade implementada
	 * 
	 * @return sempre devolve nulo
	 * @param nome do objeto
	 */
	@Override
	public Object recuperaAtributo(String nome) {
		// This always returns null, even right after salvaAtributo with the same name. Callers
		// must handle a missing attribute on every read.
		return null;
	}

	/**
	 * Não tem funcionalidade implementada
	 * @param raizPersistencia
	 * @throws IllegalArgumentException
	 */
	@Override
	public void iniciaControleSessao(Object raizPersistencia)
			throws IllegalArgumentException {
	}
}
