/*
 * Swing action behind the wizard's forward button. actionPerformed reads the current screen
 * configuration, optionally builds that screen's MciAction by class name, and moves to the next
 * screen when the action returns true or when no action is configured. Actions flagged by
 * isCriaThreadTratamentoAcao run on their own thread, with the forward and back buttons disabled
 * while they run, and the screen switch is handed back to the event thread. avancarTela finalises
 * the current panel, asks navigation for the next screen, adjusts the buttons and layout, drops
 * dynamic screens, shows the next panel and refreshes the header iterator.
 */
package br.gov.rs.tce.mci.visao.action;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.modelo.decisao.DecisaoNavegacaoTelas;
import br.gov.rs.tce.mci.modelo.decisao.NavegacaoTelasControle;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.MciWizardModelo;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.SwingUtilities;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.model.generic.DCRowSetIteratorImpl;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jbo.uicli.mom.JUMetaObjectManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Classe responsável por tratar o evento avançar.
 * 
 *
 */
public final class MciAvancarAction extends AbstractAction {

    /** Log apache commons logging.**/
    private static Log log = LogFactory.getLog(MciAvancarAction.class);

    /** Referência para o Helper. **/
    static MciWizardHelper helper = MciWizardHelper.getInstance();

    /** Próximo painel a ser exibido. **/
    private static MciModelo nextPanel;

    /** Próxima tela a ser exibida. **/
    private Tela proxTela;

    /**
     * Construtor Principal.
     * @param text Texto Descritivo da modalidade
     * @param desc Descricao da modalidade
     * @param mnemonic Mnemonic.
     */
    public MciAvancarAction(final String text, final String desc, final Integer mnemonic) {
        // The constructor sets the button label, tooltip and mnemonic.
        super(text);
        putValue(SHORT_DESCRIPTION, desc);
        putValue(MNEMONIC_KEY, mnemonic);
    }

    /**
     * Implementado o método actionPerformed.
     * @param e Parâmetros da ação.
     */
    public void actionPerformed(final ActionEvent e) {
        // Every lookup goes through the singleton helper's form, so that form must already be set
        // up when the button is pressed.
        final MciWizardForm formPrincipal = helper.getForm();
        final MciWizardModelo modelo = helper.getForm().getPagina().getMciWizardModelo();
        final BindingContext bindingContext = helper.getForm().getBindingContext();
        final NavegacaoTelasControle navegacao =
            (NavegacaoTelasControle) bindingContext.findDataControl("NavegacaoDataControl");
        final Tela telaAtual = navegacao.getConfigTelaAtual();
        // The panel comes from the card model and the configuration from navigation, and
        // avancarTela relies on both describing the same screen.
        final MciModelo panelAtual = (MciModelo) modelo.getTelaAtual();
        try {
            // In the threaded path the outer finally runs as soon as start() returns, so the form
            // is enabled again while the action is still running, and only the two buttons stay
            // disabled until the thread ends.
            formPrincipal.defineCursor(Cursor.WAIT_CURSOR);
            desativaFormPrincipal(formPrincipal);
            boolean avancaTela = true;
            MciAction actionAvancar = constroiActionAvancar(telaAtual);
            final MciWizardControle controle = helper.getForm().getPagina().getMciWizardControle();
            // A null action means the screen has no forward action configured, so the else branch
            // goes straight to avancarTela.
            if ((actionAvancar != null) && actionAvancar.isCriaThreadTratamentoAcao()) {
                Thread thActionAvancar = new Thread() {
                    @Override
                    public void run() {
                        formPrincipal.defineCursor(Cursor.WAIT_CURSOR);
                        try {
                            // The buttons are turned off so that no second forward or back click
                            // starts while the background action runs.
                            controle.habilitaBotaoAvancar(false);
                            controle.habilitaBotaoVoltar(false);
                            // When the action returns false, the screen stays where it is. The
                            // else branch still computes proxTela so that the finally block can
                            // decide whether forward stays off.
                            if (actionAvancar.executaAction(panelAtual, bindingContext)) {
                                // The next page is built and shown on the event thread.
                                SwingUtilities.invokeAndWait(new Runnable() {
                                    public void run() {
                                        avancarTela(telaAtual, navegacao, panelAtual, modelo);
                                    }
                                });
                            } else {
                                proxTela =
                                        DecisaoNavegacaoTelas.getInstancia().escolheProximaTela(telaAtual.getCodigo(),
                                                                                                helper.getForm().getBindingContext());
                            }
                        } catch (Exception e) {
                            trataExcecao(e);
                        } finally {
                            // Both buttons are re-enabled, then forward is turned off again when
                            // proxTela is the final screen. Because proxTela is a field, an
                            // exception before it is assigned leaves the value from the previous
                            // navigation in use.
                            formPrincipal.defineCursor(Cursor.DEFAULT_CURSOR);
                            final Tela telafinal = DecisaoNavegacaoTelas.getInstancia().getTelaFinal();
                            controle.habilitaBotaoVoltar(true);
                            controle.habilitaBotaoAvancar(true);
                            if (proxTela != null && proxTela.getCodigo().equals(telafinal.getCodigo())) {
                                controle.habilitaBotaoAvancar(false);
                            }
                        }
                    }
                };
                thActionAvancar.start();
            } else {
                // In the inline path the action runs on the event thread. With no action,
                // avancarProximaTela stays true and the screen always advances.
                boolean avancarProximaTela = true;
                if (actionAvancar != null) {
                    ativaFormPrincipal(formPrincipal);
                    avancarProximaTela = actionAvancar.executaAction(panelAtual, bindingContext);
                }
                if (avancarProximaTela) {
                    ativaFormPrincipal(formPrincipal);
                    avancarTela(telaAtual, navegacao, panelAtual, modelo);
                }
            }
        } catch (Exception ex) {
            // Any exception here, including a ConfiguracaoException from the factory, is reported
            // instead of propagating out of the listener.
            trataExcecao(ex);
        } finally {
            formPrincipal.defineCursor(Cursor.DEFAULT_CURSOR);
            ativaFormPrincipal(formPrincipal);
        }
    }

