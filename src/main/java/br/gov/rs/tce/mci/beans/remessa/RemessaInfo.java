/*
 * Serializable carrier of a signed submission: entity code, barcodes, signature XML, certificate
 * chain, year, period and related codes. calculaDigestRemessa requires four fields to be non-null,
 * joins year, entity code, signature XML and chain as text, and hashes the result through
 * AssinaturaDigitalControle. digestRemessaValido recomputes that hash from the current fields and
 * compares it byte by byte with the stored digest. The digest moves as Base64 text through
 * getDigestRemessa and setDigestRemessa, so it can be saved and restored before validation.
 */
package br.gov.rs.tce.mci.beans.remessa;

import br.gov.rs.tce.mci.modelo.seguranca.AssinaturaDigitalControle;
import br.gov.rs.tce.mci.util.Base64Utils;

import java.io.Serializable;
import java.util.Date;

public class RemessaInfo implements Serializable {
    
   //Dados da remessa    
   private Integer _codigoEntidade;
   
   private String _codBarrasMCI;
   
   private String _codBarrasModelo9;
   
   private String _codBarrasModelo14;
   
   private String _assinaturaXml;

   private String _cadeiaCertificado;
   
   /**
    * Package-private digest bytes; null until calculaDigestRemessa or setDigestRemessa assigns
    * them.
    */
   byte [] _digestRemessa;
   
   private Integer _anoExercicio;
   
   private String _tipoOrgao;
   
   private Date _dataGeracao;
   
   private String _tipoEntrega;
   
   String _versao;
   
   private int _codPeriodo;
   
   private String _tipoCertificado;
   
   /**
    * Held as a String here, while Remessa keeps its delivery group as an int.
    */
   private String _grupoEntrega;
   
   private String _poder;

    public String getCodBarrasMCI() {
        return _codBarrasMCI;
    }

    public void setCodBarrasMCI(String codBarrasMCI) {
        this._codBarrasMCI = codBarrasMCI;
    }

    public String getCodBarrasModelo9() {
        return _codBarrasModelo9;
    }

    public void setCodBarrasModelo9(String codBarrasModelo9) {
        this._codBarrasModelo9 = codBarrasModelo9;
    }

    public String getCodBarrasModelo14() {
        return _codBarrasModelo14;
    }

    public void setCodBarrasModelo14(String codBarrasModelo14) {
        this._codBarrasModelo14 = codBarrasModelo14;
    }

    public String getAssinaturaXml() {
        return _assinaturaXml;
    }

    public void setAssinaturaXml(String assinaturaXml) {
        this._assinaturaXml = assinaturaXml;
    }

    public String getCadeiaCertificado() {
        return _cadeiaCertificado;
    }
    
    public void setCadeiaCertificado(String cadeiaCertificado) {
        this._cadeiaCertificado = cadeiaCertificado;
    }
    
    /**
     * Returns the internal array itself, so changes the caller makes alter the stored digest.
     */
    public byte[] getDigestRemessaArray(){
        return _digestRemessa;
    }
    
    /**
     * Metodo responsavel por calcular o digest.
     */
    public void calculaDigestRemessa(){
        
        // Checked before hashing because StringBuffer.append turns a null into the text "null",
        // which would silently enter the digest.
        validaAtributoDigest(_codigoEntidade,"_codigoEntidade");
        validaAtributoDigest(_assinaturaXml,"_assinaturaXml");
        validaAtributoDigest(_cadeiaCertificado,"_cadeiaCertificado");
        validaAtributoDigest(_anoExercicio,"_anoExercicio");
        
        // Replaces any digest previously calculated or decoded.
        _digestRemessa = geraDigestRemessa(); 
        
        
        
    }

    private void validaAtributoDigest(Object valor, String nomeAtributo) {
        if (valor==null) {
            throw new IllegalStateException("Não é possivel calcular o Digest da remessa, o atributo: "+nomeAtributo+ " deve ser diferente de null.");
        }
    }

    /**
     * The order and lack of separators define the digest input; for example, year 2008 and entity
     * 12 make the text start with "200812". Changing the order changes every digest.
     */
    private byte [] geraDigestRemessa(){
        StringBuffer buf = new StringBuffer(2048);

        buf.append(getAnoExercicio());
        buf.append(getCodigoEntidade());
        buf.append(getAssinaturaXml());
        buf.append(getCadeiaCertificado());
        
        // getBytes() uses the platform default charset, so validation must run under the same
        // default for non-ASCII text to give the same bytes.
        return AssinaturaDigitalControle.calculaDigest(buf.toString().getBytes());
         
    }
    
    /**
     * Metodo responsavel por validar a remessa
     */
    public boolean digestRemessaValido(){
        boolean ok = true;
        // This path does not run validaAtributoDigest, so null fields are hashed as the text
        // "null" and the result will not match a digest made by calculaDigestRemessa.
        byte[] calculado = geraDigestRemessa();
        
        // False when either array is null or the lengths differ, which also keeps the loop below
        // in bounds.
        ok = (calculado!=null&&_digestRemessa!=null&&calculado.length==_digestRemessa.length);
        
        if(ok){
            //Nao preciso entrar neste loop se o tamanho dos vetores for diferente
            // ou for null
            for(int i =0;i<calculado.length;i++){
                // Stops at the first differing byte, leaving ok false.
                ok = calculado[i]==_digestRemessa[i];
                if (!ok) {
                    break;
                }
            }
        
        }
                          
        return ok;
        
    }
    
    public void setDigestRemessa(String digestRemessa){
        // Restores a digest saved as Base64, so digestRemessaValido can compare against it later.
        _digestRemessa = Base64Utils.base64Decode(digestRemessa);
        }
    
    public String getDigestRemessa(){
        // Encodes the current digest bytes, so calculaDigestRemessa or setDigestRemessa must have
        // run first.
        return Base64Utils.base64Encode(_digestRemessa);
        }

    public void setCodigoEntidade(Integer codigoEntidade) {
        this._codigoEntidade = codigoEntidade;
    }

    public Integer getCodigoEntidade() {
        return _codigoEntidade;
    }
    

    public void setAnoExercicio(int anoExercicio) {
        // Boxes the int, so once this setter is called the year is never null; before that call
        // calculaDigestRemessa throws IllegalStateException.
        _anoExercicio = new Integer(anoExercicio);
    }

    public Integer getAnoExercicio() {
        return _anoExercicio;
    }
    
    public String getTipoOrgao() {
        return _tipoOrgao;
    }

    public void setTipoOrgao(String _tipoEntidade) {
        this._tipoOrgao = _tipoEntidade;
    }

    public Date getDataGeracao() {
        return _dataGeracao;
    }

    public void setDataGeracao(Date dataGeracao) {
        this._dataGeracao = dataGeracao;
    }

    public String getTipoEntrega() {
        return _tipoEntrega;
    }

    public void setTipoEntrega(String _tipoEntrega) {
        this._tipoEntrega = _tipoEntrega;
    }

    public String getVersao() {
        return _versao;
    }

    public void setVersao(String _versao) {
        this._versao = _versao;
    }

    public int getCodPeriodo() {
        return _codPeriodo;
    }

    public void setCodPeriodo(int _codPeriodo) {
        this._codPeriodo = _codPeriodo;
    }

    public String getTipoCertificado() {
        return _tipoCertificado;
    }

    public void setTipoCertificado(String _tipoCertificado) {
        this._tipoCertificado = _tipoCertificado;
    }

    public String getGrupoEntrega() {
        return _grupoEntrega;
    }

    public void setGrupoEntrega(String _grupoEntrega) {
        this._grupoEntrega = _grupoEntrega;
    }

}
