/*
 * Swing action that opens the help for the screen the wizard is currently showing. The constructor
 * sets the label, tooltip and mnemonic. actionPerformed finds the navigation data control through
 * the wizard helper's form BindingContext, reads the current screen configuration and passes its
 * code to the desktop help helper. A MciAjudaException raised while showing help is logged and
 * reported through JUMetaObjectManager, so it does not reach the event thread.
 */
package br.gov.rs.tce.mci.visao.action;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.excecao.MciAjudaException;
import br.gov.rs.tce.mci.modelo.ajuda.MciAjudaHelperDesktop;
import br.gov.rs.tce.mci.modelo.decisao.NavegacaoTelasControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import oracle.jbo.uicli.mom.JUMetaObjectManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class MciAjudaAction extends AbstractAction {

    /** Log apache commons logging.**/
    private static Log log = LogFactory.getLog(MciAjudaAction.class);

    /**
     * Construtor Principal.
     * @param text Texto Descritivo da modalidade
     * @param desc Descricao da modalidade
     * @param mnemonic Mnemonic.
     */
    public MciAjudaAction(final String text, final String desc, final Integer mnemonic) {
        super(text);
        putValue(SHORT_DESCRIPTION, desc);
        putValue(MNEMONIC_KEY, mnemonic);
    }

    /**
     * Método principal de ActionEvent.
     * @param e ActionEvent
     */
    public void actionPerformed(ActionEvent e) {
        MciWizardHelper helper = MciWizardHelper.getInstance();
        // The data control registered as "NavegacaoDataControl" is the one that knows which screen
        // is current.
        NavegacaoTelasControle navegacao =
            (NavegacaoTelasControle) helper.getForm().getBindingContext().findDataControl("NavegacaoDataControl");
        Tela telaAtual = navegacao.getConfigTelaAtual();
        try {
            // The help topic is keyed by the current screen's code.
            MciAjudaHelperDesktop.getInstance().exibeAjuda(telaAtual.getCodigo());
        } catch (MciAjudaException ex) {
            trataExcecao(ex);
        }
    }

    /**
     * Trata as exceções.
     * @param ex Exceção.
     */
    private static void trataExcecao(final Exception ex) {
        log.error(ex.getMessage(), ex);
        // No panel binding is passed, so the report is not tied to any particular panel.
        JUMetaObjectManager.reportException(null, ex);
    }

}
