package br.gov.rs.tce.mci.modelo.servico.negocio;

import br.gov.rs.tce.adf.modelo.negocio.TCEEntityImpl;

import java.math.BigDecimal;
import java.sql.Date;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;

/**
 * Entity row class for Remessas, keyed by CdEntidade alone. It also exposes row-set accessors for
 * Formregulacao, Cadcontinterno, Entidades and Periodo.
 */
public class RemessasImpl extends TCEEntityImpl {

	/**
	 * Indexes 0 to 13 are column attributes and 14 to 17 are association accessors. All of them
	 * must equal the attribute's position in the Remessas definition, because every accessor
	 * selects attributes by this number.
	 */
	public static final int CDENTIDADE = 0;
	public static final int ANOEXERCICIO = 1;
	public static final int CDPERIODO = 2;
	public static final int NOMEREPRESENTANTE = 3;
	public static final int EHENCMANDATO = 4;
	public static final int POSSUIRPPS = 5;
	public static final int FORMAORG = 6;
	public static final int DTGRAVACAO = 7;
	public static final int CODBARRAS = 8;
	public static final int VERSAOMCI = 9;
	public static final int SITUACAOCARGA = 10;
	public static final int PODER = 11;
	public static final int CODBARRASMOD9 = 12;
	public static final int CODBARRASMOD14 = 13;
	
	/**
	 * Accessor indexes. Their getters return RowIterator, and only the get switch has cases for
	 * them.
	 */
	public static final int FORMREGULACAO = 14;
	public static final int CADCONTINTERNO = 15;
	public static final int ENTIDADES = 16;
	public static final int PERIODO = 17;
	private static EntityDefImpl mDefinitionObject;

	//________________________CONSTRUTOR___________________________________________________

	/**
	 * @see oracle.jbo.server.EntityImpl#EntityImpl(oracle.jbo.ComponentDef)
	 */
	public RemessasImpl() {
	}

	/**
	 * Lazy-get entity definition object
	 * @return entity definition object
	 */
	public synchronized static EntityDefImpl getDefinitionObject() {
		if (mDefinitionObject == null) {
			// A null result is not cached, so the lookup repeats on the next call. Because the
			// method is synchronized, the first assignment cannot race.
			mDefinitionObject = EntityDefImpl.findDefObject("br.gov.rs.tce.mci.modelo.servico.negocio.Remessas");
		}
		return mDefinitionObject;
	}

	/**
	 * Gets the attribute value for CDENTIDADE using the alias name CDENTIDADE.
	 * @return the CDENTIDADE
	 */
	public BigDecimal getCdEntidade() {
		return (BigDecimal) getAttributeInternal(CDENTIDADE);
	}

	/**
	 * Gets the attribute value for ANOEXERCICIO using the alias name ANOEXERCICIO.
	 * @return the ANOEXERCICIO
	 */
	public BigDecimal getAnoExercicio() {
		return (BigDecimal) getAttributeInternal(ANOEXERCICIO);
	}

	/**
	 * Typed BigDecimal here, so the indexed setter casts to BigDecimal. An Integer value passed
	 * through that path throws ClassCastException.
	 */
	public BigDecimal getCdPeriodo() {
		return (BigDecimal) getAttributeInternal(CDPERIODO);
	}

	/**
	 * Gets the attribute value for NOMEREPRESENTANTE using the alias name NOMEREPRESENTANTE.
	 * @return the NOMEREPRESENTANTE
	 */
	public String getNomeRepresentante() {
		return (String) getAttributeInternal(NOMEREPRESENTANTE);
	}

	/**
	 * Gets the attribute value for EHENCMANDATO using the alias name EHENCMANDATO.
	 * @return the EHENCMANDATO
	 */
	public String getEhencmandato() {
		return (String) getAttributeInternal(EHENCMANDATO);
	}

	/**
	 * Gets the attribute value for POSSUIRPPS using the alias name POSSUIRPPS.
	 * @return the POSSUIRPPS
	 */
	public String getPossuirpps() {
		return (String) getAttributeInternal(POSSUIRPPS);
	}

	/**
	 * Gets the attribute value for FORMAORG using the alias name FORMAORG.
	 * @return the FORMAORG
	 */
	public String getFormaorg() {
		return (String) getAttributeInternal(FORMAORG);
	}

	/**
	 * Gets the attribute value for DTGRAVACAO using the alias name DTGRAVACAO.
	 * @return the DTGRAVACAO
	 */
	public Date getDtGravacao() {
		return (Date) getAttributeInternal(DTGRAVACAO);
	}

