/*
 * JAXB-bound result of both reception operations, read and written by field access with codigo
 * serialized before mensagem.
 */
package br.gov.rs.tce.pcdi.ws.soap.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Resposta da recepcao: codigo 200 = recebido, senao mensagem diz o motivo. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "response", propOrder = { "codigo", "mensagem" })
public class Response {

    // Boxed Integer, so a reply without a code leaves null rather than 0.
    protected Integer codigo;
    protected String mensagem;

    public Integer getCodigo() {
        return codigo;
    }

    public void setCodigo(Integer value) {
        this.codigo = value;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String value) {
        this.mensagem = value;
    }
}
