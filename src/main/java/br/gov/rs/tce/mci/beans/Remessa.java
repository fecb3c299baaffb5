/*
 * Carries five untyped values and binds them to XML through the Castor library. marshal writes
 * this object to a Writer or a SAX ContentHandler, and the static unmarshal builds a new instance
 * from a Reader. validate runs Castor's Validator on the object, and isValid wraps it so that a
 * validation failure becomes false instead of an exception.
 */
package br.gov.rs.tce.mci.beans;

/**
 * Class Remessa.
 */
@SuppressWarnings("serial")
public class Remessa implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/** Field _ASSINATURA_XML. */
	private Object _ASSINATURA_XML;

	/** Field _COD_BARRAS_MCI. */
	private Object _COD_BARRAS_MCI;

	/** Field _COD_BARRAS_MODELO_9. */
	private Object _COD_BARRAS_MODELO_9;

	/** Field _COD_BARRAS_MODELO_14. */
	private Object _COD_BARRAS_MODELO_14;

	/** Field _REMESSA. */
	private Object _REMESSA;

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getASSINATURA_XML.
	 */
	public Object getASSINATURA_XML() {
		return this._ASSINATURA_XML;
	}

	/**
	 * Method getCOD_BARRAS_MCI.
	 */
	public Object getCOD_BARRAS_MCI() {
		return this._COD_BARRAS_MCI;
	}

	/**
	 * Method getCOD_BARRAS_MODELO_14.
	 */
	public Object getCOD_BARRAS_MODELO_14() {
		return this._COD_BARRAS_MODELO_14;
	}

	/**
	 * Method getCOD_BARRAS_MODELO_9.
	 */
	public Object getCOD_BARRAS_MODELO_9() {
		return this._COD_BARRAS_MODELO_9;
	}

	/**
	 * Method getREMESSA.
	 */
	public Object getREMESSA() {
		return this._REMESSA;
	}

	/**
	 * Method isValid.
	 */
	public boolean isValid() {
		try {
			// Only ValidationException is turned into false; any runtime exception thrown during
			// validation still reaches the caller.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method marshal.
	 */
	public void marshal(java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal.
	 */
	public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	/**
	 * Method setASSINATURA_XML.
	 */
	public void setASSINATURA_XML(Object ASSINATURA_XML) {
		this._ASSINATURA_XML = ASSINATURA_XML;
	}

	/**
	 * Method setCOD_BARRAS_MCI.
	 */
	public void setCOD_BARRAS_MCI(Object COD_BARRAS_MCI) {
		this._COD_BARRAS_MCI = COD_BARRAS_MCI;
	}

	/**
	 * Method setCOD_BARRAS_MODELO_14.
	 */
	public void setCOD_BARRAS_MODELO_14(Object COD_BARRAS_MODELO_14) {
		this._COD_BARRAS_MODELO_14 = COD_BARRAS_MODELO_14;
	}

	/**
	 * Method setCOD_BARRAS_MODELO_9.
	 */
	public void setCOD_BARRAS_MODELO_9(Object COD_BARRAS_MODELO_9) {
		this._COD_BARRAS_MODELO_9 = COD_BARRAS_MODELO_9;
	}

	/**
	 * Method setREMESSA.
	 */
	public void setREMESSA(Object REMESSA) {
		this._REMESSA = REMESSA;
	}

	/**
	 * Method unmarshal.
	 */
	public static Object unmarshal(java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// The result is cast to Remessa, so a different type coming back from Castor fails here
		// with ClassCastException. The declared return type is still Object, so callers must cast
		// again.
		return (Remessa) org.exolab.castor.xml.Unmarshaller.unmarshal(
				Remessa.class, reader);
	}

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// A new Validator is made on each call; it throws ValidationException when the object does
		// not pass, which is what isValid catches.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
