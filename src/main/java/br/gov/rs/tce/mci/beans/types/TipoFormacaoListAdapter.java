package br.gov.rs.tce.mci.beans.types;

import java.util.ArrayList;
import java.util.List;

public class TipoFormacaoListAdapter {
	private List _listaFormacao = new ArrayList();

	public TipoFormacaoListAdapter() {
		// A mutable copy of the six levels from "0" to "5"; editing it leaves the shared table
		// unchanged.
		_listaFormacao.addAll(TipoFormacaoList.listaFormacao());		
	}

 

	/**
	 * Configura a lista de formações
	 * 
	 * @param lista
	 */
	public void setListaFormacao(List lista) {
		// Keeps the given list itself rather than a copy.
		this._listaFormacao = lista;
	}

	/**
	 * Retorna uma lista de formações
	 * 
	 * @return lista
	 */
	public List getListaFormacao() {
		return this._listaFormacao;
	}
}
