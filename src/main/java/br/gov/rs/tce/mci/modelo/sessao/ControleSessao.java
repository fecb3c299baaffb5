package br.gov.rs.tce.mci.modelo.sessao;

/**
 * Interface de controle de sessão
 **/
public interface ControleSessao {

	/**
	 * Salva um atributo qualquer nesta sessão
	 * 
	 * @param nome do atributo
	 * @param objeto
	 */
	public void salvaAtributo(String nome, Object objeto);

	/**
	 * Recupera um atributo.
	 * 
	 * @param nome do atributo
	 * @return objeto associado ao atributo, caso seja encontrado
	 */
	public Object recuperaAtributo(String nome);

	/**
	 * Inicia o controle de sessão.
	 * 
	 * @param raizPersistencia
	 * @throws IllegalArgumentException
	 */
	void iniciaControleSessao(Object raizPersistencia)
			throws IllegalArgumentException;
}
