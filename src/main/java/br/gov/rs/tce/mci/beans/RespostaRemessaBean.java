package br.gov.rs.tce.mci.beans;

import java.io.Serializable;

/**
 * Resposta de uma pergunta da remessa (MCI_RESPOSTAS_REMESSAS): respostaExt e o texto gravado
 * ("0101...") ou, na tela, o HashMap "1".."n" -> Boolean (RespostaBinarioUtil).
 */
public class RespostaRemessaBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cdPergunta;
    private Object respostaExt;

    public String getCdPergunta() {
        return cdPergunta;
    }

    public void setCdPergunta(String cdPergunta) {
        this.cdPergunta = cdPergunta;
    }

    public Object getRespostaExt() {
        return respostaExt;
    }

    public void setRespostaExt(Object respostaExt) {
        this.respostaExt = respostaExt;
    }
}
