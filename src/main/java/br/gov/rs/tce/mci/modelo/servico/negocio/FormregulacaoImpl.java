package br.gov.rs.tce.mci.modelo.servico.negocio;

import br.gov.rs.tce.adf.modelo.negocio.TCEEntityImpl;

import java.math.BigDecimal;
import java.sql.Date;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;

/**
 * Entity row class for Formregulacao. The primary key is CdEntidade alone (see createPrimaryKey),
 * so each entity code identifies at most one row.
 */
public class FormregulacaoImpl extends TCEEntityImpl {

	/**
	 * Each index must equal the attribute's position in the Formregulacao definition.
	 * getAttributeInternal, setAttributeInternal and both switches below select attributes by this
	 * number, so adding or reordering attributes means renumbering these constants to match.
	 */
	public static final int CDENTIDADE = 0;
	public static final int FORMREG = 1;
	public static final int FORMDED = 2;
	public static final int FORMOUTROS = 3;
	public static final int LEI = 4;
	public static final int POSSUIRI = 5;
	public static final int NORMA = 6;
	public static final int FORMDEDCONC = 7;
	public static final int FORMOUTROSESPEC = 8;
	public static final int DATALEI = 9;
	public static final int DATALEIALTERACAO = 10;
	public static final int HOUVEALTERACAOLEI = 11;
	public static final int LEIALTERACAO = 12;
	public static final int POSSUI_DECRETO_REG = 13;
	public static final int DECRETO_REG = 14;
	/**
	 * REMESSAS1 and REMESSAS are association accessors. Each yields a related RemessasImpl row,
	 * not a column value.
	 */
	public static final int REMESSAS1 = 15;
    public static final int REMESSAS = 16;

	private static EntityDefImpl mDefinitionObject;
	
//________________________CONSTRUTOR___________________________________________________

	/**
	 * @see oracle.jbo.server.EntityImpl#EntityImpl(oracle.jbo.ComponentDef)
	 */
	public FormregulacaoImpl() {
	}

	/**
	 * Lazy-get entity definition object
	 * @return entity definition object
	 */
	public synchronized static EntityDefImpl getDefinitionObject() {
		// A null lookup result is not cached, so the lookup runs again on the next call. Because
		// the method is synchronized, two threads cannot both do the first assignment at once.
		if (mDefinitionObject == null) {
			mDefinitionObject = EntityDefImpl.findDefObject(
					"br.gov.rs.tce.mci.modelo.servico.negocio.Formregulacao");
		}
		return mDefinitionObject;
	}

	/**
	 * Gets the attribute value for FORMREG using the alias name FORMREG.
	 * @return the FORMREG
	 */
	public String getFormreg() {
		return (String) getAttributeInternal(FORMREG);
	}

	/**
	 * Gets the attribute value for FORMDED using the alias name FORMDED.
	 * @return the FORMDED
	 */
	public String getFormded() {
		return (String) getAttributeInternal(FORMDED);
	}

	/**
	 * Gets the attribute value for FORMOUTROS using the alias name FORMOUTROS.
	 * @return the FORMOUTROS
	 */
	public String getFormoutros() {
		return (String) getAttributeInternal(FORMOUTROS);
	}

	/**
	 * Gets the attribute value for LEI using the alias name LEI.
	 * @return the LEI
	 */
	public String getLei() {
		return (String) getAttributeInternal(LEI);
	}

	/**
	 * Gets the attribute value for POSSUIRI using the alias name POSSUIRI.
	 * @return the POSSUIRI
	 */
	public String getPossuiri() {
		return (String) getAttributeInternal(POSSUIRI);
	}

	/**
	 * Gets the attribute value for NORMA using the alias name NORMA.
	 * @return the NORMA
	 */
	public String getNorma() {
		return (String) getAttributeInternal(NORMA);
	}

