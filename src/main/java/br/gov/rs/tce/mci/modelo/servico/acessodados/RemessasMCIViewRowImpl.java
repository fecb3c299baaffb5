package br.gov.rs.tce.mci.modelo.servico.acessodados;

import br.gov.rs.tce.mci.modelo.servico.negocio.RemessasMCIImpl;

import java.sql.Date;

import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.ViewRowImpl;

// ---------------------------------------------------------------------
// ---    Aplicação do Acesso a Dados (Gerado e Personalizável).
// ---------------------------------------------------------------------
public class RemessasMCIViewRowImpl extends ViewRowImpl {
    /**
     * There are 22 indexes, 0 to 21. The framework passes them to both switches below, so any
     * change to a constant must change its getter case and its setter case with it.
     */
    public static final int CDENTIDADE = 0;
    public static final int ANOEXERCICIO = 1;
    public static final int CDPERIODO = 2;
    public static final int NOMEREPRESENTANTE = 3;
    public static final int EHENCMANDATO = 4;
    public static final int POSSUIRPPS = 5;
    public static final int FORMAORG = 6;
    public static final int DTGRAVACAO = 7;
    public static final int CODBARRAS = 8;
    public static final int VERSAOMCI = 9;
    public static final int SITUACAOCARGA = 10;
    public static final int PODER = 11;
    public static final int CODBARRASMOD9 = 12;
    public static final int CODBARRASMOD14 = 13;
    public static final int TPENTREGA = 14;
    public static final int NOMEENTIDADE = 15;
    public static final int NOMERESPONSAVEL = 16;
    public static final int TELEFONERESPONSAVEL = 17;
    public static final int EMAILRESPONSAVEL = 18;
    /**
     * The getter and setter for index 19 sit at the end of the class, out of index order. Both
     * switches still route 19 to them, so moving or renaming them must keep those cases in step.
     */
    public static final int ESCOLHIDOPRE = 19;
    /**
     * Indexes 20 and 21 are view accessors that return row iterators. They have no setters and are
     * not handled by setAttrInvokeAccessor.
     */
    public static final int CADCONTINTERNOVIEW = 20;
    public static final int ENTIDADESVIEW = 21;

    /**This is the default constructor (do not remove).
     */
    public RemessasMCIViewRowImpl() {
    }

    /**Gets RemessasMCI entity object.
     * @return the RemessasMCI
     */
    public RemessasMCIImpl getRemessasMCI() {
        // Index 0 is the first entity behind this row. The imported RemessasMCIImpl is the negocio
        // entity class, and the cast fails if that entity is of another type.
        return (RemessasMCIImpl)getEntity(0);
    }

