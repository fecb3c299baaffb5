/*
 * JAXB-bound entity record returned by buscarDadosEntidade, bound by field access in the order
 * cgc, escolhidoPre, responsavel.
 */
package https.wsresponsaveis_tce_rs_gov;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Dados de uma entidade: CNPJ, escolha do PRE e responsavel atual (null se nao houver). */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "entidadeWSPojo", propOrder = { "cgc", "escolhidoPre", "responsavel" })
public class EntidadeWSPojo {

    // Boxed Long, so a missing CNPJ arrives as null and unboxing it without a check throws
    // NullPointerException.
    protected Long cgc;
    protected String escolhidoPre;
    protected ResponsavelAtualWSPojo responsavel;

    public Long getCgc() {
        return cgc;
    }

    public void setCgc(Long value) {
        this.cgc = value;
    }

    public String getEscolhidoPre() {
        return escolhidoPre;
    }

    public void setEscolhidoPre(String value) {
        this.escolhidoPre = value;
    }

    public ResponsavelAtualWSPojo getResponsavel() {
        return responsavel;
    }

    public void setResponsavel(ResponsavelAtualWSPojo value) {
        this.responsavel = value;
    }
}
