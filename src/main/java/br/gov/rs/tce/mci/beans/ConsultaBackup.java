/*
 * Describes a backup query tied to an element name. Its parameters are kept in a ParametrosList,
 * and child ConsultaBackup objects can be attached to form a tree. recuperaConsultaSQL asks that
 * list to build the SQL for a Remessa and a database type, using the "consulta.parametro" key.
 */
package br.gov.rs.tce.mci.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConsultaBackup implements Serializable
{
	private String _elemento;

	private ParametrosList _parametrosMap = new ParametrosList();

	private List _consultas = new ArrayList(2);

	public ConsultaBackup()
        {
          super();
        }

	public void setElemento(final String elemento)
        {
          this._elemento = elemento;
        }
        
	public String getElemento()
        {
            return this._elemento;
        }

	public void addParametro(final Parametro paramentro) 
        {
            this._parametrosMap.adicionaParametro(paramentro);
        }

	public void addConsultaBackup( final ConsultaBackup consulta )
        {
            this._consultas.add( consulta );
        }

	public List getConsultas()
        {
          // The live list is returned, so changes made through it change this object.
          return this._consultas;
        }

	public ConsultaSQL recuperaConsultaSQL(final br.gov.rs.tce.mci.beans.remessa.Remessa remessa, final TipoBancoDados tpBanco) 
        {
          return this._parametrosMap.recuperaConsultaSQL( remessa, "consulta.parametro", tpBanco );
        }

	public boolean hasSqlQuery()
        {
          // Either a "consulta-sql" or a "consulta-sql-derby" parameter is enough to count as
          // having a query.
          return this._parametrosMap.getParametroPorNome("consulta-sql") != null || 
              this._parametrosMap.getParametroPorNome("consulta-sql-derby") != null;
        }

}
