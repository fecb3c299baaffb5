package br.gov.rs.tce.mci.modelo.action;

/**
 * Representa um evento gerado pelo Modelo de Action
 * 
 */
public class ActionModeloEvent {

    /**
     * Objeto de origem
     */
    private Object _source;
    
    /**
     * Identificador do evento
     */
    private int _id = -1;
    
    /**
     * Mensagem do evento
     */
    private String _mensagem;
    
    /**
     * Cria um evento
     * 
     * @param source Objeto de origem
     */
    public ActionModeloEvent(Object source) {
        this._source = source;
    }
    
    /**
     * Cria um evento
     * 
     * @param source Objeto de origem
     * @param id Identificador do evento
     */
    public ActionModeloEvent(Object source, int id) {
        this(source); 
        
        // Only an explicit id is checked. The -1 default still marks an event that has no id.
        if (id < 0)
            throw new IllegalArgumentException("Id não pode ser negativo");
        
        this._id = id;
    }
    
    /**
     * Cria um evento
     * 
     * @param source Objeto de origem
     * @param id Identificador do evento
     * @param mensagem Mensagem do evento
     */
    public ActionModeloEvent(Object source, int id, String mensagem) {
        this(source, id); 
        
        this._mensagem = mensagem;
    }
    
    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer(20);
        
        // Without an id only the message is printed. For example, id 3 with "erro" gives "Id: 3 -
        // erro", and no id gives "erro".
        if (_id > -1) {
            buf.append("Id: ").append(_id);
            
            if (_mensagem != null) {
                buf.append(" - ");
            }
        }
        
        if (_mensagem != null ) {
            buf.append(this._mensagem);
        }
        
        return buf.toString();
    }
}
