package br.gov.rs.tce.mci.beans;

/**
 * Mensagem identificada por codigo, com texto e tipo.
 */
public final class Mensagem implements java.io.Serializable {
	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/** Campo that stores the value of the property 'Codigo' */
	protected String _codigo;

	/** Campo that stores the value of the property 'Texto' */
	protected String _texto;

	/** Campo that stores the value of the property 'Tipo' */
	protected String _tipo;

	/** The Constant MENSAGEM_ERRO. */
	public final static String MENSAGEM_ERRO = "E";

	/** The Constant MENSAGEM_AVISO. */
	public final static String MENSAGEM_AVISO = "W";

	public final static String MENSAGEM_INFORMATIVA = "I";

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getCodigo.
	 * 
	 * @return the value of field 'Codigo'.
	 */
	public String getCodigo() {
		return this._codigo;
	}

	/**
	 * Method getTexto.
	 * 
	 * @return the value of field 'Texto'.
	 */
	public String getTexto() {
		return this._texto;
	}

	/**
	 * Method getTipo.
	 * 
	 * @return the value of field 'Tipo'.
	 */
	public String getTipo() {
		return _tipo;
	}

	/**
	 * Method setCodigo.
	 * 
	 * @param codigo
	 *            the value of field 'Codigo'.
	 */
	public void setCodigo(String codigo) {
		this._codigo = codigo;
	}

	/**
	 * Method setTexto.
	 * 
	 * @param texto
	 *            the value of field 'Texto'.
	 */
	public void setTexto(String texto) {
		this._texto = texto;
	}

	/**
	 * Method setTipo.
	 * 
	 * @param tipo
	 *            the value of field 'Tipo'.
	 */
	public void setTipo(String tipo) {
		// Validation runs before assignment, so an invalid value throws and the previous type
		// stays unchanged.
		verificaTipoMensagem(tipo);

		// The type is stored upper-cased, so "w" is kept as "W" and matches MENSAGEM_AVISO.
		this._tipo = tipo.toUpperCase();
	}

	/**
	 * Verifica tipo mensagem.
	 * 
	 * @param tipo
	 *            o parametro tipo
	 */
	public static void verificaTipoMensagem(String tipo) {
		// Null and empty are rejected first. The later comparison ignores case, so "i", "w" and
		// "e" are accepted.
		if (tipo == null || "".equals(tipo)) {
			throw new IllegalArgumentException(
					"Tipo de mensagem vazio não é permitido, tipo válidos [I, W, E].");
		}

		if (!MENSAGEM_AVISO.equalsIgnoreCase(tipo)
				&& !MENSAGEM_ERRO.equalsIgnoreCase(tipo)
				&& !MENSAGEM_INFORMATIVA.equalsIgnoreCase(tipo)) {
			throw new IllegalArgumentException(
					"Tipo de mensagem inválido [" + tipo + "], tipo válidos [I, W, E].");
		}
	}
}
