package br.gov.rs.tce.mci.beans;

/**
 * Parametro de configuracao.
 */
public final class Parametro implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Campo que annotates o nome do parametro.
	 */
	private String _nome;

	/**
	 * Campo that stores the value of the property 'Valor' do parametro
	 * parameters.
	 */
	private String _valor;

	/**
	 * Null means the parameter applies to every database type in ParametrosList.buscaParametros.
	 */
	private String _banco;
	
	private String _referenciaExterna;

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getNome.
	 * 
	 * @return a String com o nome
	 */
	public String getNome() {
		return _nome;
	}

	/**
	 * Method getValor.
	 * 
	 * @return a String com o valor do parametro
	 */
	public String getValor() {
		return this._valor;
	}

	/**
	 * Method setNome.
	 * 
	 * @param nome
	 *            a String com o nome do parametro
	 */
	public void setNome(String nome) {
		// Names are stored lower-case, and ParametrosList lower-cases lookups too, so lookups
		// ignore case. Null stays null.
		if (nome != null) {
			nome = nome.toLowerCase();
		}
		this._nome = nome;
	}

	/**
	 * Method setValor.
	 * 
	 * @param valor
	 *            a String com o valor do parametro
	 */
	public void setValor(String valor) {
		this._valor = valor;
	}

	/**
	 * <p>
	 * Setter for the field <code>_banco</code>.
	 * </p>
	 * 
	 * @param banco
	 *            a {@link java.lang.String} object.
	 */
	public void setBanco(String banco) {
		// Lower-cased before storing. ParametrosList later passes it to TipoBancoDados.valueOf.
		if (banco != null) {
			banco = banco.toLowerCase();
		}
		this._banco = banco;
	}

	/**
	 * <p>
	 * Getter for the field <code>banco</code>.
	 * </p>
	 * 
	 * @return a {@link java.lang.String} object.
	 */
	public String getBanco() {
		return _banco;
	}

	
	/**
	 * <p>Setter for the field <code>referenciaExterna</code>.</p>
	 *
	 * @param referenciaExterna a {@link java.lang.String} object.
	 */
	public void setReferenciaExterna(String referenciaExterna) {
		this._referenciaExterna = referenciaExterna;
	}

	
	/**
	 * <p>Getter for the field <code>referenciaExterna</code>.</p>
	 *
	 * @return a {@link java.lang.String} object.
	 */
	public String getReferenciaExterna() {
		return _referenciaExterna;
	}

	
}
