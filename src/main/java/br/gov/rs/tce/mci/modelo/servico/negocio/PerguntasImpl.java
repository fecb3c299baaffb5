package br.gov.rs.tce.mci.modelo.servico.negocio;

import br.gov.rs.tce.adf.modelo.negocio.TCEEntityImpl;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;

/**
 * Entity row class for Perguntas, keyed by the String CdPergunta.
 */
public class PerguntasImpl extends TCEEntityImpl {

	public static final int CDPERGUNTA = 0;
	public static final int DSPERGUNTA = 1;
	/**
	 * RESPOSTASREMESSAS is an association accessor that yields many related rows, not a column.
	 */
	public static final int RESPOSTASREMESSAS = 2;
    
	private static EntityDefImpl mDefinitionObject;
	
//________________________CONSTRUTOR___________________________________________________
	/**
	 * @see oracle.jbo.server.EntityImpl#EntityImpl(oracle.jbo.ComponentDef)
	 */
	public PerguntasImpl() {
	}

	/**
	 * Lazy-get entity definition object
	 * @return entity definition object
	 */
	public synchronized static EntityDefImpl getDefinitionObject() {
		if (mDefinitionObject == null) {
			mDefinitionObject = EntityDefImpl.findDefObject(
					"br.gov.rs.tce.mci.modelo.servico.negocio.Perguntas");
		}
		return mDefinitionObject;
	}

	/**
	 * Gets the attribute value for CDPERGUNTA using the alias name CDPERGUNTA.
	 * @return the CDPERGUNTA
	 */
	public String getCdPergunta() {
		return (String) getAttributeInternal(CDPERGUNTA);
	}
	/**
	 * Gets the attribute value for DSPERGUNTA using the alias name DSPERGUNTA.
	 * @return the DSPERGUNTA
	 */
	public String getDsPergunta() {
		return (String) getAttributeInternal(DSPERGUNTA);
	}

	/**
	 * getAttrInvokeAccessor: generic method to retrieve the attribute value with an index.
	 */
	protected Object getAttrInvokeAccessor(int index,
	                                       AttributeDefImpl attrDef) throws Exception {
		switch (index) {
			case CDPERGUNTA:
				return getCdPergunta();
			case DSPERGUNTA:
				return getDsPergunta();
			case RESPOSTASREMESSAS:
				return getRespostasRemessas();
			default:
				return super.getAttrInvokeAccessor(index, attrDef);
		}
	}

	/**
	 * setAttrInvokeAccessor: generic method to set the attribute value with an index.
	 */
	protected void setAttrInvokeAccessor(int index, Object value,
	                                     AttributeDefImpl attrDef) throws Exception {
		// Only CDPERGUNTA and DSPERGUNTA have cases here. Every other index, RESPOSTASREMESSAS
		// included, is handled by the superclass.
		switch (index) {
			case CDPERGUNTA:
				setCdPergunta((String) value);
				return;
			case DSPERGUNTA:
				setDsPergunta((String) value);
				return;
			default:
				super.setAttrInvokeAccessor(index, value, attrDef);
				return;
		}
	}
	/**
	 * Sets <code>value</code> as attribute value for CDPERGUNTA using the alias name CDPERGUNTA.
	 * @param value value to set the CDPERGUNTA
	 */
	public void setCdPergunta(String value) {
		setAttributeInternal(CDPERGUNTA, value);
	}

	/**
	 * Sets <code>value</code> as attribute value for DSPERGUNTA using the alias name DSPERGUNTA.
	 * @param value value to set the DSPERGUNTA
	 */

	public void setDsPergunta(String value) {
		setAttributeInternal(DSPERGUNTA, value);
	}

	
	/**
	 * Returns a RowIterator over the related rows, which may hold zero rows. Iterate it rather
	 * than treating it as a single row.
	 */
	public RowIterator getRespostasRemessas() {
		return (RowIterator) getAttributeInternal(RESPOSTASREMESSAS);
	}

	/**

	 * @param cdPergunta key constituent
	 * @return Key object based on given key constituents.
	 */
	public static Key createPrimaryKey(String cdPergunta) {
		// Single-value Key; cdPergunta must be a String to match the attribute type.
		return new Key(new Object[] { cdPergunta });
	}
}
