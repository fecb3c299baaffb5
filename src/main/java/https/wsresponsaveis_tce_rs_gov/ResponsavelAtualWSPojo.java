/*
 * JAXB-bound current responsible nested in EntidadeWSPojo, with fields written in the order cpf,
 * nome, cargo and no checks in the setters.
 */
package https.wsresponsaveis_tce_rs_gov;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Responsavel (representante) atual de uma entidade. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "responsavelAtualWSPojo", propOrder = { "cpf", "nome", "cargo" })
public class ResponsavelAtualWSPojo {

    // Kept as a Long, so a CPF's leading zeros are lost and the number may have fewer than 11
    // digits.
    protected Long cpf;
    protected String nome;
    protected String cargo;

    public Long getCpf() {
        return cpf;
    }

    public void setCpf(Long value) {
        this.cpf = value;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String value) {
        this.nome = value;
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String value) {
        this.cargo = value;
    }
}
