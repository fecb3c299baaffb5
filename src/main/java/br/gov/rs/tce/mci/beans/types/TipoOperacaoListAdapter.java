package br.gov.rs.tce.mci.beans.types;

import java.util.ArrayList;
import java.util.List;

public class TipoOperacaoListAdapter {
	private List _listaOperacoes = new ArrayList();

	public TipoOperacaoListAdapter() {
		// A mutable copy holding code 1 then code 2; setListaOperacoes replaces it outright.
		_listaOperacoes.addAll(TipoOperacaoList.listaOperacoes());		
	}

	/**
	 * Configura a lista de operações
	 * 
	 * @param listaOperacoes
	 */
	public void setListaOperacoes(List listaOperacoes) {
		this._listaOperacoes = listaOperacoes;
	}

	/**
	 * Retorna uma lista de operações
	 * 
	 * @return lista de operações
	 */
	public List getListaOperacoes() {
		return this._listaOperacoes;
	}
}
