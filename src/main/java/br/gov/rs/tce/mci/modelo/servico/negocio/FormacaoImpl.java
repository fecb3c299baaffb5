package br.gov.rs.tce.mci.modelo.servico.negocio;

import br.gov.rs.tce.adf.modelo.negocio.TCEEntityImpl;

import java.math.BigDecimal;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;

public class FormacaoImpl extends TCEEntityImpl {
  /**
   * These indices are attribute positions in the Formacao entity definition and must follow its
   * order.
   */
  public static final int CDFORMACAO = 0;
  public static final int DSFORMACAO = 1;

  private static EntityDefImpl mDefinitionObject;

  public FormacaoImpl() {
    super();
  }

  /**
   * Gets the attribute value for CDFORMACAO using the alias name CDFORMACAO.
   * @return the CDFORMACAO
   */
  public BigDecimal getCdFormacao() {
    return (BigDecimal)getAttributeInternal(CDFORMACAO);
  }

  /**
   * Gets the attribute value for DSFORMACAO using the alias name DSFORMACAO.
   * @return the DSFORMACAO
   */
  public String getDsFormacao() {
    return (String)getAttributeInternal(DSFORMACAO);
  }

  /**
   * @param index index of the attribute whose value is required
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    // Reads by index. Indices not listed are passed to the superclass.
    switch (index) {
    case CDFORMACAO:
      return getCdFormacao();
    case DSFORMACAO:
      return getDsFormacao();
    default:
      return super.getAttrInvokeAccessor(index, attrDef);
    }
  }

  /**
   * @param index index of the attribute whose value is to be set
   * @param value value to be set for the Attribute
   * @throws Exception
   *
   */
  protected void setAttrInvokeAccessor(int index, Object value,
                                       AttributeDefImpl attrDef) throws Exception {
    switch (index) {
    case CDFORMACAO:
      // A value that is not a BigDecimal throws ClassCastException here.
      setCdFormacao((BigDecimal)value);
      return;
    case DSFORMACAO:
      setDsFormacao((String)value);
      return;
    default:
      super.setAttrInvokeAccessor(index, value, attrDef);
      return;
    }
  }

  /**
   * Sets <code>value</code> as the attribute value for CDFORMACAO
   */
  public void setCdFormacao(BigDecimal value) {
    setAttributeInternal(CDFORMACAO, value);
  }

  /**
   * Sets <code>value</code> as the attribute value for DSFORMACAO
   */
  public void setDsFormacao(String value) {
    setAttributeInternal(DSFORMACAO, value);
  }

  /**
   * @return the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    // The definition is looked up once and cached under the class lock. The string must be the
    // entity's full definition name.
    if (mDefinitionObject == null) {
      mDefinitionObject =
          (EntityDefImpl)EntityDefImpl.findDefObject("br.gov.rs.tce.mci.modelo.servico.negocio.Formacao");
    }
    return mDefinitionObject;
  }

  /**
   * Creates a Key object based on given key constituents
   * @param cdFormacao
   * @return Key
   */
  public static Key createPrimaryKey(BigDecimal cdFormacao) {
    // The key has a single part, cdFormacao.
    return new Key(new Object[] { cdFormacao });
  }

}
