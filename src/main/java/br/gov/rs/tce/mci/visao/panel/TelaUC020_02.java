/*
 * A wizard page that records, for each of six bimesters, yes/no answers to six questions. Three
 * questions cover publication in a newspaper or the municipal official gazette, and three cover
 * publication on the internet, giving a 6 by 6 grid of checkboxes. Binding the panel to an ADF
 * context builds the components once through jbInit. preparaTela then loads each row from a
 * six-character flag string returned by ServicoMCI, and disables and clears the bimester columns
 * that the remessa's reporting period excludes. finalizaTela undoes the observations-button change
 * made by preparaTela, and the isPergunta getters expose the grid's selection state.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

/**
 * Implements JUPanel so ADF can drive the binding lifecycle through getPanelBinding and
 * setBindingContext, and MciModelo so the wizard can call preparaTela, finalizaTela and
 * validaTela. There is no explicit constructor, so a new instance has no child components until
 * setBindingContext runs jbInit.
 */
public class TelaUC020_02 extends JPanel implements JUPanel, MciModelo {
    /**
     * Created with the UI model name; setBindingContext replaces this reference with the object
     * returned by setup. Code that cached the first instance would therefore hold a different
     * object than the one later used for refreshes and error reports.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC020_02UIModel");
    private ButtonGroup rgPergunta1 = new ButtonGroup();
    private ButtonGroup rgPergunta2 = new ButtonGroup();
    private ButtonGroup rgPergunta3 = new ButtonGroup();
    /**
     * Column headers for the upper section at y=30. They are 35 pixels wide and start at x=370,
     * stepping by 35, so each one sits above its checkbox column.
     */
    private JLabel jl6bim = new JLabel();
    private JLabel jl5bim = new JLabel();
    private JLabel jl4bim = new JLabel();
    private JLabel jl3bim = new JLabel();
    private JLabel jl2bim = new JLabel();
    private JLabel jl1bim = new JLabel();
    /**
     * Grid cells are named jrbPerguntaNbimM: row N (6 to 11) and bimester column M (1 to 6). They
     * are declared as JToggleButton but built as JCheckBox, so boxes are independent and several
     * bimesters of one row can be ticked together. Rows 6, 7 and 8 form the upper section and rows
     * 9, 10 and 11 the lower one.
     */
    private JToggleButton jrbPergunta8bim1 = new JCheckBox();
    private JToggleButton jrbPergunta8bim2 = new JCheckBox();
    private JToggleButton jrbPergunta8bim3 = new JCheckBox();
    private JToggleButton jrbPergunta8bim4 = new JCheckBox();
    private JToggleButton jrbPergunta8bim5 = new JCheckBox();
    private JToggleButton jrbPergunta8bim6 = new JCheckBox();
    private JToggleButton jrbPergunta7bim1 = new JCheckBox();
    private JToggleButton jrbPergunta7bim2 = new JCheckBox();
    private JToggleButton jrbPergunta7bim3 = new JCheckBox();
    private JToggleButton jrbPergunta7bim4 = new JCheckBox();
    private JToggleButton jrbPergunta7bim5 = new JCheckBox();
    private JToggleButton jrbPergunta7bim6 = new JCheckBox();
    private JToggleButton jrbPergunta6bim6 = new JCheckBox();
    private JToggleButton jrbPergunta6bim5 = new JCheckBox();
    private JToggleButton jrbPergunta6bim4 = new JCheckBox();
    private JToggleButton jrbPergunta6bim3 = new JCheckBox();
    private JToggleButton jrbPergunta6bim2 = new JCheckBox();
    private JToggleButton jrbPergunta6bim1 = new JCheckBox();
    /**
     * Question labels pair with checkbox rows only by their y coordinate, not by number.
     * jlPergunta3 (y=60) labels row 6, jlPergunta4 (y=85) labels row 7, and jlPergunta5 (y=110)
     * labels row 8.
     */
    private JLabel jlPergunta5 = new JLabel();
    private JLabel jlPergunta4 = new JLabel();
    private JLabel jlPergunta3 = new JLabel();
    private JLabel jlTitulo31 = new JLabel();
    /**
     * Second set of bimester headers for the lower section. It uses the same x positions as the
     * upper set, shifted down to y=165.
     */
    private JLabel jl6bim1 = new JLabel();
    private JLabel jl5bim1 = new JLabel();
    private JLabel jl4bim1 = new JLabel();
    private JLabel jl3bim1 = new JLabel();
    private JLabel jl2bim1 = new JLabel();
    private JLabel jl1bim1 = new JLabel();
    private JToggleButton jrbPergunta11bim1 = new JCheckBox();
    private JToggleButton jrbPergunta11bim2 = new JCheckBox();
    private JToggleButton jrbPergunta11bim3 = new JCheckBox();
    private JToggleButton jrbPergunta11bim4 = new JCheckBox();
    private JToggleButton jrbPergunta11bim5 = new JCheckBox();
    private JToggleButton jrbPergunta11bim6 = new JCheckBox();
    private JToggleButton jrbPergunta10bim1 = new JCheckBox();
    private JToggleButton jrbPergunta10bim2 = new JCheckBox();
    private JToggleButton jrbPergunta10bim3 = new JCheckBox();
    private JToggleButton jrbPergunta10bim4 = new JCheckBox();
    private JToggleButton jrbPergunta10bim5 = new JCheckBox();
    private JToggleButton jrbPergunta10bim6 = new JCheckBox();
    private JToggleButton jrbPergunta9bim6 = new JCheckBox();
    private JToggleButton jrbPergunta9bim5 = new JCheckBox();
    private JToggleButton jrbPergunta9bim4 = new JCheckBox();
    private JToggleButton jrbPergunta9bim3 = new JCheckBox();
    private JToggleButton jrbPergunta9bim2 = new JCheckBox();
    private JToggleButton jrbPergunta9bim1 = new JCheckBox();
    /**
     * In the lower section the label numbering runs in the opposite direction to the rows.
     * jlPergunta8 (y=195) labels row 9, jlPergunta7 (y=220) labels row 10, and jlPergunta6 (y=245)
     * labels row 11.
     */
    private JLabel jlPergunta6 = new JLabel();
    private JLabel jlPergunta7 = new JLabel();
    private JLabel jlPergunta8 = new JLabel();
    private JLabel jlTitulo32 = new JLabel();


