package br.gov.rs.tce.mci.modelo.action;

/**
 * Classes que implementarem esta interface podem receber eventos deste componente.
 * 
 */
public interface ActionModeloListener {
    
    /**
     * As implementações desta interface receberão os eventos por este método
     * 
     * @param evento evento ocorrido
     */
    public void trataEvento(ActionModeloEvent evento);
}
