package br.gov.rs.tce.mci.modelo.test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DerbyDatabaseConnectionFixture extends Exception {
    public Connection conexao;
    private String dirBD;
    
    public DerbyDatabaseConnectionFixture (String dir)
    {
        dirBD = dir;
    }
    
    /**
     * Cria uma conexao com o banco de dados local
     * @return Retorna uma conexao com o banco Derby para o diretorio local.
     */
    private Connection criaConexaoDB()
    {
        // If the driver or connection fails, the error is rethrown with its cause.
        Connection conexao=null;
        
        try
        {
            // The driver is installed by loading its class.
            // In an embedded environment, this will start up Derby, since it is not already running.
            Class.forName("org.apache.derby.jdbc.EmbeddedDriver").newInstance();
            // No create=true, so the database must already exist in dirBD.
            conexao = DriverManager.getConnection("jdbc:derby:"+dirBD, "ADMIN","ADMIN");
            // With auto-commit off, changes are kept only if committed.
            conexao.setAutoCommit(false);
        }
        catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        
        return conexao;
    }
    
    private void shutdown()
    {
        try
        {
            conexao.rollback();
            conexao.close();
            conexao=null;
            // Derby signals a successful engine shutdown by throwing SQLException, hence the empty
            // catch.
            DriverManager.getConnection("jdbc:derby:;shutdown=true");
        }
        catch (SQLException se)
        {
        }
    }
    
    
    public void setUp()
    {
        conexao=criaConexaoDB();
    }
    
    public void tearDown() {
        shutdown();
    }
    
    
}