    /**
     * Builds and places every component. It is called only from setBindingContext, and that
     * method's guard keeps it from running twice on the same panel. A second call would add a
     * duplicate set of components on top of the first.
     */
    public void jbInit() throws Exception {
        // With a null layout, every child is drawn exactly at its setBounds rectangle and nothing
        // is laid out automatically. The panel's size is therefore fixed at 620x320 through all
        // four size properties, so containers that honor these hints keep it at the size the
        // coordinates below assume.
        this.setLayout(null);
        this.setSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        // The leading <html> makes the JLabel render its text as HTML, which wraps inside the
        // label's bounds. This keeps the narrow 35-pixel headers and the long question texts
        // within their fixed rectangles instead of truncating them on one line.
        jl6bim.setText("<html>6º Bim");
        jl6bim.setBounds(new Rectangle(545, 30, 35, 30));
        jl5bim.setText("<html>5º Bim");
        jl5bim.setBounds(new Rectangle(510, 30, 35, 30));
        jl4bim.setText("<html>4º Bim");
        jl4bim.setBounds(new Rectangle(475, 30, 35, 30));
        jl3bim.setText("<html>3º Bim");
        jl3bim.setBounds(new Rectangle(440, 30, 35, 30));
        jl2bim.setText("<html>2º Bim");
        jl2bim.setBounds(new Rectangle(405, 30, 35, 30));
        jl1bim.setText("<html>1º Bim");
        jl1bim.setBounds(new Rectangle(370, 30, 35, 30));
        // Checkbox columns sit at x = 370, 405, 445, 480, 515 and 550, close under the header
        // columns that start at 370, 405, 440, 475, 510 and 545. Rows are 25 pixels apart, equal
        // to the box height, so boxes in one column touch but do not overlap.
        jrbPergunta8bim1.setBounds(new Rectangle(370, 110, 25, 25));
        jrbPergunta8bim2.setBounds(new Rectangle(405, 110, 25, 25));
        jrbPergunta8bim3.setBounds(new Rectangle(445, 110, 25, 25));
        jrbPergunta8bim4.setBounds(new Rectangle(480, 110, 25, 25));
        jrbPergunta8bim5.setBounds(new Rectangle(515, 110, 25, 25));
        jrbPergunta8bim6.setBounds(new Rectangle(550, 110, 25, 25));
        jrbPergunta7bim1.setBounds(new Rectangle(370, 85, 25, 25));
        jrbPergunta7bim2.setBounds(new Rectangle(405, 85, 25, 25));
        jrbPergunta7bim3.setBounds(new Rectangle(445, 85, 25, 25));
        jrbPergunta7bim4.setBounds(new Rectangle(480, 85, 25, 25));
        jrbPergunta7bim5.setBounds(new Rectangle(515, 85, 25, 25));
        jrbPergunta7bim6.setBounds(new Rectangle(550, 85, 25, 25));
        jrbPergunta6bim6.setBounds(new Rectangle(550, 60, 25, 25));
        jrbPergunta6bim5.setBounds(new Rectangle(515, 60, 25, 25));
        jrbPergunta6bim4.setBounds(new Rectangle(480, 60, 25, 25));
        jrbPergunta6bim3.setBounds(new Rectangle(445, 60, 25, 25));
        jrbPergunta6bim2.setBounds(new Rectangle(405, 60, 25, 25));
        jrbPergunta6bim1.setBounds(new Rectangle(370, 60, 25, 25));
        // Question labels start at x=40 and are 265 pixels wide, or 310 for the first one. Their
        // right edges (305 and 350) stay left of the first checkbox column at x=370.
        jlPergunta5.setText("<html> - Foram observados os modelos da STN?");
        jlPergunta5.setBounds(new Rectangle(40, 110, 265, 30));
        jlPergunta4.setText("<html> - Foi observado o prazo?");
        jlPergunta4.setBounds(new Rectangle(40, 85, 265, 30));
        // Question labels are 30 pixels tall but only 25 apart, so neighboring labels overlap
        // vertically by 5 pixels; the HTML text keeps the visible lines apart.
        jlPergunta3.setText("<html> - O RREO foi divulgado em jornal ou Diário Oficial do Município?");
        jlPergunta3.setBounds(new Rectangle(40, 60, 310, 30));
        jlTitulo31.setText("<html>Quanto à divulgação, em jornal ou Diário Oficial do Município:");
        jlTitulo31.setBounds(new Rectangle(20, 30, 300, 30));
        jl6bim1.setText("<html>6º Bim");
        jl6bim1.setBounds(new Rectangle(545, 165, 35, 30));
        jl5bim1.setText("<html>5º Bim");
        jl5bim1.setBounds(new Rectangle(510, 165, 35, 30));
        jl4bim1.setText("<html>4º Bim");
        jl4bim1.setBounds(new Rectangle(475, 165, 35, 30));
        jl3bim1.setText("<html>3º Bim");
        jl3bim1.setBounds(new Rectangle(440, 165, 35, 30));
        jl2bim1.setText("<html>2º Bim");
        jl2bim1.setBounds(new Rectangle(405, 165, 35, 30));
        jl1bim1.setText("<html>1º Bim");
        jl1bim1.setBounds(new Rectangle(370, 165, 35, 30));
        // The lower grid repeats the upper one shifted down 135 pixels. For example, row 8 at
        // y=110 becomes row 11 at y=245, and rows 6 and 7 (60, 85) become rows 9 and 10 (195,
        // 220).
        jrbPergunta11bim1.setBounds(new Rectangle(370, 245, 25, 25));
        jrbPergunta11bim2.setBounds(new Rectangle(405, 245, 25, 25));
        jrbPergunta11bim3.setBounds(new Rectangle(445, 245, 25, 25));
        jrbPergunta11bim4.setBounds(new Rectangle(480, 245, 25, 25));
        jrbPergunta11bim5.setBounds(new Rectangle(515, 245, 25, 25));
        jrbPergunta11bim6.setBounds(new Rectangle(550, 245, 25, 25));
        jrbPergunta10bim1.setBounds(new Rectangle(370, 220, 25, 25));
        jrbPergunta10bim2.setBounds(new Rectangle(405, 220, 25, 25));
        jrbPergunta10bim3.setBounds(new Rectangle(445, 220, 25, 25));
        jrbPergunta10bim4.setBounds(new Rectangle(480, 220, 25, 25));
        jrbPergunta10bim5.setBounds(new Rectangle(515, 220, 25, 25));
        jrbPergunta10bim6.setBounds(new Rectangle(550, 220, 25, 25));
        jrbPergunta9bim6.setBounds(new Rectangle(550, 195, 25, 25));
        jrbPergunta9bim5.setBounds(new Rectangle(515, 195, 25, 25));
        jrbPergunta9bim4.setBounds(new Rectangle(480, 195, 25, 25));
        jrbPergunta9bim3.setBounds(new Rectangle(445, 195, 25, 25));
        jrbPergunta9bim2.setBounds(new Rectangle(405, 195, 25, 25));
        jrbPergunta9bim1.setBounds(new Rectangle(370, 195, 25, 25));
        jlPergunta6.setText("<html> - Foram observados os modelos da STN?");
        jlPergunta6.setBounds(new Rectangle(40, 245, 265, 30));
        jlPergunta7.setText("<html> - Foi observado o prazo?");
        jlPergunta7.setBounds(new Rectangle(40, 220, 265, 30));
        jlPergunta8.setText("<html> - O RREO foi disponibilizado na internet?");
        jlPergunta8.setBounds(new Rectangle(40, 195, 265, 30));
        jlTitulo32.setText("<html>Quanto à disponibilização na internet:");
        jlTitulo32.setBounds(new Rectangle(20, 165, 330, 30));
        // The null constraint is ignored under a null layout. Add order only decides which
        // component paints on top where bounds overlap, such as adjacent question labels.
        this.add(jlTitulo32, null);
        this.add(jlPergunta8, null);
        this.add(jlPergunta7, null);
        this.add(jlPergunta6, null);
        this.add(jrbPergunta9bim1, null);
        this.add(jrbPergunta9bim2, null);
        this.add(jrbPergunta9bim3, null);
        this.add(jrbPergunta9bim4, null);
        this.add(jrbPergunta9bim5, null);
        this.add(jrbPergunta9bim6, null);
        this.add(jrbPergunta10bim6, null);
        this.add(jrbPergunta10bim5, null);
        this.add(jrbPergunta10bim4, null);
        this.add(jrbPergunta10bim3, null);
        this.add(jrbPergunta10bim2, null);
        this.add(jrbPergunta10bim1, null);
        this.add(jrbPergunta11bim6, null);
        this.add(jrbPergunta11bim5, null);
        this.add(jrbPergunta11bim4, null);
        this.add(jrbPergunta11bim3, null);
        this.add(jrbPergunta11bim2, null);
        this.add(jrbPergunta11bim1, null);
        this.add(jl1bim1, null);
        this.add(jl2bim1, null);
        this.add(jl3bim1, null);
        this.add(jl4bim1, null);
        this.add(jl5bim1, null);
        this.add(jl6bim1, null);
        this.add(jlTitulo31, null);
        this.add(jlPergunta3, null);
        this.add(jlPergunta4, null);
        this.add(jlPergunta5, null);
        this.add(jrbPergunta6bim1, null);
        this.add(jrbPergunta6bim2, null);
        this.add(jrbPergunta6bim3, null);
        this.add(jrbPergunta6bim4, null);
        this.add(jrbPergunta6bim5, null);
        this.add(jrbPergunta6bim6, null);
        this.add(jrbPergunta7bim6, null);
        this.add(jrbPergunta7bim5, null);
        this.add(jrbPergunta7bim4, null);
        this.add(jrbPergunta7bim3, null);
        this.add(jrbPergunta7bim2, null);
        this.add(jrbPergunta7bim1, null);
        this.add(jrbPergunta8bim6, null);
        this.add(jrbPergunta8bim5, null);
        this.add(jrbPergunta8bim4, null);
        this.add(jrbPergunta8bim3, null);
        this.add(jrbPergunta8bim2, null);
        this.add(jrbPergunta8bim1, null);
        this.add(jl1bim, null);
        this.add(jl2bim, null);
        this.add(jl3bim, null);
        this.add(jl4bim, null);
        this.add(jl5bim, null);
        this.add(jl6bim, null);
    }

