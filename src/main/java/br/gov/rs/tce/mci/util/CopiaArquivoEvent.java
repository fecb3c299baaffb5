/*
 * Carries the status of a file-copy operation to Swing change listeners. It holds an integer
 * situation fixed at construction, where the negative constants name disk, sequence, label and
 * path cases, plus a message and current/total file counters set afterwards.
 */
package br.gov.rs.tce.mci.util;

import javax.swing.event.ChangeEvent;

public class CopiaArquivoEvent extends ChangeEvent {
	/**
	 * The situation is set only by the constructor, and nothing restricts it to the listed
	 * constants.
	 */
	private int _situacao;
	public static final int DISQUETE_NAO_FORMATADO = -1;
	public static final int DISQUETE_NAO_VAZIO = -2;
	public static final int SEQUENCIA_DISQUETE = -3;
	public static final int EMITE_ETIQUETA = -4;
	public static final int ARQUIVO_REMESSA_INVALIDO = -5;
	public static final int DISQUETE_NAO_ENCONTRADO = -6;
	public static final int CAMINHO_INVALIDO = -7;
	
	private String _mensagem;
	/**
	 * Progress counters stay at 0 until their setters are called.
	 */
	private int _arquivoAtual;
	private int _totalArquivos;


	public CopiaArquivoEvent(int situacao,Object source) {
		super(source);
		this._situacao = situacao;
	}

	public int getSituacao(){
		return this._situacao;
	}

	public void setMensagem(String msg){
		this._mensagem = msg;
	}

	public String getMensagem(){
		return this._mensagem;
	}

	public void setArquivoAtual(int arq){
		this._arquivoAtual = arq;
	}
	
	public void setTotalArquivos(int arq){
		this._totalArquivos = arq;
	}
	
	public int getTotalArquivos(){
		return this._totalArquivos;
	}

	public int getArquivoAtual(){
		return this._arquivoAtual;
	}
}
