/*
 * Keeps questions in insertion order. addPergunta appends to the list made in the constructor, and
 * getPerguntas returns that same list.
 */
package br.gov.rs.tce.mci.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Perguntas implements Serializable {

	List<Pergunta> perguntas;
	
	public Perguntas() {
		perguntas = new ArrayList<Pergunta>();
	}

	public void addPergunta(Pergunta p) {
		this.perguntas.add(p);
	}

	public List<Pergunta> getPerguntas() {
		return perguntas;
	}
	
}
