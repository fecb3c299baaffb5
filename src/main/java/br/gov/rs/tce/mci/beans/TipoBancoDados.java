package br.gov.rs.tce.mci.beans;

/**
 * Classe responsavel pela identificacao do tipo de banco de dados.
 */
public class TipoBancoDados {

	/**
	 * o codigo da base.
	 */
	private Integer _codigo;

	/**
	 * O nome deste tipo de banco de dados.
	 */
	private String _nome;

	// inicializa o tipo oracle.

	/** Constant <code>NOME_ORACLE_DB="oracle"</code>. */
	private static final String NOME_ORACLE_DB = "oracle";

	/** Constant <code>ID_ORACLE_DB=1</code>. */
	private static final int ID_ORACLE_DB = 1;

	/** Constant <code>ORACLE_DB</code>. */
	public static TipoBancoDados ORACLE_DB = new TipoBancoDados(ID_ORACLE_DB,
			NOME_ORACLE_DB);

	// inicializa o tipo derby.

	/** Constant <code>ID_DERBY_DB=2</code>. */
	private static final int ID_DERBY_DB = 2;

	/** Constant <code>NOME_DERBY_DB="derby"</code>. */
	private static final String NOME_DERBY_DB = "derby";

	/** Constant <code>DERBY_DB</code>. */
	public static final TipoBancoDados DERBY_DB = new TipoBancoDados(
			ID_DERBY_DB, NOME_DERBY_DB);

	/** Constant <code>DEFAULT_DATABASE_NAME="oracle"</code>. */
	public static final String DEFAULT_DATABASE_NAME = NOME_ORACLE_DB;

	/**
	 * Instancia uma nova tipo banco dados.
	 * 
	 * @param identificador
	 *            o identificador deste banco de dados.
	 * @param nome
	 *            o nome deste banco de dados.
	 */
	private TipoBancoDados(int identificador, String nome) {
		// Private, so ORACLE_DB and DERBY_DB are the only instances, and both valueOf methods
		// return one of them.
		super();
		this._codigo = new Integer(identificador);
		this._nome = nome;
	}

	/**
	 * <p>
	 * valueOf.
	 * </p>
	 * 
	 * @param productName
	 *            o nome do produto de banco de dados.
	 * @return a {@link br.gov.rs.tce.mci.beans.TipoBancoDados} object.
	 */
	public static TipoBancoDados valueOf(String productName) {
		TipoBancoDados tipoDB = null;

		// Null is rejected here. Any unrecognized name, including an empty one, throws below.
		if (productName == null)
			throw new IllegalArgumentException(
					"Tipo de Banco de dados não pode ser vazio: " + productName);

		// Case-insensitive substring match, so "Oracle" or "Apache Derby" resolve. Oracle is
		// tested first, so a name containing both words gives ORACLE_DB.
		if (productName.toLowerCase().indexOf(NOME_ORACLE_DB) > -1) {
			tipoDB = ORACLE_DB;
		} else if (productName.toLowerCase().indexOf(NOME_DERBY_DB) > -1) {
			tipoDB = DERBY_DB;
		} else {
			throw new IllegalArgumentException(
					"Tipo de Banco de dados não reconhecido: " + productName);
		}

		return tipoDB;
	}

	/**
	 * <p>
	 * valueOf.
	 * </p>
	 * 
	 * @param identificador
	 *            1 para o banco ORACLE_DB, 2 para o banco DERBY_DB
	 * @return instancia um objeto tipo banco de dados, de acordo com o parametro
	 *         recebido
	 */
	public static TipoBancoDados valueOf(int identificador) {
		TipoBancoDados tipoDB = null;

		// Only 1 (Oracle) and 2 (Derby) are accepted. Any other number throws.
		switch (identificador) {
		case ID_ORACLE_DB:
			tipoDB = ORACLE_DB;
			break;

		case ID_DERBY_DB:
			tipoDB = DERBY_DB;
			break;
		default:
			throw new IllegalArgumentException(
					"Tipo de Banco de dados não reconhecido: " + identificador);
		}

		return tipoDB;
	}

	/*
	 * (sem Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if ((obj instanceof TipoBancoDados) == false) {
			return false;
		}
		TipoBancoDados tp2 = (TipoBancoDados) obj;
		// Equality uses only the numeric code, not the name, consistent with hashCode.
		return tp2._codigo.intValue() == _codigo.intValue();
	}

	/*
	 * (sem Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return _codigo.hashCode();
	}

	/**
	 * <p>
	 * Getter para o campo <code>nome</code>.
	 * </p>
	 * 
	 * @return o nome do banco de dados.
	 */
	public String getNome() {
		return _nome;
	}

}
