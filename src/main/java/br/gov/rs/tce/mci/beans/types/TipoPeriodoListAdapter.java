package br.gov.rs.tce.mci.beans.types;

import java.util.ArrayList;
import java.util.List;

public class TipoPeriodoListAdapter {
	private List _listaPeriodo = new ArrayList();

	public TipoPeriodoListAdapter() {
		// A mutable copy of all five periods in code order; editing it leaves the shared table
		// unchanged.
		_listaPeriodo.addAll(TipoPeriodoList.listaPeriodo());		
	}

 

	/**
	 * Configura a lista de períodos
	 * 
	 * @param lista
	 */
	public void setListaPeriodo(List lista) {
		// Keeps the given list itself rather than a copy.
		this._listaPeriodo = lista;
	}

	/**
	 * Retorna uma lista de períodos
	 * 
	 * @return lista
	 */
	public List getListaPeriodo() {
		return this._listaPeriodo;
	}
}
