package br.gov.rs.tce.mci.beans;

import java.util.HashMap;
import java.util.Map;

public class RespostasFormBean {
	private Map respostasRemessa;

	/**
	 * Construtor da classe RespostasFormBean
	 */
	public RespostasFormBean() {
		super();
		this.respostasRemessa = new HashMap();
	}

	/**
	 * Construtor a partir de um mapa de respostas.
	 * 
	 * @param respostasRemessaParm
	 */
	public RespostasFormBean(Map respostasRemessaParm) {
		super();
		// The given map is kept, not copied, so the caller's later changes show here. A null map
		// makes add and get throw NullPointerException.
		this.respostasRemessa = respostasRemessaParm;
	}

	/**
	 * Adiciona Resposta
	 * 
	 * @param respostaRemessa
	 */
	public void addRespostaRemessa(RespostaRemessaBean respostaRemessa) {
		// Answers are keyed by question code, so a second answer to the same question replaces the
		// first.
		respostasRemessa.put(respostaRemessa.getCdPergunta(), respostaRemessa);
	}

	/**
	 * Método set
	 * 
	 * @param respostasRemessa
	 */
	public void setRespostasRemessa(Map respostasRemessa) {
		this.respostasRemessa = respostasRemessa;
	}

	/**
	 * Método get
	 * 
	 * @return respostasRemessa
	 */
	public Map getRespostasRemessa() {
		return respostasRemessa;
	}

	/**
	 * Recupera um RespostaRemessaBean especifico dados o código da pergunta
	 * correspondente.
	 * 
	 * @param cdPergunta
	 * @return a resposta da pergunta, ou null
	 */
	public RespostaRemessaBean getRespostaRemessa(String cdPergunta) {
		// Null when no answer was recorded for that code.
		return (RespostaRemessaBean) respostasRemessa.get(cdPergunta);
	}
}
