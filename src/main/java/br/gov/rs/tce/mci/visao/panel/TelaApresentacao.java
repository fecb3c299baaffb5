/*
 * Builds the wizard's opening screen: a white panel with fixed-position text labels in the center
 * and an empty black strip along the bottom. As an MciModelo page it reacts to wizard navigation
 * through the shared MciWizardControle. preparaTela hides the observations button when the page is
 * shown, finalizaTela shows it again when leaving, and validaTela does not block moving on.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adf.model.BindingContext;
import oracle.jdeveloper.layout.XYLayout;

public class TelaApresentacao extends JPanel implements MciModelo {

    private JPanel panelCentro;
    private JPanel panelSul;
    /**
     * Layout for the south strip only; the strip gets no children, so it shows as a plain black
     * band.
     */
    private final XYLayout xYLayout1 = new XYLayout();
    private final JLabel jLabel1 = new JLabel();
    private final JLabel jLabel2 = new JLabel();
    private final JLabel jLabel3 = new JLabel();
    private final JLabel jLabel4 = new JLabel();
    private final JLabel jLabel5 = new JLabel();
    private final JLabel jLabel6 = new JLabel();
    private final BorderLayout borderLayout1 = new BorderLayout();
    private BindingContext _bindingContext;

    /**
     * Each UC001 string fills the label with the same index; the sixth is the second line of the
     * fifth item's text.
     */
    private static final String UC001_01 = "Bem-vindo ao Programa Gerador da Manifestação";
    private static final String UC001_02 = "Conclusiva do Controle Interno";
    private static final String UC001_03 = "Suas Funcionalidades são:";
    private static final String UC001_04 = "* Geração da Remessa a ser enviada ao TCERS";
    private static final String UC001_05 = "* Emissão do relatório da Manifestação Conclusiva";
    private static final String UC001_06 = "  do Controle Interno";

    public TelaApresentacao() {
        super(new BorderLayout());
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {

        setBackground(Color.white);

        // Replaces the BorderLayout passed to super; both are BorderLayouts, so SOUTH and CENTER
        // placement behaves the same.
        setLayout(borderLayout1);
        this.setSize(new Dimension(374, 363));

        // The order of adding does not matter here, because BorderLayout places each child by its
        // constraint.
        this.add(constroePanelSul(), BorderLayout.SOUTH);
        this.add(constroePanelCentro(), BorderLayout.CENTER);

    }

    private JPanel constroePanelCentro() {

        panelCentro = new JPanel();
        // With no layout manager, each label needs explicit bounds; a label without setBounds
        // keeps zero size and is not drawn.
        panelCentro.setLayout(null);
        panelCentro.setBackground(Color.white);

        // The title rows sit at y=30 and y=50, the intro at y=125, and the items every 30 px from
        // y=155 (155, 185, 215).
        jLabel1.setText(UC001_01);
        jLabel1.setFont(new Font("Tahoma", Font.BOLD, 14));
        jLabel1.setBounds(new Rectangle(15, 30, 355, 15));
        jLabel2.setText(UC001_02);
        jLabel2.setFont(new Font("Tahoma", Font.BOLD, 14));
        jLabel2.setBounds(new Rectangle(15, 50, 355, 15));
        jLabel3.setText(UC001_03);
        jLabel3.setFont(new Font("Tahoma", Font.PLAIN, 12));
        jLabel3.setBounds(new Rectangle(30, 125, 185, 15));
        jLabel4.setText(UC001_04);
        jLabel4.setFont(new Font("Tahoma", Font.PLAIN, 12));
        jLabel4.setBounds(new Rectangle(45, 155, 280, 15));
        jLabel5.setText(UC001_05);
        jLabel5.setFont(new Font("Tahoma", Font.PLAIN, 12));
        jLabel5.setBounds(new Rectangle(45, 185, 320, 15));
        // The label starts at the same x=45 as the item above it, and the text's two leading
        // spaces line its words up under the text after the "* ".
        jLabel6.setText(UC001_06);
        jLabel6.setFont(new Font("Tahoma", Font.PLAIN, 12));
        jLabel6.setBounds(new Rectangle(45, 215, 315, 15));
        // Labels are added in reverse order, but their bounds do not overlap, so the stacking
        // order has no visible effect.
        panelCentro.add(jLabel6, null);
        panelCentro.add(jLabel5, null);
        panelCentro.add(jLabel4, null);
        panelCentro.add(jLabel3, null);
        panelCentro.add(jLabel2, null);
        panelCentro.add(jLabel1, null);

        return panelCentro;
    }

    private JPanel constroePanelSul() {

        panelSul = new JPanel();
        panelSul.setBackground(Color.black);
        panelSul.setLayout(xYLayout1);

        return panelSul;
    }

    @Override
    public void preparaTela() {
        // The helper must already hold a form whose page has a wizard controller; a null anywhere
        // in this chain throws NullPointerException.
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }

    @Override
    public void setBindingContext(BindingContext bindCtx) {
        this._bindingContext = bindCtx;
    }

    @Override
    public final void finalizaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);

    }

    @Override
    public boolean validaTela() {
        // This page asks nothing, so it returns true unconditionally.
        return true;
    }
}
