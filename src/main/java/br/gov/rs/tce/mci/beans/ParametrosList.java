package br.gov.rs.tce.mci.beans;

import br.gov.rs.tce.mci.excecao.ConfiguracaoException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lista de parametros de configuracao.
 */
public class ParametrosList implements java.io.Serializable {

	/** Constant <code>PARAM_CONSULTA_SQL="consulta-sql"</code>. */
	public static final String PARAM_CONSULTA_SQL = "consulta-sql";

	/** Constant <code>PARAM_CONSULTA_SQL_DERBY="consulta-sql-derby"</code>. */
	public static final String PARAM_CONSULTA_SQL_DERBY = "consulta-sql-derby";

	/** Constant <code>PARAMS_CONSULTA_SQL="consulta.parametro"</code>. */
	public static final String PARAMS_CONSULTA_SQL = "consulta.parametro";

	public static final String REF_CONSULTAS_QUADROS = "quadros";
	
	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Campo 'parameters'.
	 */
	private Map _parametrosMap;

	// ----------------/
	// - Constructors -/
	// ----------------/
	/**
	 * Instancia uma nova lista de parametros.
	 */
	public ParametrosList() {
		super();
		// LinkedHashMap keeps insertion order. buscaParametros returns values in this order, so
		// the order of the values handed to ConsultaSQL follows the order in which parameters were
		// added.
		this._parametrosMap = new LinkedHashMap();
	}

	// -----------/
	// - Methods -/
	// -----------/
	/**
	 * <p>
	 * adicionaParametro.
	 * </p>
	 * 
	 * @param vParametro
	 *            a {@link br.gov.rs.tce.mci.beans.Parametro} object.
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if any.
	 */
	public void adicionaParametro(Parametro vParametro)
			throws IndexOutOfBoundsException {
		// The key is the name already lower-cased by Parametro. A repeated name replaces the
		// earlier parameter but keeps its original position.
		_parametrosMap.put(vParametro.getNome(), vParametro);
	}

	/**
	 * <p>
	 * getParametroPorNome.
	 * </p>
	 * 
	 * @param nome
	 *            a {@link java.lang.String} object.
	 * @return um objeto de parametro, ou null caso não encontrado
	 */
	public Parametro getParametroPorNome(String nome) {
		// Null is rejected explicitly. A name that is not found returns null.
		if (nome == null)
			throw new IllegalArgumentException(
					"O nome do parametro não pode ser nulo");

		// Lower-cased to match the stored keys, so "Consulta-SQL" finds "consulta-sql".
		return (Parametro) _parametrosMap.get(nome.toLowerCase());
	}

	/**
	 * Getter para o mapa de parametros.
	 * 
	 * @return um mapa de parametros
	 */
	public Map getParametroMap() {
		// Returns the live map, not a copy, so changes made through it affect this list.
		return _parametrosMap;
	}

	/**
	 * <p>
	 * buscaParametros.
	 * </p>
	 * 
	 * @param nomeParametro
	 *            a {@link java.lang.String} object.
	 * @param tpBanco
	 *            a {@link br.gov.rs.tce.mci.beans.TipoBancoDados} object.
	 * @return a {@link java.util.List} object.
	 */
	protected List buscaParametros(String nomeParametro,
			TipoBancoDados tpBanco) {
		// Lista para retornar ao chamador.
		List valores = new ArrayList();

		// busca todos os parametros contendo o prefixo
		// nomeParametro.

		for (Iterator it = this._parametrosMap.values().iterator(); it.hasNext();) {
			Parametro param = (Parametro) it.next();
			String banco = param.getBanco();
			// Prefix match: "consulta.parametro" also selects "consulta.parametro1",
			// "consulta.parametro2" and so on.
			if (param.getNome().startsWith(nomeParametro)) {
				if (banco == null) {
					valores.add(param.getValor());
				} else {
					// A parameter with a database applies only when that name resolves to tpBanco.
					// An unrecognized name throws from TipoBancoDados.valueOf.
					if (TipoBancoDados.valueOf(banco).equals(tpBanco)) {
						valores.add(param.getValor());
					}
				}
			}
		}

		return valores;
	}

