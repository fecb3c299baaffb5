/*
 * Base for model actions: subclasses supply preparaModelo and limpaModelo, while this class gives
 * them lookups through DatacontrolHelper for the ServicoMCI application module and the Remessa
 * data control, a letter-to-entity-name mapping, and a listener list. Listeners added with
 * adicionaListener are kept in insertion order and receive each event passed to
 * fireActionModeloEvent.
 */
package br.gov.rs.tce.mci.modelo.action;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.adf.model.BindingContext;

public abstract class MciAbstractModeloAction implements MciModeloAction {

    private List _listenerModelo;
    
    public MciAbstractModeloAction() {
    
    }
    
    public abstract void limpaModelo(Tela proxTela, BindingContext bindingContext) throws MCIActionException;
    
    public abstract void preparaModelo(Tela proxTela, BindingContext bindingContext) throws  MCIActionException;
    
    public ServicoMCI getServicoPADAppModule(BindingContext bindingContext){
        return DatacontrolHelper.getServicoMCIAppModule(bindingContext);
    }

    public Remessa getRemessa(BindingContext bindingContext){ 
        return DatacontrolHelper.getRemessaDataControl(bindingContext);
    }
    
    /**
     * Maps "P" to "Executivo" and "C" to "Legislativo"; any other value, including null or
     * lowercase letters, returns null.
     */
    public String getNomeEntidade(String abreveatura){
        String nome = null;
        if("P".equals(abreveatura))
            nome = "Executivo";
        else if("C".equals(abreveatura))
            nome = "Legislativo";
        return nome;
    }
    
    
    // Event Handling
    //  -----------------------------------------------------------------
    
    protected void adicionaListener(ActionModeloListener listener) {
         // The list is created on the first add, so an action with no listeners holds no list;
         // null and duplicate listeners are stored as given.
         if (_listenerModelo == null) {
             _listenerModelo = new ArrayList(2);
         }
         _listenerModelo.add(listener);
     }

     protected void removeListener(ActionModeloListener listener) {
         // Unlike adicionaListener, null is rejected here; List.remove drops only the first match,
         // so a listener added twice stays registered once.
         if (listener == null) {
             throw new IllegalArgumentException("Listener não pode ser nulo.");
         }
         if (_listenerModelo != null) {
             _listenerModelo.remove(listener);
         }
     }

     protected void fireActionModeloEvent (ActionModeloEvent evento) {
         // Listeners run in insertion order on the caller's thread, and an exception from one
         // stops the rest from being notified.
         if (_listenerModelo != null && _listenerModelo.size() > 0) {
             for (Iterator it = _listenerModelo.iterator(); it.hasNext();) {
                 ActionModeloListener listener = (ActionModeloListener) it.next();
                 listener.trataEvento(evento);
             }
         }
     }
     
     public Remessa getRemessaPrincipal(BindingContext ctx){
         
        // Reads the principal Remessa through the application module rather than through the data
        // control that getRemessa uses.
        ServicoMCI ser = DatacontrolHelper.getServicoMCIAppModule(ctx);
         return  ser.getRemessaPrincipal();
         
     }
    
}
