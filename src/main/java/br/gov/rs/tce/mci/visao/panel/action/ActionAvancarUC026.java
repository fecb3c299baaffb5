/*
 * Lets the wizard advance past the barcode screen only when the screen reports its validation as
 * done, and shows a warning otherwise.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC026;

import java.awt.Component;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC026 extends MciAbstractAction {

    private final static String UC026_07 = "O código de barras foi alterado, é preciso clicar em Validar novamente!";

    public boolean executaAction(final MciModelo tela, BindingContext binding) throws MCIActionException {
        System.out.println("Action Avançar da TelaUC026 executada...");
        TelaUC026 t = (TelaUC026)tela;
        this.getRemessaDataControl(binding);
        ServicoMCI servico = this.getServicoMCIAppModule(binding);
        // The CodBarras field is set to empty on every call and before the check, so it is cleared
        // even when the step is rejected.
        servico.atualizaCampoRemessa("CodBarras", "");
        if (!t.isValidacaoOk()) {
            this.exibeMensagemAviso(UC026_07, (Component)tela);
            return false;
        }
        salvaDadosRemessa(binding);
        return true;
    }
}
