/*
 * Holds one answer option of a question: its value, its label and three text properties.
 * isOpcaoInvalida and isNecessarioObservacoes turn two of those text properties into booleans, and
 * toString shows both results.
 */
package br.gov.rs.tce.mci.beans;

import java.io.Serializable;

@SuppressWarnings("serial")
public class PerguntaOpcao implements Serializable {

	private static final long serialVersionUID = 1L;

	String valor;
	String label;
	String invalido;
	String observacoesNecessarias;
	String mensagemObservacoesNecessarias;
	
	@Override
	public String toString() {
		// For example, valor "S", label "Sim", invalido "TRUE" and observacoesNecessarias null
		// give "S ; Sim ; [inv=true;obs=false]".
		return valor + " ; " + label + " ; [inv=" + isOpcaoInvalida() + ";obs=" + isNecessarioObservacoes() + "]";
	}

	public boolean isOpcaoInvalida() {
		// Only "true" in any letter case counts. Null, empty text or values such as "yes" or "1"
		// all give false.
		return "true".equalsIgnoreCase(invalido);
	}
	
	public boolean isNecessarioObservacoes() {
		// Same rule as isOpcaoInvalida, applied to observacoesNecessarias.
		return "true".equalsIgnoreCase(observacoesNecessarias);
	}
	
	public String getValor() {
		return valor;
	}

	public void setValor(String valor) {
		this.valor = valor;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getInvalido() {
		return invalido;
	}

	public void setInvalido(String invalido) {
		this.invalido = invalido;
	}

	public String getObservacoesNecessarias() {
		return observacoesNecessarias;
	}

	public void setObservacoesNecessarias(String observacoesNecessarias) {
		this.observacoesNecessarias = observacoesNecessarias;
	}

	public String getMensagemObservacoesNecessarias() {
		return mensagemObservacoesNecessarias;
	}

	public void setMensagemObservacoesNecessarias(
			String mensagemObservacoesNecessarias) {
		this.mensagemObservacoesNecessarias = mensagemObservacoesNecessarias;
	}

	
	
}
