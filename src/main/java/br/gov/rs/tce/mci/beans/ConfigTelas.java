/*
 * Holds Tela definitions keyed by their code in a TreeMap, plus two strings for the initial and
 * final screens. Codes must be unique: addTela rejects a repeated code with a
 * ConfiguracaoException. getTelaPorCodigo throws IllegalArgumentException for an unknown code
 * instead of returning null. Enumeration follows ascending code order.
 */
package br.gov.rs.tce.mci.beans;

import br.gov.rs.tce.mci.excecao.ConfiguracaoException;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;

import org.exolab.castor.util.IteratorEnumeration;

public class ConfigTelas implements Serializable
{
        private Map _telaList = new TreeMap();
	
	private String _telaInicial;
	
	private String _telaFinal;

	public void addTela( final Tela vTela ) throws java.lang.IndexOutOfBoundsException
        {
          // put has already replaced the earlier Tela when the exception is thrown, so the map
          // keeps the newer entry.
          if ( _telaList.put( vTela.getCodigo(), vTela ) != null )
          {
            throw new ConfiguracaoException( "O codigo de tela encontra-se repetido no arquivo config-telas.xml: "+vTela.getCodigo() );
          }
	}

	public void clearTela()
        {
	 	_telaList.clear();
	}

	public Enumeration enumerateTela()
	{
	  // Enumerates the map's live values in ascending code order. Adding or clearing screens
	  // during the enumeration makes the TreeMap iterator fail.
	  return new IteratorEnumeration(_telaList.values().iterator());
	}

	public Tela getTelaPorCodigo(final String codigoTela) 
	{
          final Tela tela = (Tela) this._telaList.get(codigoTela);

          if(tela == null)
          {
            throw new IllegalArgumentException("C\u00f3digo da Tela n\u00e3o encontrado: "
                  +codigoTela);
          }

          return tela;
        }

	public int getQuantidadeTelas()
        {
          return this._telaList.size();
        }

	public void setTelaInicial(final String telaInicial)
        {
          this._telaInicial = telaInicial;
        }

	public String getTelaInicial()
        {
          return this._telaInicial;
        }

	public void setTelaFinal(final String telaFinal)
        {
          this._telaFinal = telaFinal;
        }

	public String getTelaFinal()
        {
          return this._telaFinal;
        }

}
