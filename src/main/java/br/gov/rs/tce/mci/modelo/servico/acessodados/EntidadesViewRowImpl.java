package br.gov.rs.tce.mci.modelo.servico.acessodados;

import java.math.BigDecimal;

import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

// ---------------------------------------------------------------------
// ---    Aplicação do Acesso a Dados (Gerado e Personalizável).
// ---------------------------------------------------------------------
public class EntidadesViewRowImpl extends ViewRowImpl {
    /**
     * Same rule as the other rows: each constant must match its getter and setter switch cases.
     * REMESSASVIEW is a view accessor that yields rows, not a column value.
     */
    public static final int CDENTIDADE = 0;
    public static final int TIPOSETORGOV = 1;
    public static final int CNPJ = 2;
    public static final int NOME = 3;
    public static final int NROHABITANTES = 4;
    public static final int NOMEORDEM = 5;
    public static final int REMESSASVIEW = 6;

    /**This is the default constructor (do not remove).
     */
    public EntidadesViewRowImpl() {
    }

    /**Gets Entidades entity object.
     * @return the Entidades
     */
    public br.gov.rs.tce.mci.modelo.servico.negocio.EntidadesImpl getEntidades() {
        // The cast targets the negocio EntidadesImpl, not this package's EntidadesImpl view object
        // of the same simple name.
        return (br.gov.rs.tce.mci.modelo.servico.negocio.EntidadesImpl)getEntity(0);
    }

    /**Gets the attribute value for the calculated attribute CdEntidade.
     * @return the CdEntidade
     */
    public Integer getCdEntidade() {
        // Integer here, while CadcontinternoViewRowImpl holds CdEntidade as BigDecimal. Values
        // moved between the two need converting.
        return (Integer)getAttributeInternal(CDENTIDADE);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute CdEntidade.
     * @param value value to set the CdEntidade
     */
    public void setCdEntidade(Integer value) {
        setAttributeInternal(CDENTIDADE, value);
    }

    /**Gets the attribute value for the calculated attribute TipoSetorGov.
     * @return the TipoSetorGov
     */
    public String getTipoSetorGov() {
        return (String)getAttributeInternal(TIPOSETORGOV);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute TipoSetorGov.
     * @param value value to set the TipoSetorGov
     */
    public void setTipoSetorGov(String value) {
        setAttributeInternal(TIPOSETORGOV, value);
    }

    /**Gets the attribute value for the calculated attribute Cnpj.
     * @return the Cnpj
     */
    public String getCnpj() {
        return (String)getAttributeInternal(CNPJ);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Cnpj.
     * @param value value to set the Cnpj
     */
    public void setCnpj(String value) {
        setAttributeInternal(CNPJ, value);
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

    /**Gets the attribute value for the calculated attribute NroHabitantes.
     * @return the NroHabitantes
     */
    public BigDecimal getNroHabitantes() {
        // NroHabitantes and NomeOrdem have getters but no setters, so this class gives no typed
        // way to write them.
        return (BigDecimal)getAttributeInternal(NROHABITANTES);
    }

    /**Gets the attribute value for the calculated attribute NomeOrdem.
     * @return the NomeOrdem
     */
    public String getNomeOrdem() {
        return (String)getAttributeInternal(NOMEORDEM);
    }

    /**Gets the view accessor <code>RowIterator</code> RemessasView.
     */
    public RowIterator getRemessasView() {
        // The result is an iterator over related rows, not a single row. Callers must step through
        // it, and it may hold no rows at all.
        return (RowIterator)getAttributeInternal(REMESSASVIEW);
    }

    /**getAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param attrDef the attribute definition
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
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
            return getNroHabitantes();
        case NOMEORDEM:
            return getNomeOrdem();
        case REMESSASVIEW:
            return getRemessasView();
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
        // Only indexes 0 to 3 have cases here. NROHABITANTES, NOMEORDEM and REMESSASVIEW fall
        // through to the superclass, so writes to them never reach a setter in this class.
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
}