	/**
	 * Gets the attribute value for CODBARRAS using the alias name CODBARRAS.
	 * @return the CODBARRAS
	 */
	public String getCodBarras() {
		return (String) getAttributeInternal(CODBARRAS);
	}

	/**
	 * Gets the attribute value for VERSAOMCI using the alias name VERSAOMCI.
	 * @return the VERSAOMCI
	 */
	public String getVersaoMci() {
		return (String) getAttributeInternal(VERSAOMCI);
	}

	/**
	 * Gets the attribute value for SITUACAOCARGA using the alias name SITUACAOCARGA.
	 * @return the SITUACAOCARGA
	 */
	public BigDecimal getSituacaoCarga() {
		return (BigDecimal) getAttributeInternal(SITUACAOCARGA);
	}

	/**
	 * Gets the attribute value for PODER using the alias name PODER.
	 * @return the PODER
	 */
	public String getPoder() {
		return (String) getAttributeInternal(PODER);
	}

	/**
	 * Gets the attribute value for CODBARRASMOD9 using the alias name CODBARRASMOD9.
	 * @return the CODBARRASMOD9
	 */
	public String getCodBarrasmod9() {
		return (String) getAttributeInternal(CODBARRASMOD9);
	}
	/**
	 * Gets the attribute value for CODBARRASMOD14 using the alias name CODBARRASMOD14.
	 * @return the CODBARRASMOD14
	 */
	public String getCodBarrasmod14() {
		return (String) getAttributeInternal(CODBARRASMOD14);
	}
	
