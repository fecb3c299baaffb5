package br.gov.rs.tce.mci.modelo.servico.negocio;

import br.gov.rs.tce.adf.modelo.negocio.TCEEntityImpl;

import java.sql.Date;

import oracle.jbo.Key;
import oracle.jbo.RowIterator;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;

// ---------------------------------------------------------------------
// ---    Arquivo gerado pelo Oracle ADF Business Components Design Time.
// ---    Atributos definidos customizados. Não apagar estes comentários
// ---------------------------------------------------------------------
public class RemessasMCIImpl extends TCEEntityImpl {
    /**
     * These indexes are the attribute positions used by getAttributeInternal, setAttributeInternal
     * and the two accessor switches below. Renumbering one without changing the entity definition
     * makes it read or write the wrong attribute.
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
    public static final int ESCOLHIDOPRE = 19;
    public static final int CADCONTINTERNO = 20;
    public static final int ENTIDADES = 21;

    /**
     * This field is shared by all instances. It is filled on the first call to getDefinitionObject
     * and then kept for the life of the class.
     */
    private static EntityDefImpl mDefinitionObject;

    /**
     * Este é o construtor padrão do objeto, otherwise known as default constructor.
     */
    public RemessasMCIImpl() {
        super();
    }

    /**
     * Obtém o entity definition object. Este é um meio para obter acesso rápido
     * a objetos, métodos setter, e atributos.
     * @return Entity definition object.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        // Because the method is synchronized, concurrent first calls run the lookup one at a time.
        // No caller sees the field before it is assigned.
        if (mDefinitionObject == null) {
            // This string must match the entity definition's full name exactly. Renaming the
            // package or the entity without updating it breaks the lookup.
            mDefinitionObject = 
                    EntityDefImpl.findDefObject("br.gov.rs.tce.mci.modelo.servico.negocio.RemessasMCI");
        }
        return mDefinitionObject;
    }


    /**
     * Obtém o atributo CDENTIDADE.
     * @return o valor do atributo
     */
    public Integer getCdEntidade() {
        // A null stored value passes through the cast unchanged. A stored value of another type
        // throws ClassCastException here, and the same holds for every getter below.
        return (Integer)getAttributeInternal(CDENTIDADE);
    }

    /**
     * Obtém o atributo ANOEXERCICIO.
     * @return o valor do atributo
     */
    public Integer getAnoExercicio() {
        return (Integer)getAttributeInternal(ANOEXERCICIO);
    }

    /**
     * Obtém o atributo CDPERIODO.
     * @return o valor do atributo
     */
    public Integer getCdPeriodo() {
        return (Integer)getAttributeInternal(CDPERIODO);
    }

    /**
     * Obtém o atributo NOMEREPRESENTANTE.
     * @return o valor do atributo
     */
    public String getNomeRepresentante() {
        return (String)getAttributeInternal(NOMEREPRESENTANTE);
    }

    /**
     * Obtém o atributo EHENCMANDATO.
     * @return o valor do atributo
     */
    public String getEhencmandato() {
        return (String)getAttributeInternal(EHENCMANDATO);
    }

    /**
     * Obtém o atributo POSSUIRPPS.
     * @return o valor do atributo
     */
    public String getPossuirpps() {
        return (String)getAttributeInternal(POSSUIRPPS);
    }

    /**
     * Obtém o atributo FORMAORG.
     * @return o valor do atributo
     */
    public String getFormaorg() {
        return (String)getAttributeInternal(FORMAORG);
    }

    /**
     * Obtém o atributo DTGRAVACAO.
     * @return o valor do atributo
     */
    public Date getDtGravacao() {
        // This attribute is java.sql.Date, not java.util.Date. A plain java.util.Date written
        // through setAttrInvokeAccessor fails at the cast.
        return (Date)getAttributeInternal(DTGRAVACAO);
    }

    /**
     * Obtém o atributo CODBARRAS.
     * @return o valor do atributo
     */
    public String getCodBarras() {
        return (String)getAttributeInternal(CODBARRAS);
    }

