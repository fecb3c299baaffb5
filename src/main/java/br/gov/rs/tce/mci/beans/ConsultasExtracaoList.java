/*
 * Ordered list of ConsultaExtracao entries under one parent element name. The getter exposes the
 * internal list itself, so changes made through it and calls to addConsultaExtracao affect the
 * same list.
 */
package br.gov.rs.tce.mci.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConsultasExtracaoList implements Serializable
{
	private List _consultas = new ArrayList(32);

	private String _elementoPai;

	public ConsultasExtracaoList()
        {
          super();
        }

	public List getConsultasExtracao()
        {
          return this._consultas;
        }

	public void addConsultaExtracao(final ConsultaExtracao consulta)
        {
            this._consultas.add( consulta );
        }

	public void setElementoPai(final String elementoPai)
        {
            this._elementoPai = elementoPai;
        }

	public String getElementoPai()
        {
          return this._elementoPai;
        }


}
