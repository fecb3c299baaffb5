/*
 * Holds the two operations offered to a user, generating a submission with its report and sending
 * it over the Internet, each with a label and a numeric code 1 or 2. A static block fills a list
 * in that order and listaOperacoes exposes it read-only. There is no lookup by code and no
 * readResolve, so deserialized objects stay separate from the listed ones.
 */
package br.gov.rs.tce.mci.beans.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class TipoOperacaoList implements Serializable {

	private String _nome;
	private int _codigo;

	public static final String GERAR_REMESSA = "Gerar remessa e relatório do MCI";
	public static final int CD_GERAR_REMESSA = 1;
	public static final String ENVIAR_REMESSA = "Enviar remessa pela Internet (é necessário estar conectado à Internet)";
	public static final int CD_ENVIAR_REMESSA = 2;
	
	/**
	 * Declared before the static block, so the list exists when the block adds to it; static parts
	 * run in written order.
	 */
	private static List listaOperacoes = new ArrayList();
	
	static {
		listaOperacoes.add(new TipoOperacaoList(GERAR_REMESSA, CD_GERAR_REMESSA));
		listaOperacoes.add(new TipoOperacaoList(ENVIAR_REMESSA, CD_ENVIAR_REMESSA));
	}
	
	private TipoOperacaoList(String nome, int codigo) {
		_nome = nome;
		_codigo = codigo;		
	}
	
	public static Collection listaOperacoes() {
		return Collections.unmodifiableCollection(listaOperacoes);
	}

	public void setNome(String nome) {
		_nome = nome;
	}

	public String getNome() {
		return _nome;
	}

	public void setCodigo(int codigo) {
		_codigo = codigo;
	}

	public int getCodigo() {
		return _codigo;
	}
}