	/**
	 * getAttrInvokeAccessor: generic method to retrieve the attribute value with an index.
	 */
	protected Object getAttrInvokeAccessor(int index,
	                                       AttributeDefImpl attrDef) throws Exception {
		// Maps an attribute index to its typed getter for the framework's generic read path. Any
		// index without a case here is handled by the superclass.
		switch (index) {
			case CDENTIDADE:
				return getCdEntidade();
			case FORMREG:
				return getFormreg();
			case FORMDED:
				return getFormded();
			case FORMOUTROS:
				return getFormoutros();
			case LEI:
				return getLei();
			case POSSUIRI:
				return getPossuiri();
			case NORMA:
				return getNorma();
			case FORMDEDCONC:
				return getFormdedconc();
			case FORMOUTROSESPEC:
				return getFormoutrosespec();
			case DATALEI:
				return getDataLei();
			case DATALEIALTERACAO:
				return getDataLeiAlteracao();
			case HOUVEALTERACAOLEI:
				return getHouveAlteracaoLei();
			case LEIALTERACAO:
				return getLeiAlteracao();
			case POSSUI_DECRETO_REG:
				return getPossuiDecretoReg();
			case DECRETO_REG:
				return getDecretoReg();	
			case REMESSAS1:
				return getRemessas1();
			case REMESSAS:
			    return getRemessas();
			default:
				return super.getAttrInvokeAccessor(index, attrDef);
		}
	}

	/**
	 * setAttrInvokeAccessor: generic method to set the attribute value with an index.
	 */
	protected void setAttrInvokeAccessor(int index, Object value,
	                                     AttributeDefImpl attrDef) throws Exception {
		// Each case casts the incoming Object to the setter's parameter type. A value of another
		// type throws ClassCastException, while null passes the cast unchanged. Indexes without a
		// case here are handled by the superclass.
		switch (index) {
			case CDENTIDADE:
				setCdEntidade((BigDecimal) value);
				return;
			case FORMREG:
				setFormreg((String) value);
				return;
			case FORMDED:
				setFormded((String) value);
				return;
			case FORMOUTROS:
				setFormoutros((String) value);
				return;
			case LEI:
				setLei((String) value);
				return;
			case POSSUIRI:
				setPossuiri((String) value);
				return;
			case NORMA:
				setNorma((String) value);
				return;
			case FORMDEDCONC:
				setFormdedconc((String) value);
				return;
			case FORMOUTROSESPEC:
				setFormoutrosespec((String) value);
				return;
			case DATALEI:
				// The cast requires java.sql.Date. A plain java.util.Date fails here with
				// ClassCastException.
				setDataLei((Date) value);
				return;
			case DATALEIALTERACAO:
				setDataLeiAlteracao((Date) value);
				return;
			case HOUVEALTERACAOLEI:
				setHouveAlteracaoLei((String) value);
				return;
			case LEIALTERACAO:
				setLeiAlteracao((String) value);
				return;
			case POSSUI_DECRETO_REG:
				setPossuiDecretoReg((String) value);
				return;
			case DECRETO_REG:
				setDecretoReg((String) value);
				return;	
		default:
				super.setAttrInvokeAccessor(index, value, attrDef);
				return;
		}
	}

