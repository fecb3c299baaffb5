package br.gov.rs.tce.mci.modelo.servico.negocio;

import br.gov.rs.tce.adf.modelo.negocio.TCEEntityImpl;

import java.math.BigDecimal;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;

public class CadcontinternoImpl extends TCEEntityImpl {
  /**
   * These indices are attribute positions in the Cadcontinterno entity definition.
   * getAttributeInternal, setAttributeInternal and both accessor switches address attributes by
   * them, so they must follow that definition's order.
   */
  public static final int CDENTIDADE = 0;
  public static final int CPF = 1;
  public static final int NOME = 2;
  public static final int EHRESP = 3;
  public static final int CARGO = 4;
  public static final int FORMACAO = 5;
  public static final int PORTARIA = 6;
  public static final int TELEFONE = 7;
  public static final int EMAIL = 8;
  public static final int TIPO = 9;
  /**
   * Indices 10 to 12 are association accessors, not columns. getAttrInvokeAccessor can read them,
   * but setAttrInvokeAccessor has no case for them, so a write by index goes to the superclass.
   */
  public static final int REMESSASMCI = 10;
  public static final int REMESSAS1 = 11;
  public static final int REMESSAS = 12;

  private static EntityDefImpl mDefinitionObject;

  public CadcontinternoImpl() {
    super();
  }

  /**
   * Gets the attribute value for CDENTIDADE using the alias name CDENTIDADE.
   * @return the CDENTIDADE
   */
  public BigDecimal getCdEntidade() {
    // CDENTIDADE is BigDecimal here but Integer in EntidadesImpl. A value from one entity needs
    // conversion before it is passed to the other's setter.
    return (BigDecimal)getAttributeInternal(CDENTIDADE);
  }

  /**
   * Gets the attribute value for CPF using the alias name CPF.
   * @return the CPF
   */
  public BigDecimal getCpf() {
    // CPF is held as a number, so leading zeros are not kept. For example, a CPF written
    // 00012345678 is stored as 12345678.
    return (BigDecimal)getAttributeInternal(CPF);
  }

  /**
   * Gets the attribute value for NOME using the alias name NOME.
   * @return the NOME
   */
  public String getNome() {
    return (String)getAttributeInternal(NOME);
  }

  /**
   * Gets the attribute value for EHRESP using the alias name EHRESP.
   * @return the EHRESP
   */
  public String getEhresp() {
    return (String)getAttributeInternal(EHRESP);
  }

  /**
   * Gets the attribute value for CARGO using the alias name CARGO.
   * @return the CARGO
   */
  public String getCargo() {
    return (String)getAttributeInternal(CARGO);
  }

  /**
   * Gets the attribute value for FORMACAO using the alias name FORMACAO.
   * @return the FORMACAO
   */
  public String getFormacao() {
    return (String)getAttributeInternal(FORMACAO);
  }

  /**
   * Gets the attribute value for PORTARIA using the alias name PORTARIA.
   * @return the PORTARIA
   */
  public String getPortaria() {
    return (String)getAttributeInternal(PORTARIA);
  }

  /**
   * Gets the attribute value for TELEFONE using the alias name TELEFONE.
   * @return the TELEFONE
   */
  public String getTelefone() {
    return (String)getAttributeInternal(TELEFONE);
  }

  /**
   * Gets the attribute value for EMAIL using the alias name EMAIL.
   * @return the EMAIL
   */
  public String getEmail() {
    return (String)getAttributeInternal(EMAIL);
  }

  /**
   * Gets the attribute value for TIPO using the alias name TIPO.
   * @return the TIPO
   */
  public String getTipo() {
    return (String)getAttributeInternal(TIPO);
  }