	/**
	 * getAttrInvokeAccessor: generic method to retrieve the attribute value with an index.
	 */
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
		// Maps an attribute index to its typed getter for the framework's generic read path.
		// Indexes outside 0 to 17 are handled by the superclass.
		switch (index) {
		case CDENTIDADE:
			return getCdEntidade();
		case ANOEXERCICIO:
			return getAnoExercicio();
		case CDPERIODO:
			return getCdPeriodo();
		case NOMEREPRESENTANTE:
			return getNomeRepresentante();
		case EHENCMANDATO:
			return getEhencmandato();
		case POSSUIRPPS:
			return getPossuirpps();
		case FORMAORG:
			return getFormaorg();
		case DTGRAVACAO:
			return getDtGravacao();
		case CODBARRAS:
			return getCodBarras();
		case VERSAOMCI:
			return getVersaoMci();
		case SITUACAOCARGA:
			return getSituacaoCarga();
		case PODER:
			return getPoder();
		case CODBARRASMOD9:
			return getCodBarrasmod9();
		case CODBARRASMOD14:
			return getCodBarrasmod14();
		
		case FORMREGULACAO:
			return getFormregulacao();
		case CADCONTINTERNO:
			return getCadcontinterno();
		case ENTIDADES:
			return getEntidades();
		case PERIODO:
			return getPeriodo();
		default:
			return super.getAttrInvokeAccessor(index, attrDef);
		}
	}

	/**
	 * setAttrInvokeAccessor: generic method to set the attribute value with an index.
	 */
	protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
		// Only indexes 0 to 13 have cases here. The accessor indexes 14 to 17 and any others are
		// handled by the superclass.
		switch (index) {
		case CDENTIDADE:
			setCdEntidade((BigDecimal) value);
			return;
		case ANOEXERCICIO:
			setAnoExercicio((BigDecimal) value);
			return;
		case CDPERIODO:
			setCdPeriodo((BigDecimal) value);
			return;
		case NOMEREPRESENTANTE:
			setNomeRepresentante((String) value);
			return;
		case EHENCMANDATO:
			setEhencmandato((String) value);
			return;
		case POSSUIRPPS:
			setPossuirpps((String) value);
			return;
		case FORMAORG:
			setFormaorg((String) value);
			return;
		// The cast requires java.sql.Date. A plain java.util.Date fails with ClassCastException.
		case DTGRAVACAO:
			setDtGravacao((Date) value);
			return;
		case CODBARRAS:
			setCodBarras((String) value);
			return;
		case VERSAOMCI:
			setVersaoMci((String) value);
			return;
		case SITUACAOCARGA:
			// SITUACAOCARGA is BigDecimal, so a numeric value of any other class fails this cast.
			setSituacaoCarga((BigDecimal) value);
			return;
		case PODER:
			setPoder((String) value);
			return;
		case CODBARRASMOD9:
			setCodBarrasmod9((String) value);
			return;
		case CODBARRASMOD14:
			setCodBarrasmod14((String) value);
			return;
		
		default:
			super.setAttrInvokeAccessor(index, value, attrDef);
			return;
		}
	}

	/**
	 * Sets <code>value</code> as attribute value for CDENTIDADE using the alias name CDENTIDADE.
	 * @param value value to set the CDENTIDADE
	 */
	public void setCdEntidade(BigDecimal value) {
		setAttributeInternal(CDENTIDADE, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for ANOEXERCICIO using the alias name ANOEXERCICIO.
	 * @param value value to set the ANOEXERCICIO
	 */
	public void setAnoExercicio(BigDecimal value) {
		setAttributeInternal(ANOEXERCICIO, value);
	}

	public void setCdPeriodo(BigDecimal value) {
		setAttributeInternal(CDPERIODO, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for NOMEREPRESENTANTE using the alias name NOMEREPRESENTANTE.
	 * @param value value to set the NOMEREPRESENTANTE
	 */
	public void setNomeRepresentante(String value) {
		setAttributeInternal(NOMEREPRESENTANTE, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for EHENCMANDATO using the alias name EHENCMANDATO.
	 * @param value value to set the EHENCMANDATO
	 */
	public void setEhencmandato(String value) {
		setAttributeInternal(EHENCMANDATO, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for POSSUIRPPS using the alias name POSSUIRPPS.
	 * @param value value to set the POSSUIRPPS
	 */
	public void setPossuirpps(String value) {
		setAttributeInternal(POSSUIRPPS, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for FORMAORG using the alias name FORMAORG.
	 * @param value value to set the FORMAORG
	 */
	public void setFormaorg(String value) {
		setAttributeInternal(FORMAORG, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for DTGRAVACAO using the alias name DTGRAVACAO.
	 * @param value value to set the DTGRAVACAO
	 */
	public void setDtGravacao(Date value) {
		setAttributeInternal(DTGRAVACAO, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for CODBARRAS using the alias name CODBARRAS.
	 * @param value value to set the CODBARRAS
	 */
	public void setCodBarras(String value) {
		setAttributeInternal(CODBARRAS, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for VERSAOMCI using the alias name VERSAOMCI.
	 * @param value value to set the VERSAOMCI
	 */
	public void setVersaoMci(String value) {
		setAttributeInternal(VERSAOMCI, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for SITUACAOCARGA using the alias name SITUACAOCARGA.
	 * @param value value to set the SITUACAOCARGA
	 */
	public void setSituacaoCarga(BigDecimal value) {
		setAttributeInternal(SITUACAOCARGA, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for PODER using the alias name PODER.
	 * @param value value to set the PODER
	 */
	public void setPoder(String value) {
		setAttributeInternal(PODER, value);
	}
	
	/**
	 * Sets <code>value</code> as attribute value for CODBARRASMOD9 using the alias name CODBARRASMOD9.
	 * @param value value to set the CODBARRASMOD9
	 */
	public void setCodBarrasmod9(String value) {
		setAttributeInternal(CODBARRASMOD9, value);
	}
	/**
	 * Sets <code>value</code> as attribute value for CODBARRASMOD14 using the alias name CODBARRASMOD14.
	 * @param value value to set the CODBARRASMOD14
	 */
	public void setCodBarrasmod14(String value) {
		setAttributeInternal(CODBARRASMOD14, value);
	}
	

	/**
	 * Retorna os registros formRegulacao da remessa
	 * @return the RowIterator
	 */
	public RowIterator getFormregulacao() {
		// Iterates the Formregulacao rows tied to this Remessas row, and may hold zero rows.
		return (RowIterator) getAttributeInternal(FORMREGULACAO);
	}
	
	public RowIterator getCadcontinterno() {
		return (RowIterator) getAttributeInternal(CADCONTINTERNO);
	}
	
	public RowIterator getEntidades() {
		return (RowIterator) getAttributeInternal(ENTIDADES);
	}
	/**
	 * Despite the singular name, this returns a RowIterator of Periodo rows, not a single
	 * PeriodoImpl.
	 */
	public RowIterator getPeriodo() {
		return (RowIterator) getAttributeInternal(PERIODO);
	}

	/**
	 * @param cdEntidade entidade
	 * @return Key object based on given key constituents.
	 */
	public static Key createPrimaryKey(BigDecimal cdEntidade) {
		// The Key is cdEntidade only, so a lookup by entity code finds the row whatever its
		// AnoExercicio or CdPeriodo.
		return new Key(new Object[] { cdEntidade });
	}
}
