/*
 * Fixed set of five reporting periods, three four-month periods and two half-years, sharing a
 * single code space of one-digit strings. A static insertion-ordered table maps each code to its
 * constant; valueOf looks up codes, listaPeriodo and enumerate expose the values, and readResolve
 * returns the shared constant on deserialization.
 */
package br.gov.rs.tce.mci.beans.types;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class TipoPeriodoList implements Serializable  {

	private String _name = null;
	private String _abreviatura = null;
	
	
	public static final String PRIMEIRO_QUADRIMESTRE = "1";
	public static final TipoPeriodoList PRIMEIRO_QUADRIMESTRE_LIST = new TipoPeriodoList("1º Quadrimestre", PRIMEIRO_QUADRIMESTRE);
	public static final String SEGUNDO_QUADRIMESTRE = "2";	
	public static final TipoPeriodoList SEGUNDO_QUADRIMESTRE_LIST = new TipoPeriodoList("2º Quadrimestre",SEGUNDO_QUADRIMESTRE);
	public static final String TERCEIRO_QUADRIMESTRE = "3";
	public static final TipoPeriodoList TERCEIRO_QUADRIMESTRE_LIST = new TipoPeriodoList("3º Quadrimestre", TERCEIRO_QUADRIMESTRE);
	public static final String PRIMEIRO_SEMESTRE = "4";
	public static final TipoPeriodoList PRIMEIRO_SEMESTRE_LIST = new TipoPeriodoList("1º Semestre", PRIMEIRO_SEMESTRE);
	public static final String SEGUNDO_SEMESTRE = "5";	
	public static final TipoPeriodoList SEGUNDO_SEMESTRE_LIST =new TipoPeriodoList("2º Semestre",SEGUNDO_SEMESTRE);
	
	/**
	 * Built after all five constants are set; moving it above them would store nulls in the table.
	 */
	private static HashMap _abrvMemberTable = initAbreviaturas();
	
	private TipoPeriodoList(String value, String abreviatura) {
		_abreviatura = abreviatura;
		_name = value;
	}
	
	public static Iterator enumerate() {
		return _abrvMemberTable.values().iterator();
	}
	
	public static Collection listaPeriodo() {
		return Collections.unmodifiableCollection(_abrvMemberTable.values());
	}

	
	/**
	 * Semesters continue the numbering after the quadrimesters, so codes "4" and "5" denote the
	 * first and second semester, not further quadrimesters.
	 */
	private static HashMap initAbreviaturas() {
		HashMap members = new LinkedHashMap();
		members.put(PRIMEIRO_QUADRIMESTRE, PRIMEIRO_QUADRIMESTRE_LIST);
		members.put(SEGUNDO_QUADRIMESTRE, SEGUNDO_QUADRIMESTRE_LIST);
		members.put(TERCEIRO_QUADRIMESTRE, TERCEIRO_QUADRIMESTRE_LIST);
		members.put(PRIMEIRO_SEMESTRE, PRIMEIRO_SEMESTRE_LIST);
		members.put(SEGUNDO_SEMESTRE, SEGUNDO_SEMESTRE_LIST);
		return members;
	}
	
	// the member table is keyed by abbreviation
	private Object readResolve() {
		return valueOf(_abreviatura);
	}
	
	public String toString() {
		return _name;
	}
	
	/**
	 * Example: valueOf("4") returns PRIMEIRO_SEMESTRE_LIST, whose name is "1º Semestre"; "6", ""
	 * or null throw IllegalArgumentException.
	 */
	public static TipoPeriodoList valueOf(String string) {
		Object obj = null;
		if (string != null) {
			obj = _abrvMemberTable.get(string);
		}
		if (obj == null) {
			String err = "'" + string + "' is not a valid TipoPeriodoList";
			throw new IllegalArgumentException(err);
		}
		return (TipoPeriodoList) obj;
	}

	public void setName(String name) {
		this._name = name;
	}

	public String getName() {
		return _name;
	}


	public void setAbreviatura(String _abreviatura) {
		this._abreviatura = _abreviatura;
	}


	public String getAbreviatura() {
		return _abreviatura;
	}


	


}