	/**
	 * <p>
	 * recuperaConsultaSQL.
	 * </p>
	 * 
	 * @param remessa
	 *            a {@link br.gov.rs.tce.mci.beans.remessa.Remessa} object.
	 * @param nomeParametro
	 *            a {@link java.lang.String} object.
	 * @param tpBanco
	 *            a {@link br.gov.rs.tce.mci.beans.TipoBancoDados} object.
	 * @return a {@link br.gov.rs.tce.mci.beans.ConsultaSQL} object.
	 */
	public ConsultaSQL recuperaConsultaSQL(br.gov.rs.tce.mci.beans.remessa.Remessa remessa, String nomeParametro,
			TipoBancoDados tpBanco) {
		ConsultaSQL consultaSQL = null;
		String sql = null;
		Parametro param = null;

		// Oracle uses only the default query. Derby prefers its own query and falls back to the
		// default. A null tpBanco throws NullPointerException here.
		if (tpBanco.equals(TipoBancoDados.ORACLE_DB))  {			
			param = getParametroPorNome(ParametrosList.PARAM_CONSULTA_SQL);
		} else if (tpBanco.equals(TipoBancoDados.DERBY_DB)) {
			param = getParametroPorNome(ParametrosList.PARAM_CONSULTA_SQL_DERBY);			
			// se nao localizar o parametro direcionado ao derby, carrega o
			// parametro padrao
			if(param == null) {
				param = getParametroPorNome(ParametrosList.PARAM_CONSULTA_SQL);				
			}
		} 

		if (param == null)
			throw new ConfiguracaoException(
					"Não foi localizado um parametro de consulta neste quadro.");

		String refExterna = param.getReferenciaExterna();

		if (refExterna != null) {
			consultaSQL = resolveReferenciaSQL(param.getValor(),
					refExterna);
			// busca os parametros associados para esta consulta
			List nomesParametros = buscaParametros(
					nomeParametro, tpBanco);
			// carrega os paramentros, de acordo com estes criterios.
			Object[] valores = recuperaValorParametros(nomesParametros,
					remessa);
			consultaSQL.setValores(valores);
		} else {
			if (param != null) {
				sql = param.getValor();
			} else {
				throw new IllegalArgumentException(
						"Não foi possivel localizar nenhuma consulta SQL nesta lista de parametros");
			}

			// busca os parametros associados para esta consulta
			List nomesParametros = buscaParametros(
					nomeParametro, tpBanco);
			// carrega os paramentros, de acordo com estes criterios.
			Object[] valores = recuperaValorParametros(nomesParametros,
					remessa);

			// instancia a consulta a partir destes parametros
			consultaSQL = new ConsultaSQL(sql, valores);
		}

		return consultaSQL;
	}

	/**
	 * <p>
	 * resolveReferenciaSQL.
	 * </p>
	 * 
	 * @param valor
	 *            a {@link java.lang.String} object.
	 * @param refExterna
	 *            a {@link java.lang.String} object.
	 * @return a {@link br.gov.rs.tce.mci.beans.ConsultaSQL} object.
	 */
	private static ConsultaSQL resolveReferenciaSQL(String valor,
			String refExterna) {
		ConsultaSQL sql = null;
		
		if (refExterna == null) 
			throw new IllegalArgumentException("RefExterna não pode ser nulo");
		
		if (valor == null) 
			throw new IllegalArgumentException("Valor não pode ser nulo");
				
		if (sql == null)  {
			throw new IllegalStateException(
					"Não foi possivel localizar uma consulta com o nome: "
							+ valor);
		}
		return sql;
	}

	/**
	 * <p>
	 * recuperaValorParametros.
	 * </p>
	 * 
	 * @param nomeParametros
	 *            a {@link java.util.List} object.
	 * @param remessa
	 *            a {@link br.gov.rs.tce.mci.beans.remessa.Remessa} object.
	 * @return an array of {@link java.lang.Object} objects.
	 */
	protected Object[] recuperaValorParametros(List nomeParametros,
			br.gov.rs.tce.mci.beans.remessa.Remessa remessa) {
		// Each value is copied unchanged, one slot per matched parameter. No matches gives an
		// empty array.
		int qtdParametros = nomeParametros.size();

		Object[] retorno = new Object[qtdParametros];

		for (int i = 0; i < qtdParametros; i++) {
			String valorParametro = (String) nomeParametros.get(i);
			// o valor do parametro e usado sem substituicao
			retorno[i] = valorParametro;
		}
		return retorno;
	}
	
}
