/*
 * Fixed set of two composition kinds, each a display name paired with a one-letter abbreviation. A
 * static table maps each abbreviation to its constant in insertion order; valueOf resolves a code
 * through it, and readResolve sends deserialized objects through valueOf so they come back as the
 * shared constant.
 */
package br.gov.rs.tce.mci.beans.types;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class TipoComposicaoList implements Serializable  {

	private String _name = null;
	private String _abreviatura = null;
	
	
	public static final String EFETIVO = "E";
	public static final TipoComposicaoList RESP_EFETIVO = new TipoComposicaoList("Efetivo", EFETIVO);
	public static final String COMISSIONADO = "C";	
	public static final TipoComposicaoList RESP_COMISSIONADO = new TipoComposicaoList("Comissionado",COMISSIONADO);
	
	/**
	 * Declared after both constants so they exist when initAbreviaturas stores them; placed
	 * earlier, both codes would map to null.
	 */
	private static HashMap _abrvMemberTable = initAbreviaturas();
	
	private TipoComposicaoList(String value, String abreviatura) {
		_abreviatura = abreviatura;
		_name = value;
	}
	
	/**
	 * Iterates the live values view in insertion order (Efetivo, then Comissionado), not the
	 * unmodifiable wrapper that listaComposicao returns.
	 */
	public static Iterator enumerate() {
		return _abrvMemberTable.values().iterator();
	}
	
	public static Collection listaComposicao() {
		return Collections.unmodifiableCollection(_abrvMemberTable.values());
	}

	
	private static HashMap initAbreviaturas() {
		HashMap members = new LinkedHashMap();
		members.put(EFETIVO, RESP_EFETIVO);
		members.put(COMISSIONADO, RESP_COMISSIONADO);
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
	 * Exact, case-sensitive match: "E" gives RESP_EFETIVO, while "e", "X" or null throw
	 * IllegalArgumentException, e.g. "'X' is not a valid TipoComposicaoList".
	 */
	public static TipoComposicaoList valueOf(String string) {
		Object obj = null;
		if (string != null) {
			obj = _abrvMemberTable.get(string);
		}
		if (obj == null) {
			String err = "'" + string + "' is not a valid TipoComposicaoList";
			throw new IllegalArgumentException(err);
		}
		return (TipoComposicaoList) obj;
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
