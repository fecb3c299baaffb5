/*
 * Models a numbered reporting period with a text label, and builds six shared instances for
 * bimesters 1 to 6 plus a static list that holds them in order. The class also carries period
 * counts and one-letter codes for bimonthly, quarterly, four-month and half-year schedules. Static
 * fields are set up in the order they are written, so the six instances exist before initPeriodos
 * collects them.
 */
package br.gov.rs.tce.mci.beans.types;

import java.util.ArrayList;
import java.util.List;

public class PeriodicidadeList {

	/**
	 * Stores the period number and label as given, with no check that the number lies between 1
	 * and 6.
	 */
	public PeriodicidadeList(int per, String desc) {
		this._periodo = per;
		this._descricao = desc;
	}
	
	private int _periodo;
	private String _descricao;
	
	public static final int PRIMEIRO_BIMESTRE = 1;
	public static final int SEGUNDO_BIMESTRE = 2;
	public static final int TERCEIRO_BIMESTRE = 3;
	public static final int QUARTO_BIMESTRE = 4;
	public static final int QUINTO_BIMESTRE = 5;
	public static final int SEXTO_BIMESTRE = 6;
	
	/**
	 * Periods per year for each schedule; each count times its length in months gives 12, e.g. 6
	 * bimesters × 2 = 12 and 3 four-month periods × 4 = 12.
	 */
	public static final int MAX_PERIODOS_BIMESTRE = 6;
	public static final int MAX_PERIODOS_TRIMESTRE = 4;
	public static final int MAX_PERIODOS_QUADRIMESTRE = 3;
	public static final int MAX_PERIODOS_SEMESTRE = 2;
	
	public static final String COD_PERIODICIDADE_BIMESTRAL = "B";
	public static final String COD_PERIODICIDADE_TRIMESTRAL = "T";
	public static final String COD_PERIODICIDADE_QUADRIMESTRAL = "Q";
	public static final String COD_PERIODICIDADE_SEMESTRAL = "S";
	
	public static final String PRIMEIRO_BIMESTRE_DESCRICAO = "1º Bimestre";
	public static final String SEGUNDO_BIMESTRE_DESCRICAO = "2º Bimestre";
	public static final String TERCEIRO_BIMESTRE_DESCRICAO = "3º Bimestre";
	public static final String QUARTO_BIMESTRE_DESCRICAO = "4º Bimestre";
	public static final String QUINTO_BIMESTRE_DESCRICAO = "5º Bimestre";
	public static final String SEXTO_BIMESTRE_DESCRICAO = "6º Bimestre";
	
	/**
	 * Shared instances with public setters, so a change made through any reference is seen by
	 * every user of the constant and by _periodos.
	 */
	public static final PeriodicidadeList PRIMEIRO_BIMESTRE_TYPE = new PeriodicidadeList(PeriodicidadeList.PRIMEIRO_BIMESTRE, PeriodicidadeList.PRIMEIRO_BIMESTRE_DESCRICAO);
	public static final PeriodicidadeList SEGUNDO_BIMESTRE_TYPE = new PeriodicidadeList(PeriodicidadeList.SEGUNDO_BIMESTRE, PeriodicidadeList.SEGUNDO_BIMESTRE_DESCRICAO);
	public static final PeriodicidadeList TERCEIRO_BIMESTRE_TYPE = new PeriodicidadeList(PeriodicidadeList.TERCEIRO_BIMESTRE, PeriodicidadeList.TERCEIRO_BIMESTRE_DESCRICAO);
	public static final PeriodicidadeList QUARTO_BIMESTRE_TYPE = new PeriodicidadeList(PeriodicidadeList.QUARTO_BIMESTRE, PeriodicidadeList.QUARTO_BIMESTRE_DESCRICAO);
	public static final PeriodicidadeList QUINTO_BIMESTRE_TYPE = new PeriodicidadeList(PeriodicidadeList.QUINTO_BIMESTRE, PeriodicidadeList.QUINTO_BIMESTRE_DESCRICAO);
	public static final PeriodicidadeList SEXTO_BIMESTRE_TYPE = new PeriodicidadeList(PeriodicidadeList.SEXTO_BIMESTRE, PeriodicidadeList.SEXTO_BIMESTRE_DESCRICAO);
	
	/**
	 * Must stay below the six _TYPE constants: moved above them, initPeriodos would run first and
	 * add six nulls.
	 */
	static List _periodos = initPeriodos();

	static List initPeriodos() {
		// Sized to MAX_PERIODOS_BIMESTRE so the six adds fit without growing; the list itself is
		// returned, not a copy or wrapper.
		List periodos = new ArrayList(PeriodicidadeList.MAX_PERIODOS_BIMESTRE);
		periodos.add(PeriodicidadeList.PRIMEIRO_BIMESTRE_TYPE);
		periodos.add(PeriodicidadeList.SEGUNDO_BIMESTRE_TYPE);
		periodos.add(PeriodicidadeList.TERCEIRO_BIMESTRE_TYPE);
		periodos.add(PeriodicidadeList.QUARTO_BIMESTRE_TYPE);
		periodos.add(PeriodicidadeList.QUINTO_BIMESTRE_TYPE);
		periodos.add(PeriodicidadeList.SEXTO_BIMESTRE_TYPE);

		return periodos;
	}
	
	/**
	 * Configura o campo Periodo
	 * @param per - Numero do periodo
	 */
	public void setPeriodo(int per){
		this._periodo = per;
	}
	
	/**
	 * @return Periodo
	 */
	public int getPeriodo(){
		return this._periodo;
	}
	
	/**
	 * Configura o campo Descricao
	 * @param desc - Descricao do periodo
	 */
	public void setDescricao(String desc){
		this._descricao = desc;
	}
	
	/**
	 * @return String com a descricao
	 */
	public String getDescricao(){
		return this._descricao;
	}
}