    /**Gets the attribute value for the calculated attribute CdEntidade.
     * @return the CdEntidade
     */
    public Integer getCdEntidade() {
        // CdEntidade, AnoExercicio, CdPeriodo and SituacaoCarga are boxed Integers. Unboxing one
        // into an int throws NullPointerException when the attribute holds null.
        return (Integer)getAttributeInternal(CDENTIDADE);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute CdEntidade.
     * @param value value to set the CdEntidade
     */
    public void setCdEntidade(Integer value) {
        setAttributeInternal(CDENTIDADE, value);
    }

    /**Gets the attribute value for the calculated attribute AnoExercicio.
     * @return the AnoExercicio
     */
    public Integer getAnoExercicio() {
        return (Integer)getAttributeInternal(ANOEXERCICIO);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute AnoExercicio.
     * @param value value to set the AnoExercicio
     */
    public void setAnoExercicio(Integer value) {
        setAttributeInternal(ANOEXERCICIO, value);
    }

    /**Gets the attribute value for the calculated attribute CdPeriodo.
     * @return the CdPeriodo
     */
    public Integer getCdPeriodo() {
        return (Integer)getAttributeInternal(CDPERIODO);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute CdPeriodo.
     * @param value value to set the CdPeriodo
     */
    public void setCdPeriodo(Integer value) {
        setAttributeInternal(CDPERIODO, value);
    }

    /**Gets the attribute value for the calculated attribute NomeRepresentante.
     * @return the NomeRepresentante
     */
    public String getNomeRepresentante() {
        return (String)getAttributeInternal(NOMEREPRESENTANTE);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute NomeRepresentante.
     * @param value value to set the NomeRepresentante
     */
    public void setNomeRepresentante(String value) {
        setAttributeInternal(NOMEREPRESENTANTE, value);
    }

    /**Gets the attribute value for the calculated attribute Ehencmandato.
     * @return the Ehencmandato
     */
    public String getEhencmandato() {
        return (String)getAttributeInternal(EHENCMANDATO);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Ehencmandato.
     * @param value value to set the Ehencmandato
     */
    public void setEhencmandato(String value) {
        setAttributeInternal(EHENCMANDATO, value);
    }

    /**Gets the attribute value for the calculated attribute Possuirpps.
     * @return the Possuirpps
     */
    public String getPossuirpps() {
        return (String)getAttributeInternal(POSSUIRPPS);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Possuirpps.
     * @param value value to set the Possuirpps
     */
    public void setPossuirpps(String value) {
        setAttributeInternal(POSSUIRPPS, value);
    }

    /**Gets the attribute value for the calculated attribute Formaorg.
     * @return the Formaorg
     */
    public String getFormaorg() {
        return (String)getAttributeInternal(FORMAORG);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Formaorg.
     * @param value value to set the Formaorg
     */
    public void setFormaorg(String value) {
        setAttributeInternal(FORMAORG, value);
    }

    /**Gets the attribute value for the calculated attribute DtGravacao.
     * @return the DtGravacao
     */
    public Date getDtGravacao() {
        // The cast needs a java.sql.Date. A plain java.util.Date, such as new java.util.Date(),
        // throws ClassCastException even though java.sql.Date extends it.
        return (Date)getAttributeInternal(DTGRAVACAO);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute DtGravacao.
     * @param value value to set the DtGravacao
     */
    public void setDtGravacao(Date value) {
        setAttributeInternal(DTGRAVACAO, value);
    }

    /**Gets the attribute value for the calculated attribute CodBarras.
     * @return the CodBarras
     */
    public String getCodBarras() {
        return (String)getAttributeInternal(CODBARRAS);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute CodBarras.
     * @param value value to set the CodBarras
     */
    public void setCodBarras(String value) {
        setAttributeInternal(CODBARRAS, value);
    }

    /**Gets the attribute value for the calculated attribute VersaoMci.
     * @return the VersaoMci
     */
    public String getVersaoMci() {
        return (String)getAttributeInternal(VERSAOMCI);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute VersaoMci.
     * @param value value to set the VersaoMci
     */
    public void setVersaoMci(String value) {
        setAttributeInternal(VERSAOMCI, value);
    }

    /**Gets the attribute value for the calculated attribute SituacaoCarga.
     * @return the SituacaoCarga
     */
    public Integer getSituacaoCarga() {
        // Reading this into an int unboxes it, so a row with no SituacaoCarga value throws
        // NullPointerException.
        return (Integer)getAttributeInternal(SITUACAOCARGA);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute SituacaoCarga.
     * @param value value to set the SituacaoCarga
     */
    public void setSituacaoCarga(Integer value) {
        setAttributeInternal(SITUACAOCARGA, value);
    }

    /**Gets the attribute value for the calculated attribute Poder.
     * @return the Poder
     */
    public String getPoder() {
        return (String)getAttributeInternal(PODER);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Poder.
     * @param value value to set the Poder
     */
    public void setPoder(String value) {
        setAttributeInternal(PODER, value);
    }

    /**Gets the attribute value for the calculated attribute CodBarrasmod9.
     * @return the CodBarrasmod9
     */
    public String getCodBarrasmod9() {
        return (String)getAttributeInternal(CODBARRASMOD9);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute CodBarrasmod9.
     * @param value value to set the CodBarrasmod9
     */
    public void setCodBarrasmod9(String value) {
        setAttributeInternal(CODBARRASMOD9, value);
    }

    /**Gets the attribute value for the calculated attribute CodBarrasmod14.
     * @return the CodBarrasmod14
     */
    public String getCodBarrasmod14() {
        return (String)getAttributeInternal(CODBARRASMOD14);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute CodBarrasmod14.
     * @param value value to set the CodBarrasmod14
     */
    public void setCodBarrasmod14(String value) {
        setAttributeInternal(CODBARRASMOD14, value);
    }

    /**Gets the attribute value for the calculated attribute Tpentrega.
     * @return the Tpentrega
     */
    public String getTpentrega() {
        return (String)getAttributeInternal(TPENTREGA);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute Tpentrega.
     * @param value value to set the Tpentrega
     */
    public void setTpentrega(String value) {
        setAttributeInternal(TPENTREGA, value);
    }

    /**Gets the attribute value for the calculated attribute NomeEntidade.
     * @return the NomeEntidade
     */
    public String getNomeEntidade() {
        return (String)getAttributeInternal(NOMEENTIDADE);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute NomeEntidade.
     * @param value value to set the NomeEntidade
     */
    public void setNomeEntidade(String value) {
        setAttributeInternal(NOMEENTIDADE, value);
    }

    /**Gets the attribute value for the calculated attribute NomeResponsavel.
     * @return the NomeResponsavel
     */
    public String getNomeResponsavel() {
        return (String)getAttributeInternal(NOMERESPONSAVEL);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute NomeResponsavel.
     * @param value value to set the NomeResponsavel
     */
    public void setNomeResponsavel(String value) {
        setAttributeInternal(NOMERESPONSAVEL, value);
    }

    /**Gets the attribute value for the calculated attribute TelefoneResponsavel.
     * @return the TelefoneResponsavel
     */
    public String getTelefoneResponsavel() {
        return (String)getAttributeInternal(TELEFONERESPONSAVEL);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute TelefoneResponsavel.
     * @param value value to set the TelefoneResponsavel
     */
    public void setTelefoneResponsavel(String value) {
        setAttributeInternal(TELEFONERESPONSAVEL, value);
    }

    /**Gets the attribute value for the calculated attribute EmailResponsavel.
     * @return the EmailResponsavel
     */
    public String getEmailResponsavel() {
        return (String)getAttributeInternal(EMAILRESPONSAVEL);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute EmailResponsavel.
     * @param value value to set the EmailResponsavel
     */
    public void setEmailResponsavel(String value) {
        setAttributeInternal(EMAILRESPONSAVEL, value);
    }

    /**Gets the view accessor <code>RowIterator</code> CadcontinternoView.
     */
    public RowIterator getCadcontinternoView() {
        // Returns the rows reached through the CadcontinternoView accessor. The iterator can be
        // empty, so callers should not assume a current row.
        return (RowIterator)getAttributeInternal(CADCONTINTERNOVIEW);
    }

    /**Gets the view accessor <code>RowIterator</code> EntidadesView.
     */
    public RowIterator getEntidadesView() {
        // Like CadcontinternoView, this yields a possibly empty iterator, not a single Entidades
        // row.
        return (RowIterator)getAttributeInternal(ENTIDADESVIEW);
    }

    /**getAttrInvokeAccessor: generated method. Do not modify.
     * @param index the index identifying the attribute
     * @param attrDef the attribute definition
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // All 22 indexes have a getter case, including 19, whose getter is defined at the end of
        // the class. Any other index goes to the superclass.
        switch (index) {
        case CDENTIDADE:
            return getCdEntidade();
        case ANOEXERCICIO:
            return getAnoExercicio();
        case CDPERIODO:
            return getCdPeriodo();
        case NOMEREPRESENTANTE:
            return getNomeRepresentante();
        case EHENCMANDATO:
            return getEhencmandato();
        case POSSUIRPPS:
            return getPossuirpps();
        case FORMAORG:
            return getFormaorg();
        case DTGRAVACAO:
            return getDtGravacao();
        case CODBARRAS:
            return getCodBarras();
        case VERSAOMCI:
            return getVersaoMci();
        case SITUACAOCARGA:
            return getSituacaoCarga();
        case PODER:
            return getPoder();
        case CODBARRASMOD9:
            return getCodBarrasmod9();
        case CODBARRASMOD14:
            return getCodBarrasmod14();
        case TPENTREGA:
            return getTpentrega();
        case NOMEENTIDADE:
            return getNomeEntidade();
        case NOMERESPONSAVEL:
            return getNomeResponsavel();
        case TELEFONERESPONSAVEL:
            return getTelefoneResponsavel();
        case EMAILRESPONSAVEL:
            return getEmailResponsavel();
        case ESCOLHIDOPRE:
            return getEscolhidoPre();
        case CADCONTINTERNOVIEW:
            return getCadcontinternoView();
        case ENTIDADESVIEW:
            return getEntidadesView();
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
        // Only indexes 0 to 19 have setter cases. Indexes 20 and 21, the row iterator accessors,
        // fall to the superclass.
        switch (index) {
        case CDENTIDADE:
            // setAttrInvokeAccessor hands the value over as an Object. A Long or BigDecimal given
            // for an Integer attribute fails this cast rather than being converted.
            setCdEntidade((Integer)value);
            return;
        case ANOEXERCICIO:
            setAnoExercicio((Integer)value);
            return;
        case CDPERIODO:
            setCdPeriodo((Integer)value);
            return;
        case NOMEREPRESENTANTE:
            setNomeRepresentante((String)value);
            return;
        case EHENCMANDATO:
            setEhencmandato((String)value);
            return;
        case POSSUIRPPS:
            setPossuirpps((String)value);
            return;
        case FORMAORG:
            setFormaorg((String)value);
            return;
        case DTGRAVACAO:
            // A java.util.Date that is not a java.sql.Date fails this cast, so callers must
            // convert first, for example new java.sql.Date(d.getTime()).
            setDtGravacao((Date)value);
            return;
        case CODBARRAS:
            setCodBarras((String)value);
            return;
        case VERSAOMCI:
            setVersaoMci((String)value);
            return;
        case SITUACAOCARGA:
            setSituacaoCarga((Integer)value);
            return;
        case PODER:
            setPoder((String)value);
            return;
        case CODBARRASMOD9:
            setCodBarrasmod9((String)value);
            return;
        case CODBARRASMOD14:
            setCodBarrasmod14((String)value);
            return;
        case TPENTREGA:
            setTpentrega((String)value);
            return;
        case NOMEENTIDADE:
            setNomeEntidade((String)value);
            return;
        case NOMERESPONSAVEL:
            setNomeResponsavel((String)value);
            return;
        case TELEFONERESPONSAVEL:
            setTelefoneResponsavel((String)value);
            return;
        case EMAILRESPONSAVEL:
            setEmailResponsavel((String)value);
            return;
        case ESCOLHIDOPRE:
            setEscolhidoPre((String)value);
            return;
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**Gets the attribute value for the calculated attribute EscolhidoPre.
     * @return the EscolhidoPre
     */
    public String getEscolhidoPre() {
        // This handles index 19. It stays reachable through getAttrInvokeAccessor and
        // setAttrInvokeAccessor even though it sits after them in the class.
        return (String)getAttributeInternal(ESCOLHIDOPRE);
    }

    /**Sets <code>value</code> as the attribute value for the calculated attribute EscolhidoPre.
     * @param value value to set the EscolhidoPre
     */
    public void setEscolhidoPre(String value) {
        setAttributeInternal(ESCOLHIDOPRE, value);
    }
}
