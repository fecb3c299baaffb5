package br.gov.rs.tce.mci.beans.types;

import java.util.ArrayList;
import java.util.List;

public class TipoComposicaoListAdapter {
	private List _listaComposicao = new ArrayList();

	public TipoComposicaoListAdapter() {
		// A mutable copy of the members in table order; editing it leaves the shared table
		// unchanged.
		_listaComposicao.addAll(TipoComposicaoList.listaComposicao());		
	}

 

	/**
	 * Configura a lista de composições
	 * 
	 * @param lista
	 */
	public void setListaComposicao(List lista) {
		// Keeps the given list itself rather than a copy.
		this._listaComposicao = lista;
	}

	/**
	 * Retorna uma lista de composições
	 * 
	 * @return lista
	 */
	public List getListaComposicao() {
		return this._listaComposicao;
	}
}
