package br.gov.rs.tce.mci.visao.action;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoNavegacaoTelas;
import br.gov.rs.tce.mci.modelo.decisao.NavegacaoTelasControle;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.MciWizardModelo;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.model.generic.DCRowSetIteratorImpl;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Classe responsável por tratar o evento voltar: volta à tela anterior do histórico de navegação,
 * o caminho inverso do MciAvancarAction.
 */
public final class MciVoltarAction extends AbstractAction {

    /** Log apache commons logging.**/
    private static Log log = LogFactory.getLog(MciVoltarAction.class);

    /**
     * Construtor Principal.
     * @param text Texto Descritivo da modalidade
     * @param desc Descricao da modalidade
     * @param mnemonic Mnemonic.
     */
    public MciVoltarAction(final String text, final String desc, final Integer mnemonic) {
        super(text);
        putValue(SHORT_DESCRIPTION, desc);
        putValue(MNEMONIC_KEY, mnemonic);
    }

    public void actionPerformed(final ActionEvent e) {
        final MciWizardHelper helper = MciWizardHelper.getInstance();
        final MciWizardModelo modelo = helper.getForm().getPagina().getMciWizardModelo();
        final BindingContext bindingContext = helper.getForm().getBindingContext();
        final NavegacaoTelasControle navegacao =
            (NavegacaoTelasControle) bindingContext.findDataControl("NavegacaoDataControl");
        final Tela telaAtual = navegacao.getConfigTelaAtual();
        final MciModelo panelAtual = modelo.getTelaAtual();
        try {
            MciAvancarAction.finalizaTela(panelAtual);
            Tela telaAnterior = navegacao.voltarTela();
            defineHabilitacaoBotoes(telaAnterior);
            MciAvancarAction.removeTelaDinamica(telaAtual, modelo);
            MciAvancarAction.exibeTela(modelo, telaAnterior, bindingContext);
            atualizaADFBinding(navegacao);
        } catch (Exception ex) {
            log.error(ex.getMessage(), ex);
            JUMetaObjectManager.reportException(panelAtual instanceof JUPanel ? ((JUPanel) panelAtual).getPanelBinding() : null, ex);
        }
    }

    /**
     * A tela inicial volta a ser exibida como na abertura do MCI: banner vertical e Voltar desabilitado.
     */
    private void defineHabilitacaoBotoes(final Tela tela) {
        final MciWizardHelper helper = MciWizardHelper.getInstance();
        final MciWizardControle controle = helper.getForm().getPagina().getMciWizardControle();
        final boolean inicial =
            tela.getCodigo().equalsIgnoreCase(DecisaoNavegacaoTelas.getInstancia().getTelaInicial().getCodigo());
        controle.habilitaBotaoAvancar(true);
        controle.habilitaBotaoVoltar(!inicial);
        helper.getForm().getPagina().constroiComponente(inicial);
    }

    /**
     * Atualiza o título do cabeçalho (telaAtualIterator) para a tela que voltou a ser a atual.
     */
    private void atualizaADFBinding(final NavegacaoTelasControle navegacao) {
        DCIteratorBinding b =
            (DCIteratorBinding) navegacao.findBindingContainer("MciWizardCabecalhoUIModel").findIteratorBinding("telaAtualIterator");
        DCRowSetIteratorImpl iter = (DCRowSetIteratorImpl) (Object) b.getRowSetIterator();
        iter.rebuildIteratorUpto(-1);
    }
}