    private void desativaFormPrincipal(final MciWizardForm formPrincipal) {
        formPrincipal.setFocusable(false);
        formPrincipal.setEnabled(false);
    }

    private void ativaFormPrincipal(final MciWizardForm formPrincipal) {
        formPrincipal.setFocusable(true);
        formPrincipal.setEnabled(true);
    }

    /**
     * Trata as exceções.
     * @param ex Exceção.
     */
    private static void trataExcecao(final Exception ex) {
        trataExcecao(null, ex);
    }

    /**
     * Trata as exceções.
     * @param panelBind PanelBinding
     * @param ex Exceção.
     */
    private static void trataExcecao(final JUPanelBinding panelBind, final Throwable ex) {
	ex.printStackTrace();
        log.error(ex.getMessage(), ex);
        JUMetaObjectManager.reportException(panelBind, (Exception) ex);
        // Walks the cause chain recursively, so a wrapper holding one cause is printed, logged and
        // reported twice: once for itself and once for the cause.
        if(ex.getCause() != null) {
            trataExcecao(panelBind, ex.getCause());
        }
    }

    /**
     * Método responsável por criar uma instância da Acao.
     * @param telaAtual Tela atual.
     * @return Instância de acao.
     */
    private MciAction constroiActionAvancar(final Tela telaAtual) {
        // The forward action's class name comes from the screen configuration. A null name, or one
        // of five characters or fewer (including an empty one), means no action and returns null.
        String strTela = telaAtual.getActionAvancar();
        MciAction action = null;
        if ((strTela != null) && (strTela.length() > 5)) {
            action = MciActionFactory.getAction(strTela);
        }
        return action;
    }

    /**
     * Método responsável por definir se será possível ou não a navegação para a próxima tela.
     * @param proxTela próxima tela.
     */
    private void defineHabilitacaoBotaoAvancar(final Tela proxTela) {
        // On the final screen, forward is disabled and the page is rebuilt with the header on the
        // leading side. Any other screen gets the header on top. Back is enabled in both cases.
        final Tela telafinal = DecisaoNavegacaoTelas.getInstancia().getTelaFinal();
        final MciWizardControle controle = helper.getForm().getPagina().getMciWizardControle();
        if (telafinal.getCodigo().equalsIgnoreCase(proxTela.getCodigo())) {
            controle.habilitaBotaoAvancar(false);
            controle.habilitaBotaoVoltar(true);
            helper.getForm().getPagina().constroiComponente(true);
        } else {
            controle.habilitaBotaoVoltar(true);
            helper.getForm().getPagina().constroiComponente(false);
        }
    }

