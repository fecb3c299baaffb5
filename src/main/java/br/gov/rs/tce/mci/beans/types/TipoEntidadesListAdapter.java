package br.gov.rs.tce.mci.beans.types;

import java.util.ArrayList;
import java.util.List;

public class TipoEntidadesListAdapter {
	private List _listaEntidadesNormais = new ArrayList();

	public TipoEntidadesListAdapter() {
		// A mutable copy of both entity types in table order; editing it leaves the shared table
		// unchanged.
		_listaEntidadesNormais.addAll(TipoEntidadesList.listaEntidades());		
	}

 

	/**
	 * Configura a lista de entidades
	 * 
	 * @param lista
	 */
	public void setListaEntidadesNormais(List lista) {
		// Keeps the given list itself rather than a copy.
		this._listaEntidadesNormais = lista;
	}

	/**
	 * Retorna uma lista de entidades
	 * 
	 * @return lista
	 */
	public List getListaEntidadesNormais() {
		return this._listaEntidadesNormais;
	}
}
