/*
 * Fixed set of six schooling levels, each a label paired with a one-digit string code from "0" to
 * "5". The constants are stored in a static insertion-ordered table keyed by code, which backs
 * enumeration, the read-only listing and valueOf. On deserialization readResolve looks the stored
 * code up again so the shared constant replaces the copy.
 */
package br.gov.rs.tce.mci.beans.types;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class TipoFormacaoList implements Serializable  {

	private String _name = null;
	private String _abreviatura = null;
	
	
	public static final String ENSINO_FUNDAMENTAL_INCOMPLETO = "0";
	public static final TipoFormacaoList ENSFUNDINCOMP = new TipoFormacaoList("Ensino Fundamental Incompleto", ENSINO_FUNDAMENTAL_INCOMPLETO);
	public static final String ENSINO_FUNDAMENTAL_COMPLETO = "1";
	public static final TipoFormacaoList ENSFUNDCOMP =new TipoFormacaoList("Ensino Fundamental Completo",ENSINO_FUNDAMENTAL_COMPLETO);
	public static final String ENSINO_MEDIO_INCOMPLETO = "2";
	public static final TipoFormacaoList ENSMEDINCOMP =new TipoFormacaoList("Ensino Médio Incompleto",ENSINO_MEDIO_INCOMPLETO);
	public static final String ENSINO_MEDIO_COMPLETO = "3";
	public static final TipoFormacaoList ENSMEDCOMP =new TipoFormacaoList("Ensino Medio Completo",ENSINO_MEDIO_COMPLETO);
	public static final String ENSINO_SUPERIOR_INCOMPLETO = "4";
	public static final TipoFormacaoList ENSSUPINCOMP = new TipoFormacaoList("Ensino Superior Incompleto",ENSINO_SUPERIOR_INCOMPLETO);
	public static final String ENSINO_SUPERIOR_COMPLETO = "5";
	public static final TipoFormacaoList ENSSUPCOMP =new TipoFormacaoList("Ensino Superior Completo",ENSINO_SUPERIOR_COMPLETO);
	
	/**
	 * Kept below all six constants; if it ran first, initAbreviaturas would store six null values
	 * under valid codes.
	 */
	private static HashMap _abrvMemberTable = initAbreviaturas();
	
	private TipoFormacaoList(String value, String abreviatura) {
		_abreviatura = abreviatura;
		_name = value;
	}
	
	public static Iterator enumerate() {
		return _abrvMemberTable.values().iterator();
	}
	
	public static Collection listaFormacao() {
		return Collections.unmodifiableCollection(_abrvMemberTable.values());
	}

	
	/**
	 * Insertion order fixes listing order, from "0" (Ensino Fundamental Incompleto) through "5"
	 * (Ensino Superior Completo); reordering these puts lines in the listing order too.
	 */
	private static HashMap initAbreviaturas() {
		HashMap members = new LinkedHashMap();
		members.put(ENSINO_FUNDAMENTAL_INCOMPLETO, ENSFUNDINCOMP);
		members.put(ENSINO_FUNDAMENTAL_COMPLETO, ENSFUNDCOMP);
		members.put(ENSINO_MEDIO_INCOMPLETO, ENSMEDINCOMP);
		members.put(ENSINO_MEDIO_COMPLETO, ENSMEDCOMP);
		members.put(ENSINO_SUPERIOR_INCOMPLETO, ENSSUPINCOMP);
		members.put(ENSINO_SUPERIOR_COMPLETO, ENSSUPCOMP);
		return members;
	}
	
	// the member table is keyed by abbreviation
	private Object readResolve() {
		// Resolves by code alone, so a serialized label is dropped; a copy whose code was changed
		// through setAbreviatura to one outside "0"–"5" makes this throw IllegalArgumentException.
		return valueOf(_abreviatura);
	}
	
	public String toString() {
		return _name;
	}
	
	/**
	 * Codes are strings, not numbers: valueOf("3") returns ENSMEDCOMP, but "03", " 3" or "6" miss
	 * the table and throw IllegalArgumentException.
	 */
	public static TipoFormacaoList valueOf(String string) {
		Object obj = null;
		if (string != null) {
			obj = _abrvMemberTable.get(string);
		}
		if (obj == null) {
			String err = "'" + string + "' is not a valid TipoFormacaoList";
			throw new IllegalArgumentException(err);
		}
		return (TipoFormacaoList) obj;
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
