package br.gov.rs.tce.mci.modelo.servico.negocio;

import br.gov.rs.tce.adf.modelo.negocio.TCEEntityImpl;

import java.math.BigDecimal;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;

public class EntidadesImpl extends TCEEntityImpl {
  /**
   * These indices are attribute positions in the Entidades entity definition and must follow its
   * order.
   */
  public static final int CDENTIDADE = 0;
  public static final int TIPOSETORGOV = 1;
  public static final int CNPJ = 2;
  public static final int NOME = 3;
  /**
   * NROHABITANTES and NOMEORDEM have getters only. setAttrInvokeAccessor has no case for them, so
   * a write by index goes to the superclass.
   */
  public static final int NROHABITANTES = 4;
  public static final int NOMEORDEM = 5;

  private static EntityDefImpl mDefinitionObject;

  public EntidadesImpl() {
    super();
  }

  /**
   * Gets the attribute value for CDENTIDADE using the alias name CDENTIDADE.
   * @return the CDENTIDADE
   */
  public Integer getCdEntidade() {
    // CDENTIDADE is Integer here and also forms the whole primary key; see createPrimaryKey.
    return (Integer)getAttributeInternal(CDENTIDADE);
  }

  /**
   * Gets the attribute value for TIPOSETORGOV using the alias name TIPOSETORGOV.
   * @return the TIPOSETORGOV
   */
  public String getTipoSetorGov() {
    return (String)getAttributeInternal(TIPOSETORGOV);
  }

  /**
   * Gets the attribute value for CNPJ using the alias name CNPJ.
   * @return the CNPJ
   */
  public String getCnpj() {
    return (String)getAttributeInternal(CNPJ);
  }

  /**
   * Gets the attribute value for NOME using the alias name NOME.
   * @return the NOME
   */
  public String getNome() {
    return (String)getAttributeInternal(NOME);
  }

  /**
   * @param index index of the attribute whose value is required
   * @return the attribute value
   * @throws Exception
   */
  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    switch (index) {
    case CDENTIDADE:
      return getCdEntidade();
    case TIPOSETORGOV:
      return getTipoSetorGov();
    case CNPJ:
      return getCnpj();
    case NOME:
      return getNome();
    case NROHABITANTES:
      // This returns a BigDecimal, unlike the int returned by ServicoMCI.getNroHabitantes.
      return getNroHabitantes();
    case NOMEORDEM:
      return getNomeOrdem();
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
    case CDENTIDADE:
      setCdEntidade((Integer)value);
      return;
    case TIPOSETORGOV:
      setTipoSetorGov((String)value);
      return;
    case CNPJ:
      setCnpj((String)value);
      return;
    case NOME:
      setNome((String)value);
      return;
    default:
      super.setAttrInvokeAccessor(index, value, attrDef);
      return;
    }
  }

  /**
   * Sets <code>value</code> as the attribute value for CDENTIDADE
   */
  public void setCdEntidade(Integer value) {
    setAttributeInternal(CDENTIDADE, value);
  }

  /**
   * Sets <code>value</code> as the attribute value for TIPOSETORGOV
   */
  public void setTipoSetorGov(String value) {
    setAttributeInternal(TIPOSETORGOV, value);
  }

  /**
   * Sets <code>value</code> as the attribute value for CNPJ
   */
  public void setCnpj(String value) {
    setAttributeInternal(CNPJ, value);
  }

  /**
   * Sets <code>value</code> as the attribute value for NOME
   */
  public void setNome(String value) {
    setAttributeInternal(NOME, value);
  }

  /**
   * @return the definition object for this instance class.
   */
  public static synchronized EntityDefImpl getDefinitionObject() {
    // The definition is looked up once and cached under the class lock. The string must be the
    // entity's full definition name.
    if (mDefinitionObject == null) {
      mDefinitionObject =
          (EntityDefImpl)EntityDefImpl.findDefObject("br.gov.rs.tce.mci.modelo.servico.negocio.Entidades");
    }
    return mDefinitionObject;
  }

  /**
   * Creates a Key object based on given key constituents
   * @param cdEntidade
   * @return Key
   */
  public static Key createPrimaryKey(Integer cdEntidade) {
    // The key has a single part, so a null cdEntidade gives a key with one null part.
    return new Key(new Object[] { cdEntidade });
  }

  /**
   * Gets the attribute value for NROHABITANTES using the alias name NROHABITANTES
   * @return the NROHABITANTES
   */
  public BigDecimal getNroHabitantes() {
    return (BigDecimal)getAttributeInternal(NROHABITANTES);
  }

  /**
   * Gets the attribute value for NOMEORDEM using the alias name NOMEORDEM
   * @return the NOMEORDEM
   */
  public String getNomeOrdem() {
    return (String)getAttributeInternal(NOMEORDEM);
  }
}