    /**
     * Standalone harness that shows the panel in an ADF test frame, outside the wizard.
     */
    public static void main(String[] args) {
        try {
            // If the platform look and feel cannot be set, the stack trace is printed and the
            // default look and feel is kept; startup continues.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception exemp) {
            exemp.printStackTrace();
        }

        TelaUC020_02 panel = new TelaUC020_02();
        // startTestFrame loads the binding configuration and returns a BindingContext. Passing it
        // to setBindingContext is what actually creates the grid. The frame is requested at
        // 400x300, smaller than the panel's fixed 620x320, so part of the grid may fall outside
        // the visible area.
        panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel, panel.getPanelBinding(),
                                                           new Dimension(400, 300)));
        // Components were added after the frame was shown, so revalidate asks Swing to redo layout
        // and repaint with the new children.
        panel.revalidate();
    }

    @Override
    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }

    /**
     * Counterpart of registerProjectGlobalVariables; it removes this panel binding's
     * navigation-bar registration from the given context.
     */
    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }

    /**
     * Registers this panel binding as the navigation-bar interface in the context. It runs right
     * after setup so the binding exists before it is registered.
     */
    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    @Override
    public void setBindingContext(BindingContext bindCtx) {
        // getPanel() stays null until setup attaches this panel, so only the first call binds and
        // builds the UI. Later calls, including ones with a different context, change nothing.
        if (panelBinding.getPanel() == null) {
            // setup returns the binding to use from now on; reassigning it keeps getPanelBinding
            // and later refreshes pointing at the bound instance.
            panelBinding = (JUPanelBinding)panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);
            // Refreshes once before the components exist and again after jbInit adds them, so the
            // second refresh sees the full set of children.
            panelBinding.refreshControl();
            try {
                this.jbInit();
                panelBinding.refreshControl();
            } catch (Exception ex) {
                // A failure in jbInit is reported through the binding's error handling and is not
                // rethrown. The panel can be left with only the components added before the
                // exception.
                panelBinding.reportException(ex);
            }
        }
    }


    
    @Override
    public void preparaTela() {
        // Turns on the wizard's observations button for this page; finalizaTela turns it off again
        // when the page is left.
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();        
        control.exibeBotaoObservacoes(true);
        
        // The remessa supplies getPeriodoInformacoes, which decides at the end of this method
        // which bimester columns stay enabled.
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(this.panelBinding.getBindingContext());
        
        BindingContext binding = this.panelBinding.getBindingContext();
        // The service is found by data control name and its data provider is cast to ServicoMCI.
        // The six answer lookups and the observations lookup all go through this one instance.
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        ServicoMCI ser = (ServicoMCI)dc.getDataProvider();                
        
        // resposta and opcao are reused for every row; each row's lookup overwrites resposta
        // before it is read.
        String resposta = "";
        String opcao = "";

        // Pergunta 6
        resposta = ser.getRespPergunta("UC020_t2p06",false,true);
        // An answer is a flag string in which character i is bimester i+1, and "1" selects the box
        // while any other character clears it. For example, "101100" selects bimesters 1, 3 and 4
        // and clears 2, 5 and 6. Only the first six characters are read. An empty answer skips the
        // row, leaving its boxes as they were. A non-empty answer shorter than six characters
        // makes substring throw StringIndexOutOfBoundsException partway through the row.
        if( resposta.length() > 0 ) {
            // substring(0, 1) is the first character, so it maps to column bim1. Each later pair
            // of indices moves one column to the right.
            opcao = resposta.substring(0, 1);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta6bim1.setSelected(true);
            } else {
                this.jrbPergunta6bim1.setSelected(false);
            }
    
            opcao = resposta.substring(1, 2);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta6bim2.setSelected(true);
            } else {
                this.jrbPergunta6bim2.setSelected(false);
            }
    
            opcao = resposta.substring(2, 3);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta6bim3.setSelected(true);
            } else {
                this.jrbPergunta6bim3.setSelected(false);
            }
            
            opcao = resposta.substring(3, 4);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta6bim4.setSelected(true);
            } else {
                this.jrbPergunta6bim4.setSelected(false);
            }
    
            opcao = resposta.substring(4, 5);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta6bim5.setSelected(true);
            } else {
                this.jrbPergunta6bim5.setSelected(false);
            }
    
            opcao = resposta.substring(5, 6);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta6bim6.setSelected(true);
            } else {
                this.jrbPergunta6bim6.setSelected(false);
            }
        }
        
        // Pergunta 7
        resposta = ser.getRespPergunta("UC020_t2p07",false,true);
        // Row 7 is read from key UC020_t2p07 with the same six-flag format and the same
        // empty-string skip as row 6.
        if( resposta.length() > 0 ) {
            opcao = resposta.substring(0, 1);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta7bim1.setSelected(true);
            } else {
                this.jrbPergunta7bim1.setSelected(false);
            }
    
            opcao = resposta.substring(1, 2);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta7bim2.setSelected(true);
            } else {
                this.jrbPergunta7bim2.setSelected(false);
            }
    
            opcao = resposta.substring(2, 3);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta7bim3.setSelected(true);
            } else {
                this.jrbPergunta7bim3.setSelected(false);
            }
            
            opcao = resposta.substring(3, 4);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta7bim4.setSelected(true);
            } else {
                this.jrbPergunta7bim4.setSelected(false);
            }
    
            opcao = resposta.substring(4, 5);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta7bim5.setSelected(true);
            } else {
                this.jrbPergunta7bim5.setSelected(false);
            }
    
            opcao = resposta.substring(5, 6);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta7bim6.setSelected(true);
            } else {
                this.jrbPergunta7bim6.setSelected(false);
            }
        }
        
        // Pergunta 8
        resposta = ser.getRespPergunta("UC020_t2p08",false,true);
        // Row 8 uses key UC020_t2p08. It is the last row of the newspaper/official-gazette
        // section.
        if( resposta.length() > 0 ) { 
            opcao = resposta.substring(0, 1);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta8bim1.setSelected(true);
            } else {
                this.jrbPergunta8bim1.setSelected(false);
            }
    
            opcao = resposta.substring(1, 2);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta8bim2.setSelected(true);
            } else {
                this.jrbPergunta8bim2.setSelected(false);
            }
    
            opcao = resposta.substring(2, 3);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta8bim3.setSelected(true);
            } else {
                this.jrbPergunta8bim3.setSelected(false);
            }
            
            opcao = resposta.substring(3, 4);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta8bim4.setSelected(true);
            } else {
                this.jrbPergunta8bim4.setSelected(false);
            }
    
            opcao = resposta.substring(4, 5);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta8bim5.setSelected(true);
            } else {
                this.jrbPergunta8bim5.setSelected(false);
            }
    
            opcao = resposta.substring(5, 6);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta8bim6.setSelected(true);
            } else {
                this.jrbPergunta8bim6.setSelected(false);
            }
        }
        
        // Pergunta 9
        resposta = ser.getRespPergunta("UC020_t2p09",false,true);
        // Row 9 uses key UC020_t2p09. It is the first row of the internet section, placed in the
        // lower grid.
        if( resposta.length() > 0 ) {
            opcao= resposta.substring(0, 1);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta9bim1.setSelected(true);
            } else {
                this.jrbPergunta9bim1.setSelected(false);
            }
    
            opcao = resposta.substring(1, 2);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta9bim2.setSelected(true);
            } else {
                this.jrbPergunta9bim2.setSelected(false);
            }
    
            opcao = resposta.substring(2, 3);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta9bim3.setSelected(true);
            } else {
                this.jrbPergunta9bim3.setSelected(false);
            }
            
            opcao = resposta.substring(3, 4);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta9bim4.setSelected(true);
            } else {
                this.jrbPergunta9bim4.setSelected(false);
            }
    
            opcao = resposta.substring(4, 5);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta9bim5.setSelected(true);
            } else {
                this.jrbPergunta9bim5.setSelected(false);
            }
    
            opcao = resposta.substring(5, 6);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta9bim6.setSelected(true);
            } else {
                this.jrbPergunta9bim6.setSelected(false);
            }
        }
        
        // Pergunta 10
        resposta = ser.getRespPergunta("UC020_t2p10",false,true);
        // Row 10 uses key UC020_t2p10, with the same format and the same error case for short,
        // non-empty strings.
        if( resposta.length() > 0 ) {      
            opcao = resposta.substring(0, 1);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta10bim1.setSelected(true);
            } else {
                this.jrbPergunta10bim1.setSelected(false);
            }
    
            opcao = resposta.substring(1, 2);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta10bim2.setSelected(true);
            } else {
                this.jrbPergunta10bim2.setSelected(false);
            }
    
            opcao = resposta.substring(2, 3);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta10bim3.setSelected(true);
            } else {
                this.jrbPergunta10bim3.setSelected(false);
            }
            
            opcao = resposta.substring(3, 4);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta10bim4.setSelected(true);
            } else {
                this.jrbPergunta10bim4.setSelected(false);
            }
    
            opcao = resposta.substring(4, 5);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta10bim5.setSelected(true);
            } else {
                this.jrbPergunta10bim5.setSelected(false);
            }
    
            opcao = resposta.substring(5, 6);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta10bim6.setSelected(true);
            } else {
                this.jrbPergunta10bim6.setSelected(false);
            }
        }
        
        // Pergunta 11
        resposta = ser.getRespPergunta("UC020_t2p11",false,true);
        // Row 11 uses key UC020_t2p11. It is the last row read before the column rules are
        // applied.
        if( resposta.length() > 0 ) {
            opcao = resposta.substring(0, 1);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta11bim1.setSelected(true);
            } else {
                this.jrbPergunta11bim1.setSelected(false);
            }
    
            opcao = resposta.substring(1, 2);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta11bim2.setSelected(true);
            } else {
                this.jrbPergunta11bim2.setSelected(false);
            }
    
            opcao = resposta.substring(2, 3);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta11bim3.setSelected(true);
            } else {
                this.jrbPergunta11bim3.setSelected(false);
            }
            
            opcao = resposta.substring(3, 4);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta11bim4.setSelected(true);
            } else {
                this.jrbPergunta11bim4.setSelected(false);
            }
    
            opcao = resposta.substring(4, 5);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta11bim5.setSelected(true);
            } else {
                this.jrbPergunta11bim5.setSelected(false);
            }
    
            opcao = resposta.substring(5, 6);
            if (opcao.equalsIgnoreCase("1")) {
                this.jrbPergunta11bim6.setSelected(true);
            } else {
                this.jrbPergunta11bim6.setSelected(false);
            }
        }
        
        // This must run after all answers are loaded. The disabling helpers also clear selection,
        // so a stored "1" in an excluded column ends up unselected. Running it first would let the
        // loaders tick boxes the user can no longer change. Periods 1, 2 and 4 leave 2, 4 and 3
        // columns enabled respectively; 3 and 5 enable all six. Any other value matches no case
        // and leaves each box's enabled state as it was.
        switch (remessa.getPeriodoInformacoes()){
            case 1:
                // Period 1 keeps bimesters 1 and 2 usable; columns 3 to 6 are disabled and
                // cleared.
                desabilita23Quad();
                break;
                
            case 2:
                // Period 2 keeps bimesters 1 to 4 usable; columns 5 and 6 are disabled and
                // cleared.
                desabilita3Quad();
                break;
                
            case 3:
                // Period 3 enables every column without changing what the loaders selected.
                habilitaTodosBimestres();
                break;
                
            case 4:
                // Period 4 keeps bimesters 1 to 3 usable; columns 4 to 6 are disabled and cleared.
                desabilita2Sem();
                break;
                
            case 5:
                habilitaTodosBimestres();
                break;
        
        }
        // Observations for this page are looked up under "UC020" with the same service and
        // remessa, after the grid is filled.
        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, "UC020");
    }

    /**
     * Exibe a mensagem de alerta caso não atenda ao critério da aplicação
     */
    public void exibeMensagemWarning(String mensagem) {
        // The dialog's parent is the wizard form, so it is modal over the wizard and centered on
        // it, with the title "Atenção".
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog(form, mensagem, "Atenção", JOptionPane.WARNING_MESSAGE);
    }

    @Override
    public final void finalizaTela() {
        // Reverses the observations-button change made in preparaTela. It is final, so subclasses
        // cannot skip this cleanup.
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();        
        control.exibeBotaoObservacoes(false);        
    }

    @Override
    public boolean validaTela(){
        // Always returns true, so the wizard never blocks on this page whatever combination of
        // boxes is ticked.
        return true;
    }    
    
    /**
     * Each isPerguntaNbimM getter returns whether that grid cell is ticked. After preparaTela, a
     * cell in a column excluded by the period reads false: it was cleared, and a disabled checkbox
     * cannot be ticked by the user.
     */
    public boolean isPergunta6bim1() {
        if (jrbPergunta6bim1.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta6bim2() {
        if (jrbPergunta6bim2.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta6bim3() {
        if (jrbPergunta6bim3.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta6bim4() {
        if (jrbPergunta6bim4.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta6bim5() {
        if (jrbPergunta6bim5.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta6bim6() {
        if (jrbPergunta6bim6.isSelected())
            return true;
        else
            return false;
    }

    /**
     * Row 7 getters, labeled by position as the deadline question in the
     * newspaper/official-gazette section.
     */
    public boolean isPergunta7bim1() {
        if (jrbPergunta7bim1.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta7bim2() {
        if (jrbPergunta7bim2.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta7bim3() {
        if (jrbPergunta7bim3.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta7bim4() {
        if (jrbPergunta7bim4.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta7bim5() {
        if (jrbPergunta7bim5.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta7bim6() {
        if (jrbPergunta7bim6.isSelected())
            return true;
        else
            return false;
    }
    
    /**
     * Row 8 getters, labeled by position as the question about following the STN models in the
     * newspaper/official-gazette section.
     */
    public boolean isPergunta8bim1() {
        if (jrbPergunta8bim1.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta8bim2() {
        if (jrbPergunta8bim2.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta8bim3() {
        if (jrbPergunta8bim3.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta8bim4() {
        if (jrbPergunta8bim4.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta8bim5() {
        if (jrbPergunta8bim5.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta8bim6() {
        if (jrbPergunta8bim6.isSelected())
            return true;
        else
            return false;
    }
    
    /**
     * Row 9 getters, the first row of the internet section, labeled by position as whether the
     * RREO was made available online.
     */
    public boolean isPergunta9bim1() {
        if (jrbPergunta9bim1.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta9bim2() {
        if (jrbPergunta9bim2.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta9bim3() {
        if (jrbPergunta9bim3.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta9bim4() {
        if (jrbPergunta9bim4.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta9bim5() {
        if (jrbPergunta9bim5.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta9bim6() {
        if (jrbPergunta9bim6.isSelected())
            return true;
        else
            return false;
    }
    
    /**
     * Row 10 getters, labeled by position as the deadline question of the internet section.
     */
    public boolean isPergunta10bim1() {
        if (jrbPergunta10bim1.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta10bim2() {
        if (jrbPergunta10bim2.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta10bim3() {
        if (jrbPergunta10bim3.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta10bim4() {
        if (jrbPergunta10bim4.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta10bim5() {
        if (jrbPergunta10bim5.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta10bim6() {
        if (jrbPergunta10bim6.isSelected())
            return true;
        else
            return false;
    }
    
    /**
     * Row 11 getters, labeled by position as the STN models question of the internet section.
     */
    public boolean isPergunta11bim1() {
        if (jrbPergunta11bim1.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta11bim2() {
        if (jrbPergunta11bim2.isSelected())
            return true;
        else
            return false;
    }

    public boolean isPergunta11bim3() {
        if (jrbPergunta11bim3.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta11bim4() {
        if (jrbPergunta11bim4.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta11bim5() {
        if (jrbPergunta11bim5.isSelected())
            return true;
        else
            return false;
    }
    
    public boolean isPergunta11bim6() {
        if (jrbPergunta11bim6.isSelected())
            return true;
        else
            return false;
    }

    /**
     * Re-enables all 36 boxes but leaves their selection alone. This matters because another
     * helper may have disabled columns during an earlier preparaTela call on the same panel.
     */
    private void habilitaTodosBimestres() {
        //Quanto à divulgação, em jornal ou Diário Oficial do Município:
        jrbPergunta6bim1.setEnabled(true);
        jrbPergunta6bim2.setEnabled(true);
        jrbPergunta6bim3.setEnabled(true);
        jrbPergunta6bim4.setEnabled(true);
        jrbPergunta6bim5.setEnabled(true);
        jrbPergunta6bim6.setEnabled(true);
        
        jrbPergunta7bim1.setEnabled(true);
        jrbPergunta7bim2.setEnabled(true);
        jrbPergunta7bim3.setEnabled(true);
        jrbPergunta7bim4.setEnabled(true);
        jrbPergunta7bim5.setEnabled(true);
        jrbPergunta7bim6.setEnabled(true);
        
        jrbPergunta8bim1.setEnabled(true);
        jrbPergunta8bim2.setEnabled(true);
        jrbPergunta8bim3.setEnabled(true);
        jrbPergunta8bim4.setEnabled(true);
        jrbPergunta8bim5.setEnabled(true);
        jrbPergunta8bim6.setEnabled(true);
               
        //Quanto à disponibilização na internet:
        jrbPergunta9bim1.setEnabled(true);
        jrbPergunta9bim2.setEnabled(true);
        jrbPergunta9bim3.setEnabled(true);
        jrbPergunta9bim4.setEnabled(true);
        jrbPergunta9bim5.setEnabled(true);
        jrbPergunta9bim6.setEnabled(true);
        
        jrbPergunta10bim1.setEnabled(true);
        jrbPergunta10bim2.setEnabled(true);
        jrbPergunta10bim3.setEnabled(true);
        jrbPergunta10bim4.setEnabled(true);
        jrbPergunta10bim5.setEnabled(true);
        jrbPergunta10bim6.setEnabled(true);
        
        jrbPergunta11bim1.setEnabled(true);
        jrbPergunta11bim2.setEnabled(true);
        jrbPergunta11bim3.setEnabled(true);
        jrbPergunta11bim4.setEnabled(true);
        jrbPergunta11bim5.setEnabled(true);
        jrbPergunta11bim6.setEnabled(true);
    }
    
    /**
     * Used for period 4: bimesters 1 to 3 stay enabled, while 4 to 6 are disabled and unticked.
     * Enabled columns are set to true explicitly, which undoes narrower limits left by an earlier
     * call such as period 1.
     */
    private void desabilita2Sem() {
        //Quanto à divulgação, em jornal ou Diário Oficial do Município:
        jrbPergunta6bim1.setEnabled(true);
        jrbPergunta6bim2.setEnabled(true);
        jrbPergunta6bim3.setEnabled(true);
        jrbPergunta6bim4.setEnabled(false);
        // Clearing right after disabling keeps disabled cells from carrying a loaded "1" into what
        // the getters report.
        jrbPergunta6bim4.setSelected(false);
        jrbPergunta6bim5.setEnabled(false);
        jrbPergunta6bim5.setSelected(false);
        jrbPergunta6bim6.setEnabled(false);
        jrbPergunta6bim6.setSelected(false);
        
        jrbPergunta7bim1.setEnabled(true);
        jrbPergunta7bim2.setEnabled(true);
        jrbPergunta7bim3.setEnabled(true);
        jrbPergunta7bim4.setEnabled(false);
        jrbPergunta7bim4.setSelected(false);
        jrbPergunta7bim5.setEnabled(false);
        jrbPergunta7bim5.setSelected(false);
        jrbPergunta7bim6.setEnabled(false);
        jrbPergunta7bim6.setSelected(false);
        
        jrbPergunta8bim1.setEnabled(true);
        jrbPergunta8bim2.setEnabled(true);
        jrbPergunta8bim3.setEnabled(true);
        jrbPergunta8bim4.setEnabled(false);
        jrbPergunta8bim4.setSelected(false);
        jrbPergunta8bim5.setEnabled(false);
        jrbPergunta8bim5.setSelected(false);
        jrbPergunta8bim6.setEnabled(false);
        jrbPergunta8bim6.setSelected(false);
               
        //Quanto à disponibilização na internet:
        jrbPergunta9bim1.setEnabled(true);
        jrbPergunta9bim2.setEnabled(true);
        jrbPergunta9bim3.setEnabled(true);
        jrbPergunta9bim4.setEnabled(false);
        jrbPergunta9bim4.setSelected(false);
        jrbPergunta9bim5.setEnabled(false);
        jrbPergunta9bim5.setSelected(false);
        jrbPergunta9bim6.setEnabled(false);
        jrbPergunta9bim6.setSelected(false);
        
        jrbPergunta10bim1.setEnabled(true);
        jrbPergunta10bim2.setEnabled(true);
        jrbPergunta10bim3.setEnabled(true);
        jrbPergunta10bim4.setEnabled(false);
        jrbPergunta10bim4.setSelected(false);
        jrbPergunta10bim5.setEnabled(false);
        jrbPergunta10bim5.setSelected(false);
        jrbPergunta10bim6.setEnabled(false);
        jrbPergunta10bim6.setSelected(false);
        
        jrbPergunta11bim1.setEnabled(true);
        jrbPergunta11bim2.setEnabled(true);
        jrbPergunta11bim3.setEnabled(true);
        jrbPergunta11bim4.setEnabled(false);
        jrbPergunta11bim4.setSelected(false);
        jrbPergunta11bim5.setEnabled(false);
        jrbPergunta11bim5.setSelected(false);
        jrbPergunta11bim6.setEnabled(false);
        jrbPergunta11bim6.setSelected(false);
    }
    
    /**
     * Used for period 1: only bimesters 1 and 2 stay enabled, and columns 3 to 6 are disabled and
     * unticked. This is the narrowest of the three limits.
     */
    private void desabilita23Quad() {
        //Quanto à divulgação, em jornal ou Diário Oficial do Município:
        jrbPergunta6bim1.setEnabled(true);
        jrbPergunta6bim2.setEnabled(true);
        jrbPergunta6bim3.setEnabled(false);
        jrbPergunta6bim3.setSelected(false);
        jrbPergunta6bim4.setEnabled(false);
        jrbPergunta6bim4.setSelected(false);
        jrbPergunta6bim5.setEnabled(false);
        jrbPergunta6bim5.setSelected(false);
        jrbPergunta6bim6.setEnabled(false);
        jrbPergunta6bim6.setSelected(false);
        
        jrbPergunta7bim1.setEnabled(true);
        jrbPergunta7bim2.setEnabled(true);
        jrbPergunta7bim3.setEnabled(false);
        jrbPergunta7bim3.setSelected(false);
        jrbPergunta7bim4.setEnabled(false);
        jrbPergunta7bim4.setSelected(false);
        jrbPergunta7bim5.setEnabled(false);
        jrbPergunta7bim5.setSelected(false);
        jrbPergunta7bim6.setEnabled(false);
        jrbPergunta7bim6.setSelected(false);
        
        jrbPergunta8bim1.setEnabled(true);
        jrbPergunta8bim2.setEnabled(true);
        jrbPergunta8bim3.setEnabled(false);
        jrbPergunta8bim3.setSelected(false);
        jrbPergunta8bim4.setEnabled(false);
        jrbPergunta8bim4.setSelected(false);
        jrbPergunta8bim5.setEnabled(false);
        jrbPergunta8bim5.setSelected(false);
        jrbPergunta8bim6.setEnabled(false);
        jrbPergunta8bim6.setSelected(false);
               
        //Quanto à disponibilização na internet:
        jrbPergunta9bim1.setEnabled(true);
        jrbPergunta9bim2.setEnabled(true);
        jrbPergunta9bim3.setEnabled(false);
        jrbPergunta9bim3.setSelected(false);
        jrbPergunta9bim4.setEnabled(false);
        jrbPergunta9bim4.setSelected(false);
        jrbPergunta9bim5.setEnabled(false);
        jrbPergunta9bim5.setSelected(false);
        jrbPergunta9bim6.setEnabled(false);
        jrbPergunta9bim6.setSelected(false);
        
        jrbPergunta10bim1.setEnabled(true);
        jrbPergunta10bim2.setEnabled(true);
        jrbPergunta10bim3.setEnabled(false);
        jrbPergunta10bim3.setSelected(false);
        jrbPergunta10bim4.setEnabled(false);
        jrbPergunta10bim4.setSelected(false);
        jrbPergunta10bim5.setEnabled(false);
        jrbPergunta10bim5.setSelected(false);
        jrbPergunta10bim6.setEnabled(false);
        jrbPergunta10bim6.setSelected(false);
        
        jrbPergunta11bim1.setEnabled(true);
        jrbPergunta11bim2.setEnabled(true);
        jrbPergunta11bim3.setEnabled(false);
        jrbPergunta11bim3.setSelected(false);
        jrbPergunta11bim4.setEnabled(false);
        jrbPergunta11bim4.setSelected(false);
        jrbPergunta11bim5.setEnabled(false);
        jrbPergunta11bim5.setSelected(false);
        jrbPergunta11bim6.setEnabled(false);
        jrbPergunta11bim6.setSelected(false);
    }
    
    /**
     * Used for period 2: bimesters 1 to 4 stay enabled, and only columns 5 and 6 are disabled and
     * unticked.
     */
    private void desabilita3Quad() {
        //Quanto à divulgação, em jornal ou Diário Oficial do Município:
        jrbPergunta6bim1.setEnabled(true);
        jrbPergunta6bim2.setEnabled(true);
        jrbPergunta6bim3.setEnabled(true);
        jrbPergunta6bim4.setEnabled(true);
        jrbPergunta6bim5.setEnabled(false);
        jrbPergunta6bim5.setSelected(false);
        jrbPergunta6bim6.setEnabled(false);
        jrbPergunta6bim6.setSelected(false);
        
        jrbPergunta7bim1.setEnabled(true);
        jrbPergunta7bim2.setEnabled(true);
        jrbPergunta7bim3.setEnabled(true);
        jrbPergunta7bim4.setEnabled(true);
        jrbPergunta7bim5.setEnabled(false);
        jrbPergunta7bim5.setSelected(false);
        jrbPergunta7bim6.setEnabled(false);
        jrbPergunta7bim6.setSelected(false);
        
        jrbPergunta8bim1.setEnabled(true);
        jrbPergunta8bim2.setEnabled(true);
        jrbPergunta8bim3.setEnabled(true);
        jrbPergunta8bim4.setEnabled(true);
        jrbPergunta8bim5.setEnabled(false);
        jrbPergunta8bim5.setSelected(false);
        jrbPergunta8bim6.setEnabled(false);
        jrbPergunta8bim6.setSelected(false);
               
        //Quanto à disponibilização na internet:
        jrbPergunta9bim1.setEnabled(true);
        jrbPergunta9bim2.setEnabled(true);
        jrbPergunta9bim3.setEnabled(true);
        jrbPergunta9bim4.setEnabled(true);
        jrbPergunta9bim5.setEnabled(false);
        jrbPergunta9bim5.setSelected(false);
        jrbPergunta9bim6.setEnabled(false);
        jrbPergunta9bim6.setSelected(false);
        
        jrbPergunta10bim1.setEnabled(true);
        jrbPergunta10bim2.setEnabled(true);
        jrbPergunta10bim3.setEnabled(true);
        jrbPergunta10bim4.setEnabled(true);
        jrbPergunta10bim5.setEnabled(false);
        jrbPergunta10bim5.setSelected(false);
        jrbPergunta10bim6.setEnabled(false);
        jrbPergunta10bim6.setSelected(false);
        
        jrbPergunta11bim1.setEnabled(true);
        jrbPergunta11bim2.setEnabled(true);
        jrbPergunta11bim3.setEnabled(true);
        jrbPergunta11bim4.setEnabled(true);
        jrbPergunta11bim5.setEnabled(false);
        jrbPergunta11bim5.setSelected(false);
        jrbPergunta11bim6.setEnabled(false);
        jrbPergunta11bim6.setSelected(false);
    }
    
}
