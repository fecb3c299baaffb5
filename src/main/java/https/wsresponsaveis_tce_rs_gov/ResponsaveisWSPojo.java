/*
 * JAXB wrapper holding the responsibles returned by the search operations, filled by field access;
 * the getter returns the live list, not a copy.
 */
package https.wsresponsaveis_tce_rs_gov;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Lista de responsaveis; getResponsavel nunca retorna null. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "responsaveisWSPojo", propOrder = { "responsavel" })
public class ResponsaveisWSPojo {

    protected List<ResponsavelWSPojo> responsavel;

    public List<ResponsavelWSPojo> getResponsavel() {
        // A reply with no elements leaves the field null, so the list is created here on first
        // access.
        if (responsavel == null) {
            responsavel = new ArrayList<ResponsavelWSPojo>();
        }
        return this.responsavel;
    }
}
