/*
 * Fixed set of two entity kinds, a municipal executive office and a municipal council, each with a
 * display name and a one-letter code. The constants go into a static insertion-ordered table keyed
 * by code; valueOf looks codes up there, and readResolve uses valueOf so deserialized copies are
 * swapped for the matching constant.
 */
package br.gov.rs.tce.mci.beans.types;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class TipoEntidadesList implements Serializable  {

	private String _name = null;
	private String _abreviatura = null;
	
	
	public static final String PREFEITURA_ABRV_TYPE = "P";
	public static final TipoEntidadesList PREFEITURA = new TipoEntidadesList("Prefeitura Municipal", PREFEITURA_ABRV_TYPE);
	public static final String CAMARA_ABRV_TYPE = "C";	
	public static final TipoEntidadesList CAMARA = new TipoEntidadesList("Câmara Municipal",CAMARA_ABRV_TYPE);
	
	/**
	 * Must follow PREFEITURA and CAMARA, since static fields start in written order and the table
	 * stores whatever the constants hold at that moment.
	 */
	private static HashMap _abrvMemberTable = initAbreviaturas();
	
	private TipoEntidadesList(String value, String abreviatura) {
		_abreviatura = abreviatura;
		_name = value;
	}
	
	public static Iterator enumerate() {
		return _abrvMemberTable.values().iterator();
	}
	
	/**
	 * Wraps the live values view read-only, in order Prefeitura, Câmara; callers see later changes
	 * to the constants.
	 */
	public static Collection listaEntidades() {
		return Collections.unmodifiableCollection(_abrvMemberTable.values());
	}

	
	private static HashMap initAbreviaturas() {
		HashMap members = new LinkedHashMap();
		members.put(PREFEITURA_ABRV_TYPE, PREFEITURA);
		members.put(CAMARA_ABRV_TYPE, CAMARA);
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
	 * "P" gives PREFEITURA and "C" gives CAMARA; any other string, including lowercase or null,
	 * throws IllegalArgumentException naming the bad value.
	 */
	public static TipoEntidadesList valueOf(String string) {
		Object obj = null;
		if (string != null) {
			obj = _abrvMemberTable.get(string);
		}
		if (obj == null) {
			String err = "'" + string + "' is not a valid TipoEntidadesList";
			throw new IllegalArgumentException(err);
		}
		return (TipoEntidadesList) obj;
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
