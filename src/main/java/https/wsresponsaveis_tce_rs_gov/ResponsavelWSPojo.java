/*
 * JAXB-bound responsible for a period, one element of the ResponsaveisWSPojo list, carrying
 * contact data beyond the current-responsible record; fields are bound in the order cpf, nome,
 * cargo, telefone, email, vinculo.
 */
package https.wsresponsaveis_tce_rs_gov;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/** Responsavel de uma entidade num periodo; vinculo 7 = responsavel pelo controle interno. */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "responsavelWSPojo", propOrder = { "cpf", "nome", "cargo", "telefone", "email", "vinculo" })
public class ResponsavelWSPojo {

    // Numeric, so leading zeros of the CPF are dropped.
    protected Long cpf;
    protected String nome;
    protected String cargo;
    // Telephone and email are kept as received, with no format checked here.
    protected String telefone;
    protected String email;
    // Boxed Long, so comparing it with 7 needs equals or a null check before unboxing.
    protected Long vinculo;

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

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String value) {
        this.telefone = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public Long getVinculo() {
        return vinculo;
    }

    public void setVinculo(Long value) {
        this.vinculo = value;
    }
}
