package br.gov.rs.tce.mci.beans.types;

import java.util.ArrayList;
import java.util.List;

public class TipoRespostasListAdapter {
	private List _listaRespostas = new ArrayList();

	public TipoRespostasListAdapter() {
		// A mutable copy holding Sim then Não; editing it leaves the shared table unchanged.
		_listaRespostas.addAll(TipoRespostasList.listaRespostas());		
	}

 

	/**
	 * Configura a lista de respostas
	 * 
	 * @param lista
	 */
	public void setListaRespostas(List lista) {
		// Keeps the given list itself rather than a copy.
		this._listaRespostas = lista;
	}

	/**
	 * Retorna uma lista de respostas
	 * 
	 * @return lista
	 */
	public List getListaRespostas() {
		return this._listaRespostas;
	}
}
