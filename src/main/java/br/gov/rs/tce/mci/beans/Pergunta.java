/*
 * Holds one question: its code, text, label and size, a dependePergunta/dependeResposta pair
 * naming another question and answer, and an ordered list of answer options. The constructor
 * starts the option list empty and addOpcao appends to it, so options keep the order they were
 * added.
 */
package br.gov.rs.tce.mci.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class Pergunta implements Serializable {

	String codigo;
	String mensagem;
	String label;
	Integer tamanho;
	String dependePergunta;
	String dependeResposta;
	/**
	 * Created in the constructor, so addOpcao works without a setter. getOpcoes returns this same
	 * list, so changes a caller makes to it show up here.
	 */
	List<PerguntaOpcao> opcoes;
	
	public Pergunta() {
		opcoes = new ArrayList<PerguntaOpcao>();
	}
	
	@Override
	public String toString() {
		// Null fields print as "null", and label, tamanho and the options are left out. For
		// example, codigo "P1" and mensagem "Texto" with no dependency give "P1 ; Texto ; null ;
		// null".
		return codigo + " ; " + mensagem + " ; " + dependePergunta + " ; " + dependeResposta;
	}

	public void addOpcao(PerguntaOpcao o) {
		this.opcoes.add(o);
	}
	
	public List<PerguntaOpcao> getOpcoes() {
		return opcoes;
	}

	public String getCodigo() {
		return codigo;
	}


	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}


	public String getMensagem() {
		return mensagem;
	}


	public void setMensagem(String mensagem) {
		this.mensagem = mensagem;
	}


	public String getLabel() {
		return label;
	}


	public void setLabel(String label) {
		this.label = label;
	}

	public Integer getTamanho() {
		return tamanho;
	}

	public void setTamanho(Integer tamanho) {
		this.tamanho = tamanho;
	}

	public String getDependePergunta() {
		return dependePergunta;
	}


	public void setDependePergunta(String dependePergunta) {
		this.dependePergunta = dependePergunta;
	}


	public String getDependeResposta() {
		return dependeResposta;
	}


	public void setDependeResposta(String dependeResposta) {
		this.dependeResposta = dependeResposta;
	}

	
	
}