    /**
     * Remove uma determinada tela.
     * @param tela Configuração da Tela
     * @param modelo Modelo do componente.
     */
    public static void removeTelaDinamica(final Tela tela, final MciWizardModelo modelo) {
        // Only dynamic screens are removed from the card model, so the next visit to them builds a
        // fresh panel, while other screens are reused.
        if ((tela != null) && tela.isDinamica()) {
            modelo.removeTelaModelo(tela.getCodigo());
        }
    }

    /**
     * Finaliza uma determinada tela.
     * @param tela Tela Atual.
     */
    public static void finalizaTela(final MciModelo tela) {
        if (tela != null) {
            tela.finalizaTela();
        }
    }

    /**
     * Exibe uma determinada tela.
     * @param modelo Modelo do WizardPainel.
     * @param tela Configuração da Tela que será exibida.
     * @param bindingContext O Binding da aplicação.
     */
    public static void exibeTela(final MciWizardModelo modelo, final Tela tela, final BindingContext bindingContext) {
        // Looks the panel up by class for singleton screens and by code otherwise. On a miss, it
        // builds the panel from the configured class and registers it so later visits reuse it.
        nextPanel = modelo.getTelaModelo(tela);
        if (nextPanel == null) {
            nextPanel = MciWizardHelper.criaNovaTela(tela.getPanelClass(), bindingContext);
            modelo.adicionaTelaModelo(tela, nextPanel);
        }
        // preparaTela runs on every display, for a new panel and for a reused one.
        nextPanel.preparaTela();
        helper.exibeTela(tela, nextPanel);
    }

    /**
     * Atualiza o binding.
     * @param navegacao NavegacaoTelasControle
     */
    private void atualizaADFBinding(final NavegacaoTelasControle navegacao) {
        // The header's telaAtualIterator is rebuilt once navigation has changed the current
        // screen.
        DCIteratorBinding b =
            (DCIteratorBinding) navegacao.findBindingContainer("MciWizardCabecalhoUIModel").findIteratorBinding("telaAtualIterator");
        DCRowSetIteratorImpl iter = (DCRowSetIteratorImpl) (Object) b.getRowSetIterator();
        iter.rebuildIteratorUpto(-1);
    }


    /**
     * Método resposável pela navegação de telas.
     * @param telaAtual Tela atual.
     * @param navegacao NavegacaoTelasControle
     * @param paneAtual Painel atual.
     * @param modelo Modelo do painel.
     */
    private void avancarTela(final Tela telaAtual, final NavegacaoTelasControle navegacao, final MciModelo paneAtual,
                             final MciWizardModelo modelo) {
        try {
            final BindingContext bindingContext = helper.getForm().getBindingContext();
            // Order matters here: the shown panel is finalised first, then navigation picks the
            // next screen, and the old dynamic screen is removed only after that, just before the
            // new one is shown.
            finalizaTela(modelo.getTelaAtual());
            // The result is stored in the field so the threaded path's finally block can compare
            // it with the final screen.
            proxTela = navegacao.avancarTela(telaAtual.getCodigo(), bindingContext);
            defineHabilitacaoBotaoAvancar(proxTela);
            removeTelaDinamica(telaAtual, modelo);
            if(log.isDebugEnabled()) {
                // When debug logging is on, the next screen's code goes both to standard output
                // and to the log.
                System.out.println("Exibindo tela: " + this.proxTela.getCodigo());
                log.debug("Exibindo tela: " + this.proxTela.getCodigo());
            }
            exibeTela(modelo, proxTela, bindingContext);
            atualizaADFBinding(navegacao);
        } catch (Exception ex) {
            // A JUPanel reports the failure with its own panel binding; any other panel reports it
            // with a null binding.
            if (!(paneAtual instanceof JUPanel)) {
                trataExcecao(null, ex);
            } else {
                trataExcecao(((JUPanel) paneAtual).getPanelBinding(), ex);
            }
        }
    }
}
