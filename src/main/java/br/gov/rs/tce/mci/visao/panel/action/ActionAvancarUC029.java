package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC029;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC029 extends MciAbstractAction {
  
    private final static String UC029_01 = "É preciso selecionar uma opção";
 
    public boolean executaAction(final MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC029 executada...");
        TelaUC029 t = (TelaUC029)tela;
        Remessa remessa = getRemessaDataControl(binding);
        ServicoMCI ser = getServicoMCIAppModule(binding);
        if (!(t.isCD() || t.isInternet())) {
            this.exibeMensagemAviso(UC029_01, (Component)tela);
            return false;
        }
        // CD is tested first, so it wins if both flags are set; any case that is not CD is stored
        // as I.
        if(t.isCD()){
            remessa.setTipoEntrega("C");
            ser.atualizaCampoRemessa("Tpentrega", "C");
        }
        else{
            ser.atualizaCampoRemessa("Tpentrega", "I");
            remessa.setTipoEntrega("I");
        }
        salvaDadosRemessa(binding);
        return true;
    }
}