    /**
     * Obtém o atributo VERSAOMCI.
     * @return o valor do atributo
     */
    public String getVersaoMci() {
        return (String)getAttributeInternal(VERSAOMCI);
    }

    /**
     * Obtém o atributo SITUACAOCARGA.
     * @return o valor do atributo
     */
    public Integer getSituacaoCarga() {
        return (Integer)getAttributeInternal(SITUACAOCARGA);
    }

    /**
     * Obtém o atributo PODER.
     * @return o valor do atributo
     */
    public String getPoder() {
        return (String)getAttributeInternal(PODER);
    }

    /**
     * Obtém o atributo CODBARRASMOD9.
     * @return o valor do atributo
     */
    public String getCodBarrasmod9() {
        return (String)getAttributeInternal(CODBARRASMOD9);
    }

    /**
     * Obtém o atributo CODBARRASMOD14.
     * @return o valor do atributo
     */
    public String getCodBarrasmod14() {
        return (String)getAttributeInternal(CODBARRASMOD14);
    }


    /**
     * Obtém o valor do atributo EntityDef pelo Index
     * @param index indice do atributo
     * @return o valor do atributo
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        // Each case must call the getter for its own index constant. Any index not listed is
        // passed to the superclass.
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
        case CADCONTINTERNO:
            return getCadcontinterno();
        // CADCONTINTERNO and ENTIDADES return row iterators rather than single values, so callers
        // receive a set of related rows.
        case ENTIDADES:
            return getEntidades();
        default:
            return super.getAttrInvokeAccessor(index, attrDef);
        }
    }

    /**
     * Define o atributo valor no EntityDef usando o index do attributo.
     * @param index indice do atributo
     * @param value valor para o atributo
     */
    @Override
    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        // Each cast uses the type of the matching setter, so a value of the wrong type raises
        // ClassCastException before anything is stored.
        switch (index) {
        case CDENTIDADE:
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
        // CADCONTINTERNO, ENTIDADES and any unknown index reach this branch, because this class
        // declares no setter for them.
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**
     * Define o atributo CDENTIDADE.
     * @param value valor para o atributo CDENTIDADE
     */
    public void setCdEntidade(Integer value) {
        setAttributeInternal(CDENTIDADE, value);
    }

    /**
     * Define o atributo ANOEXERCICIO.
     * @param value valor para o atributo ANOEXERCICIO
     */
    public void setAnoExercicio(Integer value) {
        setAttributeInternal(ANOEXERCICIO, value);
    }

    /**
     * Define o atributo CDPERIODO.
     * @param value valor para o atributo CDPERIODO
     */
    public void setCdPeriodo(Integer value) {
        setAttributeInternal(CDPERIODO, value);
    }

    /**
     * Define o atributo NOMEREPRESENTANTE.
     * @param value valor para o atributo NOMEREPRESENTANTE
     */
    public void setNomeRepresentante(String value) {
        setAttributeInternal(NOMEREPRESENTANTE, value);
    }

    /**
     * Define o atributo EHENCMANDATO.
     * @param value valor para o atributo EHENCMANDATO
     */
    public void setEhencmandato(String value) {
        setAttributeInternal(EHENCMANDATO, value);
    }

    /**
     * Define o atributo POSSUIRPPS.
     * @param value valor para o atributo POSSUIRPPS
     */
    public void setPossuirpps(String value) {
        setAttributeInternal(POSSUIRPPS, value);
    }

    /**
     * Define o atributo FORMAORG.
     * @param value valor para o atributo FORMAORG
     */
    public void setFormaorg(String value) {
        setAttributeInternal(FORMAORG, value);
    }

    /**
     * Define o atributo DTGRAVACAO.
     * @param value valor para o atributo DTGRAVACAO
     */
    public void setDtGravacao(Date value) {
        setAttributeInternal(DTGRAVACAO, value);
    }

    /**
     * Define o atributo CODBARRAS.
     * @param value valor para o atributo CODBARRAS
     */
    public void setCodBarras(String value) {
        setAttributeInternal(CODBARRAS, value);
    }

    /**
     * Define o atributo VERSAOMCI.
     * @param value valor para o atributo VERSAOMCI
     */
    public void setVersaoMci(String value) {
        setAttributeInternal(VERSAOMCI, value);
    }

    /**
     * Define o atributo SITUACAOCARGA.
     * @param value valor para o atributo SITUACAOCARGA
     */
    public void setSituacaoCarga(Integer value) {
        setAttributeInternal(SITUACAOCARGA, value);
    }

    /**
     * Define o atributo PODER.
     * @param value valor para o atributo PODER
     */
    public void setPoder(String value) {
        setAttributeInternal(PODER, value);
    }

    /**
     * Define o atributo CODBARRASMOD9.
     * @param value valor para o atributo CODBARRASMOD9
     */
    public void setCodBarrasmod9(String value) {
        setAttributeInternal(CODBARRASMOD9, value);
    }

    /**
     * Define o atributo CODBARRASMOD14.
     * @param value valor para o atributo CODBARRASMOD14
     */
    public void setCodBarrasmod14(String value) {
        setAttributeInternal(CODBARRASMOD14, value);
    }

    // Atributos customizados a serem adicionados

    /**
     * Obtem o tipo de entrega.
     * @return tipo da entrega
     */
    public String getTpentrega() {
        // The hand-written accessors from here on use the same index constants as the generated
        // ones. They follow the same numbering rule.
        return (String) getAttributeInternal(TPENTREGA);
    }

    /**
     * Define o tipo de entrega.
     * @param value - tipo de entrega
     */
    public void setTpentrega(String value) {
        setAttributeInternal(TPENTREGA, value);
    }

    /**
     * Obtem o nome da entidade.
     * @return Nome da entidade
     */
    public String getNomeEntidade() {
        return (String) getAttributeInternal(NOMEENTIDADE);
    }

    /**
     * Define o nome da entidade
     * @param value - nome da entidade
     */
    public void setNomeEntidade(String value) {
        setAttributeInternal(NOMEENTIDADE, value);
    }

    /**
     * Obtem o nome do responsavel
     * @return nome do responsavel
     */
    public String getNomeResponsavel() {
        return (String) getAttributeInternal(NOMERESPONSAVEL);
    }
    
    public String getTelefoneResponsavel() {
        return (String) getAttributeInternal(TELEFONERESPONSAVEL);
    }

    public String getEmailResponsavel() {
        return (String) getAttributeInternal(EMAILRESPONSAVEL);
    }
    
    /**
     * Define o nome do responsavel
     * @param value - nome do responsavel
     */
    public void setNomeResponsavel(String value) {
        setAttributeInternal(NOMERESPONSAVEL, value);
    }

    public void setTelefoneResponsavel(String value) {
        setAttributeInternal(TELEFONERESPONSAVEL, value);
    }

    public void setEmailResponsavel(String value) {
        setAttributeInternal(EMAILRESPONSAVEL, value);
    }
    
    /**
     * Obtem se a remessa foi escolhida para PRE
     * @return se a remessa foi escolhida para PRE
     */
    public String getEscolhidoPre() {
        return (String) getAttributeInternal(ESCOLHIDOPRE);
    }

    /**
     * Define se a remessa foi escolhida para PRE
     * @param value - se a remessa foi escolhida para PRE
     */
    public void setEscolhidoPre(String value) {
        setAttributeInternal(ESCOLHIDOPRE, value);
    }

    /**
     * This attribute and ENTIDADES have no setter in this class. Writes by index fall through to
     * the superclass.
     */
    public RowIterator getCadcontinterno(){
        return (RowIterator)getAttributeInternal(CADCONTINTERNO);
    }
    
    public RowIterator getEntidades(){
        return (RowIterator)getAttributeInternal(ENTIDADES);
    }
    
    /**
     * Cria a chave primária
     * */
    public static Key createPrimaryKey(Integer cdEntidade) {
        // The key holds only CDENTIDADE. A Key's values must follow the order of the entity's key
        // attributes, so adding a key attribute means changing this array and the parameters.
        return new Key(new Object[]{cdEntidade});
    }
}
