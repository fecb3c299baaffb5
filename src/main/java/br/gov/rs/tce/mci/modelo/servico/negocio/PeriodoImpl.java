package br.gov.rs.tce.mci.modelo.servico.negocio;

import br.gov.rs.tce.adf.modelo.negocio.TCEEntityImpl;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;

/**
 * Entity row class for Periodo, keyed by an Integer CdPeriodo.
 */
public class PeriodoImpl extends TCEEntityImpl {

	public static final int CDPERIODO = 0;
	public static final int DSPERIODO = 1;
    
	private static EntityDefImpl mDefinitionObject;
	
//________________________CONSTRUTOR___________________________________________________
	/**
	 * @see oracle.jbo.server.EntityImpl#EntityImpl(oracle.jbo.ComponentDef)
	 */
	public PeriodoImpl() {
	}

	/**
	 * Lazy-get entity definition object
	 * @return entity definition object
	 */
	public synchronized static EntityDefImpl getDefinitionObject() {
		// A null result is not cached, so the lookup repeats on the next call.
		if (mDefinitionObject == null) {
			mDefinitionObject =
					EntityDefImpl.findDefObject("br.gov.rs.tce.mci.modelo.servico.negocio.Periodo");
		}
		return mDefinitionObject;
	}

	/**
	 * Gets the attribute value for CDPERIODO using the alias name CDPERIODO.
	 * @return the CDPERIODO
	 */
	public Integer getCdPeriodo() {
		return (Integer) getAttributeInternal(CDPERIODO);
	}
	/**
	 * Gets the attribute value for DSPERIODO using the alias name DSPERIODO.
	 * @return the DSPERIODO
	 */
	public String getDsPeriodo() {
		return (String) getAttributeInternal(DSPERIODO);
	}

	/**
	 * getAttrInvokeAccessor: generic method to retrieve the attribute value with an index.
	 */
	protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
		switch (index) {
		case CDPERIODO:
			return getCdPeriodo();
		case DSPERIODO:
			return getDsPeriodo();
		default:
			return super.getAttrInvokeAccessor(index, attrDef);
		}
	}

	/**
	 * setAttrInvokeAccessor: generic method to set the attribute value with an index.
	 */
	protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
		switch (index) {
		case CDPERIODO:
			// The cast requires an Integer. A BigDecimal or Long holding the same number throws
			// ClassCastException.
			setCdPeriodo((Integer) value);
			return;
		case DSPERIODO:
			setDsPeriodo((String) value);
			return;
		default:
			super.setAttrInvokeAccessor(index, value, attrDef);
			return;
		}
	}

	/**
	 * Sets <code>value</code> as attribute value for CDPERIODO using the alias name CDPERIODO.
	 * @param value value to set the CDPERIODO
	 */
	public void setCdPeriodo(Integer value) {
		setAttributeInternal(CDPERIODO, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for DSPERIODO using the alias name DSPERIODO.
	 * @param value value to set the DSPERIODO
	 */

	public void setDsPeriodo(String value) {
		setAttributeInternal(DSPERIODO, value);
	}
	
	public static Key createPrimaryKey(Integer cdPeriodo) {
		// Pass an Integer. Key comparison uses the values' equals, and Integer never equals a
		// BigDecimal of the same number.
		return new Key(new Object[] { cdPeriodo });
	}
}
