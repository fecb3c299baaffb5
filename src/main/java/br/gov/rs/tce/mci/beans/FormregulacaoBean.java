/*
 * Mutable bean for an entity's regulation form, identified by a BigDecimal entity code. It holds
 * three boolean flags and five text fields. The flags start as false and the text fields as ""
 * rather than null, so the getters of a new bean return those defaults. The entity code stays null
 * unless it is given to the constructor or to the setter.
 */
package br.gov.rs.tce.mci.beans;

import java.math.BigDecimal;

public class FormregulacaoBean {

    private BigDecimal cdEntidade;

    private boolean formreg = false;

    private boolean formded = false;

    private boolean formoutros = false;

    /**
     * The text fields start empty, and a setter can still replace them with null.
     */
    private String formdedconc = "";

    private String possuiri = "";

    private String formoutrosespec = "";

    private String lei = "";

    private String norma = "";

    public FormregulacaoBean() {
    }

    /**
     * Only the entity code is set here; all other fields keep their defaults.
     */
    public FormregulacaoBean(BigDecimal cdEntidade) {
        this.cdEntidade = cdEntidade;
    }

    public BigDecimal getCdEntidade() {
        return cdEntidade;
    }

    public void setCdEntidade(BigDecimal cdEntidade) {
        this.cdEntidade = cdEntidade;
    }

    public boolean isFormreg() {
        return formreg;
    }

    public void setFormreg(boolean formreg) {
        this.formreg = formreg;
    }

    public boolean isFormded() {
        return formded;
    }

    public void setFormded(boolean formded) {
        this.formded = formded;
    }

    public boolean isFormoutros() {
        return formoutros;
    }

    public void setFormoutros(boolean formoutros) {
        this.formoutros = formoutros;
    }

    public String getFormdedconc() {
        return formdedconc;
    }

    public void setFormdedconc(String formdedconc) {
        this.formdedconc = formdedconc;
    }

    public String getPossuiri() {
        return possuiri;
    }

    public void setPossuiri(String possuiri) {
        this.possuiri = possuiri;
    }

    public String getFormoutrosespec() {
        return formoutrosespec;
    }

    public void setFormoutrosespec(String formoutrosespec) {
        this.formoutrosespec = formoutrosespec;
    }

    public String getLei() {
        return lei;
    }

    public void setLei(String lei) {
        this.lei = lei;
    }

    public String getNorma() {
        return norma;
    }

    public void setNorma(String norma) {
        this.norma = norma;
    }
}
