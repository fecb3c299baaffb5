/*
 * Fixed yes/no answer set, each answer a display label with a one-letter code. The two constants
 * go into a static insertion-ordered table keyed by code; valueOf resolves codes through it, and
 * readResolve does the same on deserialization so only the shared constants circulate.
 */
package br.gov.rs.tce.mci.beans.types;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class TipoRespostasList implements Serializable  {

	private String _name = null;
	private String _abreviatura = null;
	
	
	public static final String SIM = "S";
	public static final TipoRespostasList RESP_SIM = new TipoRespostasList("Sim", SIM);
	public static final String NAO = "N";	
	public static final TipoRespostasList RESP_NAO = new TipoRespostasList("Não",NAO);
	
	/**
	 * Must come after RESP_SIM and RESP_NAO, since static fields start in written order and an
	 * earlier table would hold nulls.
	 */
	private static HashMap _abrvMemberTable = initAbreviaturas();
	
	private TipoRespostasList(String value, String abreviatura) {
		_abreviatura = abreviatura;
		_name = value;
	}
	
	public static Iterator enumerate() {
		return _abrvMemberTable.values().iterator();
	}
	
	/**
	 * Read-only view in order Sim, Não; the wrapped constants can still be changed through their
	 * setters.
	 */
	public static Collection listaRespostas() {
		return Collections.unmodifiableCollection(_abrvMemberTable.values());
	}

	
	private static HashMap initAbreviaturas() {
		HashMap members = new LinkedHashMap();
		members.put(SIM, RESP_SIM);
		members.put(NAO, RESP_NAO);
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
	 * "S" gives RESP_SIM and "N" gives RESP_NAO; "s", "Sim" or null throw
	 * IllegalArgumentException.
	 */
	public static TipoRespostasList valueOf(String string) {
		Object obj = null;
		if (string != null) {
			obj = _abrvMemberTable.get(string);
		}
		if (obj == null) {
			String err = "'" + string + "' is not a valid TipoRespostasList";
			throw new IllegalArgumentException(err);
		}
		return (TipoRespostasList) obj;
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
