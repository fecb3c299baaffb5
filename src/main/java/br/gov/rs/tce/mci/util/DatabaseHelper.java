package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.beans.TipoBancoDados;
import br.gov.rs.tce.mci.excecao.PersistenciaException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.server.ApplicationModuleImpl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Classe de utilitários para o banco de de dados.
 * @project mci
 * @package br.gov.rs.tce.mci.util
 */
public class DatabaseHelper
{

	/**
	 * Cached once resolved, and shared by every caller. It is never reset, so the first resolution
	 * decides the type for all later calls, whichever overload is used.
	 */
	private static TipoBancoDados TIPO_BANCO = null;
	private static Log log = LogFactory.getLog(DatabaseHelper.class);

	/**
	 * Método construtor privado.
	 */
	private DatabaseHelper()
	{
	}

	/**
	 * Recupera o objeto do tipo de banco a partir dos metadados da conexão.
	 * 
	 * @param conexao
	 * @return o tipo de banco de dados
	 */
	public static TipoBancoDados recuperaTipoBancoDados(final Connection conexao)
	{
		TipoBancoDados tipo = TIPO_BANCO;
		if (tipo != null)
		{
			return tipo;
		}
		try
		{
			DatabaseMetaData metaData = conexao.getMetaData();
			tipo = recuperaTipoBancoDados(metaData);
		} catch (SQLException ex)
		{
			throw new PersistenciaException(ex);
		}
		return tipo;
	}

	/**
	 * Recupera o objeto do tipo de banco a partir do nome do produto
	 * informado nos metadados.
	 * 
	 * @param metaData
	 * @return o tipo de banco de dados
	 */
	public static TipoBancoDados recuperaTipoBancoDados(final DatabaseMetaData metaData)
	{
		if (TIPO_BANCO != null)
		{
			return TIPO_BANCO;
		}
		try
		{
			String productName = metaData.getDatabaseProductName();
			// The product name is passed unchanged to TipoBancoDados.valueOf.
			TIPO_BANCO = TipoBancoDados.valueOf(productName);
		} catch (SQLException ex)
		{
			throw new PersistenciaException(ex);
		}
		return TIPO_BANCO;
	}

	/**
	 * Recupera o objeto do tipo de banco utilizado a partir da URL JDBC da
	 * transação do ApplicationModule.
	 * 
	 * @param app
	 * @return o tipo de banco de dados
	 * @see TipoBancoDados
	 */
	public static TipoBancoDados recuperaTipoBancoDados(final ApplicationModule app)
	{
		if (TIPO_BANCO != null)
		{
			return TIPO_BANCO;
		}
		// A null module is rejected only when nothing is cached yet.
		if (app == null) {
			throw new IllegalArgumentException("O ApplicationModule não pode ser null");
		}
		// This overload maps the JDBC URL, not the product name.
		TIPO_BANCO = TipoBancoDados.valueOf(app.getTransaction()
				.getConnectionMetadata().getJdbcURL());
		return TIPO_BANCO;
	}

	/**
	 * Retorna a conexão com o banco de dados
	 * 
	 * @param app ApplicationModule utilizado
	 * @return Conexão com o banco de dados
	 */
	public static final Connection getConnection(final ApplicationModule app)
	{
		Connection conn = null;
		
		try
		{
			// The module must be an ApplicationModuleImpl, and a ClassCastException here is not
			// caught.
			ApplicationModuleImpl appImpl = (ApplicationModuleImpl) app;
			// o comando serve apenas para obter a conexão da transação
			CallableStatement callSt = appImpl.getDBTransaction().
					createCallableStatement("select 1 from MCI.MCI_REMESSASMCI", 1);
			try
			{
				conn = callSt.getConnection();
			} finally
			{
				callSt.close();
			}
		} catch (SQLException ex)
		{
			// Error code "10018" is reported with the SQL exception as cause.
			throw new PersistenciaException("10018", null, ex);
		}		
		return conn;
	}

	/**
	 * Método responsável por fechar o banco de dados derby.
	 */
	public static final void fechaDerbyDatabase() {		
		// No connection is ever returned here. Shutdown is signalled only through the
		// SQLException.
		try {
			// O shutdown fecha o banco de dados Derby;
			// para uma ação de shutdown bem-sucedida, irá ocorrer uma exceção com código 50000;
			DriverManager.getConnection("jdbc:derby:;shutdown=true");
		} catch (SQLException e) {
			if (e.getErrorCode() != 50000) {
				log.error("Erro ao fechar banco de dados.", e);
			}
		}
		log.debug("Banco de Dados Derby fechado com sucesso");
	}
}
