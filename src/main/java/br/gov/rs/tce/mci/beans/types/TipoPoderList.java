/*
 * Fixed set of two branches of government, executive and legislative, each a display name with a
 * one-letter code. A static insertion-ordered table keyed by code backs valueOf, enumerate and
 * listaPoder, and readResolve maps a deserialized object back to its shared constant through
 * valueOf.
 */
package br.gov.rs.tce.mci.beans.types;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class TipoPoderList implements Serializable  {

	private String _name = null;
	private String _abreviatura = null;
	
	
	public static final String EXECUTIVO_ABRV_TYPE = "P";
	public static final TipoPoderList EXECUTIVO = new TipoPoderList("Poder Executivo", EXECUTIVO_ABRV_TYPE);
	public static final String LEGISLATIVO_ABRV_TYPE = "C";	
	public static final TipoPoderList LEGISLATIVO = new TipoPoderList("Poder Legislativo",LEGISLATIVO_ABRV_TYPE);
	
	/**
	 * Placed after EXECUTIVO and LEGISLATIVO so both are built before initAbreviaturas reads them.
	 */
	private static HashMap _abrvMemberTable = initAbreviaturas();
	
	private TipoPoderList(String value, String abreviatura) {
		_abreviatura = abreviatura;
		_name = value;
	}
	
	public static Iterator enumerate() {
		return _abrvMemberTable.values().iterator();
	}
	
	public static Collection listaPoder() {
		return Collections.unmodifiableCollection(_abrvMemberTable.values());
	}

	
	/**
	 * Uses the same codes as TipoEntidadesList, "P" and "C", so one stored letter resolves in
	 * either class.
	 */
	private static HashMap initAbreviaturas() {
		HashMap members = new LinkedHashMap();
		members.put(EXECUTIVO_ABRV_TYPE, EXECUTIVO);
		members.put(LEGISLATIVO_ABRV_TYPE, LEGISLATIVO);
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
	 * Case-sensitive: "P" gives EXECUTIVO and "C" gives LEGISLATIVO; anything else, including
	 * null, throws IllegalArgumentException with the value in the message.
	 */
	public static TipoPoderList valueOf(String string) {
		Object obj = null;
		if (string != null) {
			obj = _abrvMemberTable.get(string);
		}
		if (obj == null) {
			String err = "'" + string + "' is not a valid TipoPoderList";
			throw new IllegalArgumentException(err);
		}
		return (TipoPoderList) obj;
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
