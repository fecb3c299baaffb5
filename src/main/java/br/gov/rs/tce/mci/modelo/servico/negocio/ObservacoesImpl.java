package br.gov.rs.tce.mci.modelo.servico.negocio;

import br.gov.rs.tce.adf.modelo.negocio.TCEEntityImpl;

import java.math.BigDecimal;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;

/**
 * Entity row class for Observacoes, with a two-part primary key: CdObservacoes and then
 * CdEntidade.
 */
public class ObservacoesImpl extends TCEEntityImpl {

	/**
	 * Indexes must match the attribute order in the Observacoes definition. CdEntidade is 1 here
	 * but 0 in FormregulacaoImpl and RemessasImpl, so these constants cannot be reused across
	 * classes.
	 */
	public static final int CDOBSERVACOES = 0;
	public static final int CDENTIDADE = 1;
	public static final int OBSERVACOES = 2;
    
	private static EntityDefImpl mDefinitionObject;
	
//________________________CONSTRUTOR___________________________________________________
	/**
	 * @see oracle.jbo.server.EntityImpl#EntityImpl(oracle.jbo.ComponentDef)
	 */
	public ObservacoesImpl() {
	}

	/**
	 * Lazy-get entity definition object
	 * @return entity definition object
	 */
	public synchronized static EntityDefImpl getDefinitionObject() {
		// A null result is not cached, so the lookup repeats on the next call.
		if (mDefinitionObject == null) {
			mDefinitionObject = EntityDefImpl.findDefObject(
					"br.gov.rs.tce.mci.modelo.servico.negocio.Observacoes");
		}
		return mDefinitionObject;
	}

	/**
	 * Gets the attribute value for CDOBSERVACOES using the alias name CDOBSERVACOES.
	 * @return the CDOBSERVACOES
	 */
	public String getCdObservacoes() {
		return (String) getAttributeInternal(CDOBSERVACOES);
	}
	/**
	 * Gets the attribute value for OBSERVACOES using the alias name OBSERVACOES.
	 * @return the OBSERVACOES
	 */
	public String getObservacoes() {
		return (String) getAttributeInternal(OBSERVACOES);
	}

	/**
	 * getAttrInvokeAccessor: generic method to retrieve the attribute value with an index.
	 */
	protected Object getAttrInvokeAccessor(int index,
	                                       AttributeDefImpl attrDef) throws Exception {
		switch (index) {
			case CDOBSERVACOES:
				return getCdObservacoes();
			case CDENTIDADE:
				return getCdEntidade();
			case OBSERVACOES:
				return getObservacoes();
			default:
				return super.getAttrInvokeAccessor(index, attrDef);
		}
	}

	/**
	 * setAttrInvokeAccessor: generic method to set the attribute value with an index.
	 */
	protected void setAttrInvokeAccessor(int index, Object value,
	                                     AttributeDefImpl attrDef) throws Exception {
		switch (index) {
			case CDOBSERVACOES:
				setCdObservacoes((String) value);
				return;
			case CDENTIDADE:
				setCdEntidade((BigDecimal) value);
				return;
			case OBSERVACOES:
				setObservacoes((String) value);
				return;
			default:
				super.setAttrInvokeAccessor(index, value, attrDef);
				return;
		}
	}
	/**
	 * Sets <code>value</code> as attribute value for CDOBSERVACOES using the alias name CDOBSERVACOES.
	 * @param value value to set the CDOBSERVACOES
	 */
	public void setCdObservacoes(String value) {
		setAttributeInternal(CDOBSERVACOES, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for OBSERVACOES using the alias name OBSERVACOES.
	 * @param value value to set the OBSERVACOES
	 */

	public void setObservacoes(String value) {
		setAttributeInternal(OBSERVACOES, value);
	}

	
	/**
	 * Second part of the primary key, after CdObservacoes.
	 */
	public BigDecimal getCdEntidade() {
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
	 * @param cdObservacoes key constituent
	 * @param cdEntidade key constituent
	 * @return Key object based on given key constituents.
	 */
	public static Key createPrimaryKey(String cdObservacoes, BigDecimal cdEntidade) {
		// Values must follow the definition's key order: cdObservacoes first, then cdEntidade.
		// Swapping the two arguments builds a different Key.
		return new Key(new Object[] { cdObservacoes, cdEntidade});
	}
}
