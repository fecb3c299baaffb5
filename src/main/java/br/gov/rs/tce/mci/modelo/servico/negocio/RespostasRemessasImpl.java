package br.gov.rs.tce.mci.modelo.servico.negocio;

import br.gov.rs.tce.adf.modelo.negocio.TCEEntityImpl;

import java.math.BigDecimal;

import oracle.jbo.Key;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityDefImpl;

// ---------------------------------------------------------------------
// ---    Arquivo gerado pelo Oracle ADF Business Components Design Time.
// ---    Atributos definidos customizados. Não apagar estes comentários
// ---------------------------------------------------------------------
public class RespostasRemessasImpl extends TCEEntityImpl {
    /**
     * These indexes must match the attribute positions in the entity definition. Here CDENTIDADE
     * is at 1, while RemessasMCIImpl places it at 0.
     */
    public static final int CDPERGUNTA = 0;
    public static final int CDENTIDADE = 1;
    public static final int RESPOSTA = 2;
    public static final int RESPOSTAEXT = 3;
    public static final int PERGUNTAS = 4;

    private static EntityDefImpl mDefinitionObject;

    /**
     * Este é o construtor padrão do objeto, otherwise known as default constructor.
     */
    public RespostasRemessasImpl() {
        super();
    }

    /**
     * Obtém o entity definition object. Este é um meio para obter acesso rápido
     * a objetos, métodos setter, e atributos.
     * @return Entity definition object.
     */
    public static synchronized EntityDefImpl getDefinitionObject() {
        if (mDefinitionObject == null) {
            // The definition is looked up once by its full entity name and then cached. The string
            // must match the definition's name exactly.
            mDefinitionObject = 
                    EntityDefImpl.findDefObject("br.gov.rs.tce.mci.modelo.servico.negocio.RespostasRemessas");
        }
        return mDefinitionObject;
    }


    /**
     * Obtém o atributo CDPERGUNTA.
     * @return o valor do atributo
     */
    public String getCdPergunta() {
        return (String)getAttributeInternal(CDPERGUNTA);
    }

    /**
     * Obtém o atributo RESPOSTA.
     * @return o valor do atributo
     */
    public String getResposta() {
        return (String)getAttributeInternal(RESPOSTA);
    }

    /**
     * Obtém o atributo RESPOSTAEXT.
     * @return o valor do atributo
     */
    public String getRespostaExt() {
        return (String)getAttributeInternal(RESPOSTAEXT);
    }


    /**
     * Obtém o valor do atributo EntityDef pelo Index
     * @param index indice do atributo
     * @return o valor do atributo
     */
    @Override
    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        switch (index) {
        case CDPERGUNTA:
            return getCdPergunta();
        case CDENTIDADE:
            // In this entity CDENTIDADE is a BigDecimal, both in its accessors and in
            // createPrimaryKey.
            return getCdEntidade();
        case RESPOSTA:
            return getResposta();
        case RESPOSTAEXT:
            return getRespostaExt();
        case PERGUNTAS:
            return getPerguntas();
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
        switch (index) {
        case CDPERGUNTA:
            setCdPergunta((String)value);
            return;
        case CDENTIDADE:
            setCdEntidade((BigDecimal)value);
            return;
        case RESPOSTA:
            setResposta((String)value);
            return;
        case RESPOSTAEXT:
            setRespostaExt((String)value);
            return;
        // Indexes without a case here, PERGUNTAS included, are handled by the superclass.
        default:
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
    }

    /**
     * Define o atributo CDPERGUNTA.
     * @param value valor para o atributo CDPERGUNTA
     */
    public void setCdPergunta(String value) {
        setAttributeInternal(CDPERGUNTA, value);
    }

    /**
     * Define o atributo RESPOSTA.
     * @param value valor para o atributo RESPOSTA
     */
    public void setResposta(String value) {
        setAttributeInternal(RESPOSTA, value);
    }

    /**
     * Define o atributo RESPOSTAEXT.
     * @param value valor para o atributo RESPOSTAEXT
     */
    public void setRespostaExt(String value) {
        setAttributeInternal(RESPOSTAEXT, value);
    }

    // Atributos customizados a serem adicionados
    public PerguntasImpl getPerguntas() {
        // The cast fails with ClassCastException if the stored value is not a PerguntasImpl.
        return (PerguntasImpl) getAttributeInternal(PERGUNTAS);
    }

    public void setPerguntas(PerguntasImpl value) {
        setAttributeInternal(PERGUNTAS, value);
    }

    public BigDecimal getCdEntidade() {
        return (BigDecimal) getAttributeInternal(CDENTIDADE);
    }

    public void setCdEntidade(BigDecimal value) {
        setAttributeInternal(CDENTIDADE, value);
    }

    /**
     * Cria a chave primária
     * */
    public static Key createPrimaryKey(String cdPergunta, BigDecimal cdEntidade) {
        // This is a composite key ordered CDPERGUNTA, then CDENTIDADE, following the entity's key
        // attribute order. Swapping the arguments produces a different key.
        return new Key(new Object[]{cdPergunta, cdEntidade});
    }
}