	/**
	 * Sets <code>value</code> as attribute value for FORMREG using the alias name FORMREG.
	 * @param value value to set the FORMREG
	 */
	public void setFormreg(String value) {
		setAttributeInternal(FORMREG, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for FORMDED using the alias name FORMDED.
	 * @param value value to set the FORMDED
	 */
	public void setFormded(String value) {
		setAttributeInternal(FORMDED, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for FORMOUTROS using the alias name FORMOUTROS.
	 * @param value value to set the FORMOUTROS
	 */
	public void setFormoutros(String value) {
		setAttributeInternal(FORMOUTROS, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for LEI using the alias name LEI.
	 * @param value value to set the LEI
	 */
	public void setLei(String value) {
		setAttributeInternal(LEI, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for POSSUIRI using the alias name POSSUIRI.
	 * @param value value to set the POSSUIRI
	 */
	public void setPossuiri(String value) {
		setAttributeInternal(POSSUIRI, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for NORMA using the alias name NORMA.
	 * @param value value to set the NORMA
	 */
	public void setNorma(String value) {
		setAttributeInternal(NORMA, value);
	}

	/**
	 * Gets the attribute value for FORMDEDCONC using the alias name FORMDEDCONC.
	 * @return the FORMDEDCONC
	 */
	public String getFormdedconc() {
		return (String) getAttributeInternal(FORMDEDCONC);
	}

	/**
	 * Gets the attribute value for FORMOUTROSESPEC using the alias name FORMOUTROSESPEC.
	 * @return the FORMOUTROSESPEC
	 */
	public String getFormoutrosespec() {
		return (String) getAttributeInternal(FORMOUTROSESPEC);
	}

	/**
	 * Sets <code>value</code> as attribute value for FORMDEDCONC using the alias name FORMDEDCONC.
	 * @param value value to set the FORMDEDCONC
	 */
	public void setFormdedconc(String value) {
		setAttributeInternal(FORMDEDCONC, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for FORMOUTROSESPEC using the alias name FORMOUTROSESPEC.
	 * @param value value to set the FORMOUTROSESPEC
	 */
	public void setFormoutrosespec(String value) {
		setAttributeInternal(FORMOUTROSESPEC, value);
	}

	/**
	 * Gets the attribute value for CDENTIDADE using the alias name CDENTIDADE.
	 * @return the CDENTIDADE
	 */
	public BigDecimal getCdEntidade() {
		// CdEntidade is the whole primary key of this entity.
		return (BigDecimal) getAttributeInternal(CDENTIDADE);
	}

	/**
	 * Sets <code>value</code> as attribute value for CDENTIDADE using the alias name CDENTIDADE.
	 * @param value value to set the CDENTIDADE
	 */
	public void setCdEntidade(BigDecimal value) {
		setAttributeInternal(CDENTIDADE, value);
	}

	/**
	 * @return the dataLei
	 */
	public Date getDataLei() {
		return (Date) getAttributeInternal(DATALEI);
	}

	/**
	 * @param dataLei the dataLei to set
	 */
	public void setDataLei(Date dataLei) {
		setAttributeInternal(DATALEI, dataLei);
	}

	/**
	 * @return the dataLeiAlteracao
	 */
	public Date getDataLeiAlteracao() {
		return (Date) getAttributeInternal(DATALEIALTERACAO);
	}

	/**
	 * @param dataLeiAlteracao the dataLeiAlteracao to set
	 */
	public void setDataLeiAlteracao(Date dataLeiAlteracao) {
		setAttributeInternal(DATALEIALTERACAO, dataLeiAlteracao);
	}

	/**
	 * @return the houveAlteracaoLei
	 */
	public String getHouveAlteracaoLei() {
		return (String) getAttributeInternal(HOUVEALTERACAOLEI);
	}


	/**
	 * @param houveAlteracaoLei the houveAlteracaoLei to set
	 */
	public void setHouveAlteracaoLei(String houveAlteracaoLei) {
		setAttributeInternal(HOUVEALTERACAOLEI, houveAlteracaoLei);
	}

	/**
	 * @return the leiAlteracao
	 */
	public String getLeiAlteracao() {
		return (String) getAttributeInternal(LEIALTERACAO);
	}

	/**
	 * @param leiAlteracao the leiAlteracao to set
	 */
	public void setLeiAlteracao(String leiAlteracao) {
		setAttributeInternal(LEIALTERACAO, leiAlteracao);
	}

	/**
	 * @return the possuiDecretoReg
	 */
	public String getPossuiDecretoReg() {
		return (String) getAttributeInternal(POSSUI_DECRETO_REG);
	}

	/**
	 * @param possuiDecretoReg the possuiDecretoReg to set
	 */
	public void setPossuiDecretoReg(String possuiDecretoReg) {
		setAttributeInternal(POSSUI_DECRETO_REG, possuiDecretoReg);
	}

	/**
	 * @return the decretoReg
	 */
	public String getDecretoReg() {
		return (String) getAttributeInternal(DECRETO_REG);
	}

	/**
	 * @param decretoReg the decretoReg to set
	 */
	public void setDecretoReg(String decretoReg) {
		setAttributeInternal(DECRETO_REG, decretoReg);
	}
	
	
	/**
	 * @return the Remessas1
	 */	
	public RemessasImpl getRemessas1() {
		// Returns one related row, not a RowIterator, so this side of the association points to a
		// single Remessas row.
		return (RemessasImpl) getAttributeInternal(REMESSAS1);
	}

	/**
	 * @param value value to set the Remessas1
	 */	
	public void setRemessas1(RemessasImpl value) {
		setAttributeInternal(REMESSAS1, value);
	}
	
	/**
	 * @return Remessas
	 */	
	public RemessasImpl getRemessas() {
		return (RemessasImpl) getAttributeInternal(REMESSAS);
	}

	/**
	 * @param value value to set the Remessas
	 */	
	public void setRemessas(RemessasImpl value) {
		setAttributeInternal(REMESSAS, value);
	}
	
	
	


	/**
	 * @param cdEntidade key constituent

	 * @return Key object based on given key constituents.
	 */
	public static Key createPrimaryKey(BigDecimal cdEntidade) {
		// The Key holds only cdEntidade, matching the single-attribute primary key. Its one value
		// must be a BigDecimal, the attribute's type.
		return new Key(new Object[] { cdEntidade });
	}
}
