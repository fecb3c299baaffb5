/*
 * Shows the wizard's closing message as one bold label at fixed coordinates. On entry, preparaTela
 * disables Avançar and enables Voltar, so from here the user can only go back. finalizaTela
 * re-enables Avançar when the page is left, so the next page starts with forward navigation
 * restored.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adf.model.BindingContext;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

public class TelaFinalizacao extends JPanel implements MciModelo {

    private JPanel panelCentro;
    private JLabel lbTexto1 = new JLabel();
    private XYLayout xYLayout1 = new XYLayout();

    public TelaFinalizacao() {
        super(new BorderLayout());
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {

        setBackground(Color.white);
        // Replaces the BorderLayout given to super; the XYConstraints used below take effect only
        // under this XYLayout.
        setLayout(xYLayout1);

        lbTexto1.setText("O procedimento foi concluído com sucesso!");
        lbTexto1.setFont(new Font("Tahoma", Font.BOLD, 11));
        lbTexto1.setPreferredSize(new Dimension(250, 20));
        // These 394x364 dimensions become the layout's preferred size for the whole panel.
        xYLayout1.setWidth(394);
        xYLayout1.setHeight(364);
        // Places the label at x=90, y=100 with the same 250x20 size given as its preferred size.
        this.add(lbTexto1, new XYConstraints(90, 100, 250, 20));

    }

    @Override
    public void preparaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.habilitaBotaoAvancar(false);
        // Each enable change is followed by the matching repaint call on the controller.
        control.repaintAvancar();
        control.habilitaBotaoVoltar(true);
        control.repaintVoltar();
    }

    @Override
    public void setBindingContext(BindingContext bindCtx) {
    }

    @Override
    public final void finalizaTela() {
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.habilitaBotaoAvancar(true);
        control.repaintAvancar();
    }

    @Override
    public boolean validaTela() {
        return true;
    }
}
