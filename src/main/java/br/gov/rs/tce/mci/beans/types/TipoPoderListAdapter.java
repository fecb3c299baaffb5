package br.gov.rs.tce.mci.beans.types;

import java.util.ArrayList;
import java.util.List;

public class TipoPoderListAdapter {
	private List _listaPoder = new ArrayList();

	public TipoPoderListAdapter() {
		// A mutable copy holding Executivo then Legislativo; setListaPoder replaces it outright.
		_listaPoder.addAll(TipoPoderList.listaPoder());		
	}

 

	/**
	 * Configura a lista de poderes
	 * 
	 * @param lista
	 */
	public void setListaPoder(List lista) {
		this._listaPoder = lista;
	}

	/**
	 * Retorna uma lista de poderes
	 * 
	 * @return lista
	 */
	public List getListaPoder() {
		return this._listaPoder;
	}
}
