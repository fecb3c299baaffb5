/*
 * Holds a spreadsheet type and its notes in static fields, so all instances share the same two
 * values and the last constructor or setter call wins.
 */
package br.gov.rs.tce.mci.util;

public class Observacoes {
	public static String tipoPlanilha; 
	public static String observacoes;
	
	public Observacoes ()
	{
		
	}
	public Observacoes (String tp, String obs)
	{
		this.setObservacoes(obs);
		this.setTipoPlanilha(tp);
	}
	public Observacoes (String tp)
	{
		// Notes become empty, not null.
		this.setObservacoes("");
		this.setTipoPlanilha(tp);
	}
	
	public String getTipoPlanilha() {
		return tipoPlanilha;
	}
	public void setTipoPlanilha(String tipoPlanilha) {
		Observacoes.tipoPlanilha = tipoPlanilha;
	}
	public String getObservacoes() {
		return observacoes;
	}
	public void setObservacoes(String observacoes) {
		Observacoes.observacoes = observacoes;
	}
	
	

}
