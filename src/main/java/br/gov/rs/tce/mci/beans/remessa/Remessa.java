/*
 * Serializable bean that holds the working state of one submission: entity code, exercise year,
 * information period, sector, delivery and certificate types, barcodes and generation date. It
 * also keeps the previous entity, year, period and sector so a submission can be reimported. The
 * constructor fixes the delivery group to MCI, and only the class's private setter could change it
 * afterwards. getMesFinalInformacoes turns the stored period code into the last month that period
 * covers. Every other member is a plain accessor, so nothing here validates values against the
 * declared code constants.
 */
package br.gov.rs.tce.mci.beans.remessa;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class Remessa implements Serializable {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * @uml.property  name="_cdEntidade"
     */
    private Integer _cdEntidade;
    /**
     * Default delivery group that every new instance receives in the constructor.
     */
    public static final int MCI = 6;

    /**
     * Single-letter codes for the delivery period and certificate kind; the setters accept any
     * string, so these values are not enforced here.
     */
    public static final String QUADRIMESTRAL = "Q";
    public static final String SEMESTRAL = "S";
    public static final String CERTIFICADO_DEFAULT = "D";
    public static final String CERTIFICADO_PROPRIO = "P";

    private String _tipoCertificado;
    /**
     * An int with no public setter; it stays at MCI (6) unless code inside this class changes it.
     */
    private int _grupoEntrega;
    private String _tipoEnvioRemessa;
    /**
     * @uml.property  name="_tipoEntrega"
     */
    private String _tipoEntrega;
    private String _telaAtualJust;
    /**
     * @uml.property  name="_anoExercicio"
     */
    private int _anoExercicio;
    /**
     * @uml.property  name="_periodoInformacoes"
     */
    private int _periodoInformacoes;
    /**
     * @uml.property  name="_tipoSetor"
     */
    private String _tipoSetor;
    private String _cnpjEntidade;


    static final Log log = LogFactory.getLog(Remessa.class);


    /**
     * Fixes the delivery group at construction; every other field keeps its Java default (null or
     * 0) until a setter runs.
     */
    public Remessa() {
        super();
        _grupoEntrega = MCI;
    }

    Set listaJustificativas = new HashSet();

    private String _percentual;

    private String _ehEncMandato;

    private String _nomeRepresentante;


    /**
     * Barcode strings are stored as given; no format check happens in this class.
     */
    private String _codBarrasMCI;

    private String _codBarrasOriginalPAD;

    private Date _dataGeracao;


/* Utilizo esses atributos para reimportar a remessa :*/
    private Integer _cdEntidadeAnterior;

    private int _anoAnterior;

    private int _periodoAnterior;

    private String _setorGovAnterior;
    
    /**
     * Atributo usado para determinar se a operação na remessa e:
     * 1 para inclusão
     * 2 para substituição.
     * 3 para substituição de Expurgados. 
     */
    private int _tipoOperacao ;
    

    
    
    public String getCodBarrasMCI() {
        return _codBarrasMCI;
    }

    public void setCodBarrasMCI(String _codBarrasMCI) {
        this._codBarrasMCI = _codBarrasMCI;
    }


    public String getCodBarrasOriginalPAD() {
        return _codBarrasOriginalPAD;
    }

    public void setCodBarrasOriginalPAD(String _codBarrasOriginalPAD) {
        this._codBarrasOriginalPAD = _codBarrasOriginalPAD;
    }


    public void setAnoExercicio(int anoExercicio) {
        _anoExercicio = anoExercicio;
    }

    public void setPeriodoInformacoes(int periodoInformacoes) {
        _periodoInformacoes = periodoInformacoes;
    }

    public int getPeriodoInformacoes() {
        return _periodoInformacoes;
    }

    public String getTipoSetor() {
        return _tipoSetor;
    }

    public void setTipoSetor(String tipoSetor) {
        _tipoSetor = tipoSetor;
    }

    public String getTelaAtualJust() {
        return _telaAtualJust;
    }

    public void setTelaAtualJust(String telaAtualJust) {
        _telaAtualJust = telaAtualJust;
    }

    public void setCnpjEntidade(String cnpjEntidade) {
        _cnpjEntidade = cnpjEntidade;
    }

    public String getCnpjEntidade() {
        return _cnpjEntidade;
    }


    public void setTipoEntrega(String tipoEntrega) {
        _tipoEntrega = tipoEntrega;
    }

    public String getTipoEntrega() {
        return _tipoEntrega;
    }

    /**
     * Returns an Integer, so it is null until setCdEntidade is called with a value.
     */
    public Integer getCdEntidade() {
        return _cdEntidade;
    }

    public int getAnoExercicio() {
        return _anoExercicio;
    }


    public void setCdEntidade(Integer _cdEntidade) {
        this._cdEntidade = _cdEntidade;
    }


    public void setTipoEnvioRemessa(String tipoEnvioRemessa) {
        _tipoEnvioRemessa = tipoEnvioRemessa;
    }

    public String getTipoEnvioRemessa() {
        return _tipoEnvioRemessa;
    }


    public int getGrupoEntrega() {
        return _grupoEntrega;
    }

    /**
     * Private, so callers outside the class cannot move an instance out of the MCI group.
     */
    private void setGrupoEntrega(int pGrupoEntrega) {
        _grupoEntrega = pGrupoEntrega;
    }

    public String getNomeRepresentante() {
        return _nomeRepresentante;
    }

    public void setNomeRepresentante(String _nomeRepresentante) {
        this._nomeRepresentante = _nomeRepresentante;
    }

    public String getPercentual() {
        return _percentual;
    }

    public void setPercentual(String _percentual) {
        this._percentual = _percentual;
    }


    public String getEhEncMandato() {
        return _ehEncMandato;
    }

    public void setEhEncMandato(String _ehEncMandato) {
        this._ehEncMandato = _ehEncMandato;
    }

    public String getTipoCertificado() {
        return _tipoCertificado;
    }
    
    public void setTipoCertificado(String _tipoCertificado) {
        this._tipoCertificado = _tipoCertificado;
    }


    /**
     * Maps the period code to the last month of that period. Codes 1, 2 and 3 end in months 4, 8
     * and 12, which are spans of four months; codes 4 and 5 end in months 6 and 12, which are
     * spans of six months. For example, period 2 returns 8.
     */
    public int getMesFinalInformacoes() {
        final int janeiro = 1;
        final int fevereiro = 2;
        final int marco = 3;
        final int abril = 4;
        final int maio = 5;
        final int junho = 6;
        final int julho = 7;
        final int agosto = 8;
        final int setembro = 9;
        final int outubro = 10;
        final int novembro = 11;
        final int dezembro = 12;
        
        // Zero is not a valid month, so a caller can use it to detect an unknown period code.
        final int erro = 0;
        
        // Each case returns directly, so no case falls through to the next.
        switch (this.getPeriodoInformacoes()) {
            case 1:
                return abril;

            case 2:
                return agosto;

            case 3:
                return dezembro;
                
            case 4:
                return junho;
                
            case 5:
                return dezembro;


        }
        // Reached for any unmapped code, including the default 0 left when setPeriodoInformacoes
        // was never called.
        return erro;
    }

    public Date getDataGeracao() {
        return _dataGeracao;
    }

    public void setDataGeracao(Date _dataGeracao) {
        this._dataGeracao = _dataGeracao;
    }

    public Integer getCdEntidadeAnterior() {
        return _cdEntidadeAnterior;
    }

    public void setCdEntidadeAnterior(Integer _cdEntidadeAnterior) {
        this._cdEntidadeAnterior = _cdEntidadeAnterior;
    }

    public int getAnoAnterior() {
        return _anoAnterior;
    }

    public void setAnoAnterior(int _anoAnterior) {
        this._anoAnterior = _anoAnterior;
    }

    public int getPeriodoAnterior() {
        return _periodoAnterior;
    }

    public void setPeriodoAnterior(int _periodoAnterior) {
        this._periodoAnterior = _periodoAnterior;
    }

    public String getSetorGovAnterior() {
        return _setorGovAnterior;
    }

    public void setSetorGovAnterior(String _setorGovAnterior) {
        this._setorGovAnterior = _setorGovAnterior;
    }

    public void setTipoOperacao(int tipoOperacao) {
        _tipoOperacao = tipoOperacao;
    }

    public int getTipoOperacao() {
        return _tipoOperacao;
    }
}
