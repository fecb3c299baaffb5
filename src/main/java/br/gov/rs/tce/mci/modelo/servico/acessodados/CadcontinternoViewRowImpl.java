package br.gov.rs.tce.mci.modelo.servico.acessodados;

import java.math.BigDecimal;

import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

// ---------------------------------------------------------------------
// ---    Aplicação do Acesso a Dados (Gerado e Personalizável).
// ---------------------------------------------------------------------
public class CadcontinternoViewRowImpl extends ViewRowImpl {
    /**
     * These indexes are what the framework passes to getAttrInvokeAccessor and
     * setAttrInvokeAccessor. Each constant and its two switch cases must change together, or a
     * read or write lands on the wrong attribute.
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

    /**This is the default constructor (do not remove).
     */
    public CadcontinternoViewRowImpl() {
    }

    /**Gets Cadcontinterno entity object.
     * @return the Cadcontinterno
     */
    public br.gov.rs.tce.mci.modelo.servico.negocio.CadcontinternoImpl getCadcontinterno() {
        // Index 0 is the first entity behind this row, and the cast fails if it is anything else.
        // The name is fully qualified because this package has its own CadcontinternoImpl, a view
        // object of the same simple name.
        return (br.gov.rs.tce.mci.modelo.servico.negocio.CadcontinternoImpl)getEntity(0);
    }

    /**Gets the attribute value for the calculated attribute CdEntidade.
     * @return the CdEntidade
     */
    public BigDecimal getCdEntidade() {
        // CdEntidade is a BigDecimal here but an Integer in EntidadesViewRowImpl and
        // RemessasMCIViewRowImpl. Moving it between those rows needs a conversion such as
        // intValue(), not a cast.
        return (BigDecimal)getAttributeInternal(CDENTIDADE);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute CdEntidade.
     * @param value value to set the CdEntidade
     */
    public void setCdEntidade(BigDecimal value) {
        setAttributeInternal(CDENTIDADE, value);
    }

    /**Gets the attribute value for the calculated attribute Cpf.
     * @return the Cpf
     */
    public BigDecimal getCpf() {
        // Cpf is numeric, so it keeps no leading zeros: the text 012 is held as 12. Any
        // fixed-width display has to pad it again.
        return (BigDecimal)getAttributeInternal(CPF);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Cpf.
     * @param value value to set the Cpf
     */
    public void setCpf(BigDecimal value) {
        setAttributeInternal(CPF, value);
    }

    /**Gets the attribute value for the calculated attribute Nome.
     * @return the Nome
     */
    public String getNome() {
        return (String)getAttributeInternal(NOME);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Nome.
     * @param value value to set the Nome
     */
    public void setNome(String value) {
        setAttributeInternal(NOME, value);
    }

    /**Gets the attribute value for the calculated attribute Ehresp.
     * @return the Ehresp
     */
    public String getEhresp() {
        return (String)getAttributeInternal(EHRESP);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Ehresp.
     * @param value value to set the Ehresp
     */
    public void setEhresp(String value) {
        setAttributeInternal(EHRESP, value);
    }

    /**Gets the attribute value for the calculated attribute Cargo.
     * @return the Cargo
     */
    public String getCargo() {
        return (String)getAttributeInternal(CARGO);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Cargo.
     * @param value value to set the Cargo
     */
    public void setCargo(String value) {
        setAttributeInternal(CARGO, value);
    }

    /**Gets the attribute value for the calculated attribute Formacao.
     * @return the Formacao
     */
    public String getFormacao() {
        return (String)getAttributeInternal(FORMACAO);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Formacao.
     * @param value value to set the Formacao
     */
    public void setFormacao(String value) {
        setAttributeInternal(FORMACAO, value);
    }

    /**Gets the attribute value for the calculated attribute Portaria.
     * @return the Portaria
     */
    public String getPortaria() {
        return (String)getAttributeInternal(PORTARIA);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Portaria.
     * @param value value to set the Portaria
     */
    public void setPortaria(String value) {
        setAttributeInternal(PORTARIA, value);
    }

    /**Gets the attribute value for the calculated attribute Telefone.
     * @return the Telefone
     */
    public String getTelefone() {
        return (String)getAttributeInternal(TELEFONE);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Telefone.
     * @param value value to set the Telefone
     */
    public void setTelefone(String value) {
        setAttributeInternal(TELEFONE, value);
    }

    /**Gets the attribute value for the calculated attribute Email.
     * @return the Email
     */
    public String getEmail() {
        return (String)getAttributeInternal(EMAIL);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Email.
     * @param value value to set the Email
     */
    public void setEmail(String value) {
        setAttributeInternal(EMAIL, value);
    }

    /**Gets the attribute value for the calculated attribute Tipo.
     * @return the Tipo
     */
    public String getTipo() {
        return (String)getAttributeInternal(TIPO);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Tipo.
     * @param value value to set the Tipo
     */
    public void setTipo(String value) {
        setAttributeInternal(TIPO, value);
    }

    /**getAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param attrDef the attribute definition
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes 0 to 9 each reach their own getter. Any other index is handed to the superclass
        // unchanged.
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
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**setAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute definition
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Each cast throws ClassCastException when the value has the wrong type, for example an
        // Integer given for CdEntidade or Cpf, which expect BigDecimal. A null value passes every
        // cast.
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
}
