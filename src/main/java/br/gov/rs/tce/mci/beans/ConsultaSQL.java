/*
 * Holds one SQL statement with an optional code and the values for its placeholders. Values come
 * from one of two paths. The first is a fixed array given to a constructor or setValores and
 * returned by getValoresParametros(). The second is the named parameters added through
 * addParametro, selected under "consulta.parametro" for a database type and evaluated against a
 * Remessa.
 */
package br.gov.rs.tce.mci.beans;

import java.io.Serializable;
import java.util.List;

public class ConsultaSQL implements Serializable
{
        private String _codigo;

	private String _sql;

        private Object[] _valores;

        private ParametrosList _parametrosList = new ParametrosList();
        
        public ConsultaSQL( final String sql, final Object[] valoresParametros )
        {
            this( sql );
            
            this._valores = valoresParametros;
        }
        
	public ConsultaSQL( final String sql )
        {
          this();

          this._sql = sql;
          // The SQL constructors start with an empty array, so getValoresParametros() returns it
          // instead of throwing. Only the no-argument constructor, or a null array passed in,
          // leaves the values null.
          this._valores = new Object[0];
        }

	public ConsultaSQL()
        {
          super();
        }

        public String getSql()
        {
          return this._sql; 
        }

        public Object[] getValoresParametros ()
        {
            if ( this._valores == null )
            {
              // Thrown only while no value array is set.
              throw new IllegalStateException( "Esta consultaSQL não possui nenhum parametro definido, verifique o codigo de construção do mesmo ou use o outro metodo getValoresParametros(Remessa,TipoBancoDados)" );
            }
            
            return this._valores;
        }
        
        public Object[] getValores()
	{
	    // Returns the same result as getValoresParametros() under a bean-style name.
	    return getValoresParametros();
	}


        public Object[] getValoresParametros(final br.gov.rs.tce.mci.beans.remessa.Remessa remessa, final TipoBancoDados tpBanco) 
        {
          // This form ignores the fixed array and resolves every value from the named parameters
          // instead.
          final List nomes = this._parametrosList.buscaParametros( "consulta.parametro", tpBanco );
          return this._parametrosList.recuperaValorParametros(nomes, remessa);
        }

	public void addParametro( final Parametro vParametro ) 
        {
            this._parametrosList.adicionaParametro(vParametro);
        }

	public Parametro getParametroPorNome(String nome) 
        {
          return this._parametrosList.getParametroPorNome( nome );
        }

	public void setCodigo(final String codigo)
        {
            this._codigo = codigo;
        }

	public String getCodigo() 
        {
          return this._codigo;
        }

	public void setSql(final String sql)
        {
            this._sql = sql;
        }

	public void setValores(final Object[] valores)
        {
            this._valores = valores;
        }

}
