/*
 * Handles the "next" step of UC002_02, the page that registers the person responsible for internal
 * control. It stores the page's observations, validates the page, saves, and then requires exactly
 * one registered responsible person whose CPF is not duplicated before saving again and returning
 * true. A separate helper counts internal-control members whose training is recorded as 0.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.excecao.PersistenciaException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC002_02;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ViewObject;

public class ActionAvancarUC002_02 extends MciAbstractAction {
    private static final String UC002_15 =
        "É preciso haver ao menos um responsável cadastrado";
    private static final String UC002_16 =
        "Não é possível haver mais de um responsável cadastrado";
    private static final String UC002_17 =
        "O cadastro desse registro precisa ser alterado para prosseguir";
    private static final String UC002_19 =
        "Esse CPF já está cadastrado!";
    
    public ActionAvancarUC002_02() {}

    public boolean executaAction(MciModelo tela,
                                 BindingContext binding) throws MCIActionException {
        TelaUC002_02 t = (TelaUC002_02) tela;
        boolean validaDados = false;
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI) dc.getDataProvider();
        Remessa remessa = getRemessaDataControl(binding);
        Observacoes obs = new Observacoes();
        // Observations are stored under the "UC002_02" code before validation, so they are kept
        // even when the page fails.
        obs.insereObservacoes(ser, remessa, "UC002_02");
        if (t.validaTela()) {
            
            // Saves before the counts below, so getNroResponsaveis and getCPFCadastrado run after
            // this save.
            salvaDadosRemessa(binding);
            // Exactly one responsible person is accepted. More than one shows two warnings in a
            // row, and none shows UC002_15; both cases return false.
            if (ser.getNroResponsaveis() > 1) {
                t.exibeWarning(UC002_16);
                t.exibeWarning(UC002_17);
                validaDados = false;
            } else if (ser.getNroResponsaveis() < 1) {
                t.exibeWarning(UC002_15);
                validaDados = false;
            } else {
                // A count greater than 1 means the page's CPF appears in more than one record;
                // this failure returns false immediately.
                if (ser.getCPFCadastrado(t.getCpfParam()) > 1) {
                    t.exibeWarning(UC002_19);
                    return false;
                } else {
                    System.out.println(">> comitando...");
                    // Saves a second time only on full success, before returning true.
                    salvaDadosRemessa(binding);
                    validaDados = true;
                }
            }
        } else {
            validaDados = false;
        }
        if (!validaDados)
            return false;
        else
            return true;
    }



    /**
     * Counts rows of CadcontinternoView where formacao = 0 by applying that where clause and
     * running the query. It then clears the clause and its parameters and runs the query again, so
     * the view is left unfiltered for other users. Any exception is rethrown as
     * PersistenciaException with code "10029".
     */
    public int getNroIntegrantesSemFormacaoInformada(BindingContext binding) {
        try {
            DCDataControl dc =
                binding.findDataControl("ServicoMCIDataControl");
            ApplicationModule am = dc.getApplicationModule();
            ViewObject vo = am.findViewObject("CadcontinternoView");
            vo.setWhereClause("formacao = 0");
            vo.executeQuery();
            int retorno = vo.getRowCount();

            vo.setWhereClause(null);
            vo.setWhereClauseParams(null);
            vo.executeQuery();
            return retorno;
        } catch (Exception e) {
            e.printStackTrace();
            throw new PersistenciaException("10029",
                                            new Object[] { "Erro ao inserir o CodEntidade no CadConsInterno" },
                                            e);
        }
    }
}
