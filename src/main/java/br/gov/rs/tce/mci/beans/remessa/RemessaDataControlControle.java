/*
 * Generic ADF data control that exposes one Remessa as its data provider. The constructor
 * registers it under "$RemessaDataControl" with a new Remessa. After the binding context is set,
 * inicializaControle must run: it finds the service application module, reads the first row of the
 * submissions view, and copies year, entity, sector and period into that Remessa. If the view is
 * empty, a default row is created and inserted first. getRemessa returns the filled instance, and
 * null before initialisation.
 */
package br.gov.rs.tce.mci.beans.remessa;

import br.gov.rs.tce.mci.excecao.ConfiguracaoException;

import oracle.adf.model.BindingContext;
import oracle.adf.model.generic.DCGenericDataControl;
import oracle.jbo.ApplicationModule;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class RemessaDataControlControle extends DCGenericDataControl {


    static Log log = LogFactory.getLog(RemessaDataControlControle.class);

    public static final String REMESSA_DATA_CONTROL = "$RemessaDataControl";
    
    /**
     * @uml.property  name="_remessa"
     * @uml.associationEnd  
     */
    private Remessa _remessa;

    public static final String REMESSAS_VIEWOBJECT_NAME = "RemessasMCIView";

    public static final String ENTIDADES_VIEWOBJECT_NAME = "EntidadesView";

    public static final String JUSTIFICATIVAS_VIEWOBJECT_NAME = "ObservacoesView";

    public RemessaDataControlControle() {
        // Each control gets its own fresh Remessa as its provider object, and inicializaControle
        // later fills that same object.
        super(REMESSA_DATA_CONTROL, Remessa.class.getName(), new Remessa(), true);
    }
    

    /**
     * Needs setBindingContext to have been called first, as RemessaFactory does just before this
     * call.
     */
    public void inicializaControle() {
        BindingContext ctx = getBindingContext();

        // The provider of the service data control is cast to ApplicationModule; a null provider
        // is turned into a ConfiguracaoException.
        ApplicationModule mciModule = (ApplicationModule)ctx.findDataControl("ServicoMCIDataControl").getDataProvider();
        if (mciModule == null) {
             throw new ConfiguracaoException(
                 "Não foi possível obter a instancia do ApplicationModule - ServicoMCIDataControl");
        }
            
        //Obtendo a instancia da remessa no DataControl
        _remessa = inicializaRemessa((Remessa)getDataProvider(), mciModule);

        if (log.isDebugEnabled()) {
            log.debug("Remessa Criada: " + getDataProvider().toString());
        }
    }

    /**
     * Fills the Remessa it is given and returns that same object, so the data provider and
     * _remessa refer to one instance.
     */
    private Remessa inicializaRemessa(Remessa remessa,
                                      ApplicationModule mciModule) {

        ViewObject remessasView =
            mciModule.findViewObject(REMESSAS_VIEWOBJECT_NAME);
        
        mciModule.findViewObject(ENTIDADES_VIEWOBJECT_NAME);

        if (remessasView == null) {
             throw new ConfiguracaoException(
                 "Não foi possível recuperar o ViewObject de Remessas: " +
                 REMESSAS_VIEWOBJECT_NAME);
        }
             
        
        // Re-runs the query so first() sees the current rows and not a stale row set.
        remessasView.executeQuery();
        Row remessaRow = remessasView.first();
        // With an empty view, the default row gives year 2008, entity 0 and period 0, so
        // getMesFinalInformacoes later returns 0 for that Remessa.
        if (remessaRow == null) {
            //Configurando o default da view para não remanecer o uso de
            // constantes
            remessaRow = remessasView.createRow();

            remessaRow.setAttribute("CdEntidade", new Integer(0));
            remessaRow.setAttribute("AnoExercicio", new Integer(2008));
            remessaRow.setAttribute("CdPeriodo", new Integer(0));
            remessaRow.setAttribute("NomeRepresentante", " ");
            remessaRow.setAttribute("SituacaoCarga", new Integer(0));
            //Default a usar na versão do MCI
            //Deve ser atualizado quando houver mudancas
            remessaRow.setAttribute("VersaoMci", "3.0.1.8");            
            
            // insertRow only adds the row to the view's row set; this method performs no commit.
            remessasView.insertRow(remessaRow);
        }

        /*
         * ano exercicio 
         */

        Integer anoExercicio =
            (Integer)remessaRow.getAttribute("AnoExercicio");
        // A null year leaves the Remessa's year at its int default of 0.
        if (anoExercicio != null) {
            remessa.setAnoExercicio(anoExercicio.intValue());
        }
     
        /*
         * Entidade
         */

       
        Integer cdEntidade =
            (Integer)remessaRow.getAttribute("CdEntidade");
        // A null entity code leaves the Remessa's entity as null.
        if (cdEntidade != null) {
            remessa.setCdEntidade(cdEntidade);
        }
        
        
        
     
        /*
         * Setor
         */

       
        String tipoSetor =(String)remessaRow.getAttribute("Poder");            
        // Copied without a null check; the default row built above sets no Poder attribute.
        remessa.setTipoSetor(tipoSetor);
        
        
        
        
        /*
         * periodo
         */
        

        Integer peridodo =
            (Integer)remessaRow.getAttribute("CdPeriodo");

        // The Integer is unboxed to int, so CdPeriodo must be non-null; the default row sets it to
        // 0.
        remessa.setPeriodoInformacoes(peridodo);

        
        //1 = inclusão
        remessa.setTipoOperacao(1);
        
        // Every initialised Remessa starts with operation type 1.
        return remessa;
    }

    /**
     * Null until inicializaControle has run.
     */
    public Remessa getRemessa() {
        return _remessa;
    }

}
