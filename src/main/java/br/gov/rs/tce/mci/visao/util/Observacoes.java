/*
 * Holds a sheet type and an observations text, and moves the text to and from ObservacoesView.
 * Rows are matched by observation code and entity code.
 */
package br.gov.rs.tce.mci.visao.util;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;

import oracle.jbo.Row;
import oracle.jbo.ViewObject;

public class Observacoes {

    /**
     * Both fields are static, so every Observacoes instance shares one value, and the instance
     * setters write that shared value.
     */
    public static String tipoPlanilha;
    public static String observacoes;

    public Observacoes() {

    }

    public Observacoes(String tipoPlanilha, String observacoes) {
        this.setObservacoes(observacoes);
        this.setTipoPlanilha(tipoPlanilha);
    }

    public Observacoes(String tipoPlanilha) {
        this.setObservacoes("");
        this.setTipoPlanilha(tipoPlanilha);
    }
    
    public String getTipoPlanilha() {
        return tipoPlanilha;
    }

    public void setTipoPlanilha(String tipoPlanilha) {
        this.tipoPlanilha = tipoPlanilha;
    }

    public String getObservacoes() {
        return observacoes;
    }

    public void setObservacoes(String observacoes) {
        this.observacoes = observacoes;
    }

    /**
     * Updates the row matching this code and the remessa's entity if one exists, otherwise asks
     * the service to insert it.
     * Errors are printed and not reported to the caller.
     */
    public void insereObservacoes(ServicoMCI ser, Remessa remessa, String tpTela){
        try{
            ViewObject remessasView = ser.findViewObject("ObservacoesView");
            // Single quotes in tpTela are doubled so it stays inside the SQL literal; the entity
            // code is bound as parameter 0.
            remessasView.setWhereClause("CD_OBSERVACOES = '"+String.valueOf(tpTela).replace("'", "''")+"' AND CD_ENTIDADE = ?");
            remessasView.setWhereClauseParam(0, remessa.getCdEntidade());
            remessasView.executeQuery();
            Row remessaRow = remessasView.first();
            
            if(remessaRow != null){
                remessaRow.setAttribute("Observacoes",this.observacoes);
                
            } else {
                ser.insereObservacoes(tpTela,remessa,this.observacoes);
            }
        
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    
    /**
     * Loads the stored text for this code and the remessa's entity into the shared fields, using
     * "" when no row matches. On an exception the message is printed and the fields are left
     * unchanged.
     */
    public void buscaObservacoes(ServicoMCI ser, Remessa remessa, String tpTela){
        try{
            ViewObject remessasView = ser.findViewObject("ObservacoesView");
            remessasView.setWhereClause("CD_OBSERVACOES = '"+String.valueOf(tpTela).replace("'", "''")+"' AND CD_ENTIDADE ="+remessa.getCdEntidade());
            remessasView.executeQuery();
            Row remessaRow = remessasView.first();
            
            if(remessaRow != null){
                this.setTipoPlanilha(tpTela);
                this.setObservacoes((String)remessaRow.getAttribute("Observacoes"));
            } else {
                this.setTipoPlanilha(tpTela);
                this.setObservacoes("");
            }
            
        }catch(Exception e){
            e.printStackTrace();
        }
        
    }
    
}