  /**
   * @param index index of the attribute whose value is required
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    // The framework reads attributes by index through this switch. Indices not listed are passed
    // to the superclass.
    switch (index) {
    case CDENTIDADE:
      return getCdEntidade();
    case CPF:
      return getCpf();
    case NOME:
      return getNome();
    case EHRESP:
      return getEhresp();
    case CARGO:
      return getCargo();
    case FORMACAO:
      return getFormacao();
    case PORTARIA:
      return getPortaria();
    case TELEFONE:
      return getTelefone();
    case EMAIL:
      return getEmail();
    case TIPO:
      return getTipo();
    case REMESSASMCI:
      return getRemessasMCI();
    case REMESSAS1:
      return getRemessas1();
    case REMESSAS:
      return getRemessas();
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
    // Each value is cast to the attribute's type, so a value of the wrong type throws
    // ClassCastException.
    switch (index) {
    case CDENTIDADE:
      setCdEntidade((BigDecimal)value);
      return;
    case CPF:
      setCpf((BigDecimal)value);
      return;
    case NOME:
      setNome((String)value);
      return;
    case EHRESP:
      setEhresp((String)value);
      return;
    case CARGO:
      setCargo((String)value);
      return;
    case FORMACAO:
      setFormacao((String)value);
      return;
    case PORTARIA:
      setPortaria((String)value);
      return;
    case TELEFONE:
      setTelefone((String)value);
      return;
    case EMAIL:
      setEmail((String)value);
      return;
    case TIPO:
      setTipo((String)value);
      return;
    default:
      super.setAttrInvokeAccessor(index, value, attrDef);
      return;
    }
  }

  /**
   * Sets <code>value</code> as the attribute value for CDENTIDADE
   */
  public void setCdEntidade(BigDecimal value) {
    setAttributeInternal(CDENTIDADE, value);
  }

  /**
   * Sets <code>value</code> as the attribute value for CPF
   */
  public void setCpf(BigDecimal value) {
    setAttributeInternal(CPF, value);
  }

  /**
   * Sets <code>value</code> as the attribute value for NOME
   */
  public void setNome(String value) {
    setAttributeInternal(NOME, value);
  }

  /**
   * Sets <code>value</code> as the attribute value for EHRESP
   */
  public void setEhresp(String value) {
    setAttributeInternal(EHRESP, value);
  }

  /**
   * Sets <code>value</code> as the attribute value for CARGO
   */
  public void setCargo(String value) {
    setAttributeInternal(CARGO, value);
  }

  /**
   * Sets <code>value</code> as the attribute value for FORMACAO
   */
  public void setFormacao(String value) {
    setAttributeInternal(FORMACAO, value);
  }

  /**
   * Sets <code>value</code> as the attribute value for PORTARIA
   */
  public void setPortaria(String value) {
    setAttributeInternal(PORTARIA, value);
  }

  /**
   * Sets <code>value</code> as the attribute value for TELEFONE
   */
  public void setTelefone(String value) {
    setAttributeInternal(TELEFONE, value);
  }

  /**
   * Sets <code>value</code> as the attribute value for EMAIL
   */
  public void setEmail(String value) {
    setAttributeInternal(EMAIL, value);
  }

  /**
   * Sets <code>value</code> as the attribute value for TIPO
   */
  public void setTipo(String value) {
    setAttributeInternal(TIPO, value);
  }

  /**
   * Gets the association accessor for attribute RemessasMCI
   */
  public RemessasMCIImpl getRemessasMCI() {
    // This returns the associated row through the association accessor, not a stored column.
    return (RemessasMCIImpl)getAttributeInternal(REMESSASMCI);
  }

  /**
   * Sets <code>value</code> as the association for attribute RemessasMCI
   */
  public void setRemessasMCI(RemessasMCIImpl value) {
    setAttributeInternal(REMESSASMCI, value);
  }

  /**
   * Gets the association accessor for attribute Remessas1
   */
  public RemessasImpl getRemessas1() {
    return (RemessasImpl)getAttributeInternal(REMESSAS1);
  }

  /**
   * Sets <code>value</code> as the association for attribute Remessas1
   */
  public void setRemessas1(RemessasImpl value) {
    setAttributeInternal(REMESSAS1, value);
  }

  /**
   * Gets the association accessor for attribute Remessas
   */
  public RemessasImpl getRemessas() {
    return (RemessasImpl)getAttributeInternal(REMESSAS);
  }

  /**
   * Sets <code>value</code> as the association for attribute Remessas
   */
  public void setRemessas(RemessasImpl value) {
    setAttributeInternal(REMESSAS, value);
  }

  /**
   * @return the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    // The definition is looked up once and then cached. Because the method is synchronized,
    // concurrent first calls cannot race on the field. The name string must be the entity's full
    // definition name.
    if (mDefinitionObject == null) {
      mDefinitionObject =
          (EntityDefImpl)EntityDefImpl.findDefObject("br.gov.rs.tce.mci.modelo.servico.negocio.Cadcontinterno");
    }
    return mDefinitionObject;
  }

  /**
   * Creates a Key object based on given key constituents
   * @param cdEntidade
   * @param cpf
   * @return Key
   */
  public static Key createPrimaryKey(BigDecimal cdEntidade, BigDecimal cpf) {
    // Key parts must follow the definition's key order, cdEntidade and then cpf. Swapping them
    // builds a key that matches a different row or none.
    return new Key(new Object[] { cdEntidade, cpf });
  }

}
