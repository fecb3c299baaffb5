/*
 * Shows a wizard page with two yes/no questions about public hearings on fiscal targets, each with
 * a place field and a yes/no follow-up on meeting the deadline. setBindingContext attaches the ADF
 * binding context once and builds the absolute layout through jbInit. preparaTela then loads
 * stored answers from the ServicoMCI data provider and shows or hides parts based on those answers
 * and the Remessa period. finalizaTela hides the observations button that preparaTela showed. Item
 * listeners on the Sim buttons keep each place field and follow-up visible only while the matching
 * main question is Sim, and clear the field when they hide it.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.util.DocumentSizeFilter;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.text.AbstractDocument;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC005 extends JPanel implements JUPanel, MciModelo {

    /**
     * Replaced by the result of setup in setBindingContext; until then getPanel() returns null,
     * which is how the panel tells that it has not been bound yet.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC005UIModel");
    /**
     * retPerguntas picks one of these two phrases, and preparaTela puts it into the text of
     * question 1.
     */
    private static final String QUAD3 = "3º Quadrimestre do exercício anterior";
    private static final String QUAD2 = "2º Quadrimestre do exercício atual";
    /**
     * Each group holds Sim, Não and a None button that is never shown. Selecting None is how the
     * code shows an unanswered question while the group still keeps its choices mutually
     * exclusive.
     */
    private ButtonGroup BGPergunta1 = new ButtonGroup();
    private ButtonGroup BGPergunta1a = new ButtonGroup();
    private ButtonGroup BGPergunta2 = new ButtonGroup();
    private ButtonGroup BGPergunta2a = new ButtonGroup();
    private JRadioButton jrbPergunta1Sim = new JRadioButton();
    private JRadioButton jrbPergunta1Nao = new JRadioButton();
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private JRadioButton jrbPergunta1aSim = new JRadioButton();
    private JRadioButton jrbPergunta1aNao = new JRadioButton();
    private JRadioButton jrbPergunta1aNone = new JRadioButton();
    private JRadioButton jrbPergunta2Sim = new JRadioButton();
    private JRadioButton jrbPergunta2Nao = new JRadioButton();
    private JRadioButton jrbPergunta2None = new JRadioButton();
    private JRadioButton jrbPergunta2aSim = new JRadioButton();
    private JRadioButton jrbPergunta2aNao = new JRadioButton();
    private JRadioButton jrbPergunta2aNone = new JRadioButton();
    private JLabel jlLocal1 = new JLabel();
    private JLabel jlLocal2 = new JLabel();
    private JTextField jtfLocal1 = new JTextField();
    private JTextField jtfLocal2 = new JTextField();
    private JLabel jlPergunta1 = new JLabel();
    private JLabel jlPergunta1a = new JLabel();
    private JLabel jlPergunta2 = new JLabel();
    private JLabel jlPergunta2a = new JLabel();

    /**
     * Builds nothing. Components are created and placed only when setBindingContext runs jbInit,
     * so a panel that is never bound stays empty.
     */
    public TelaUC005() {
    }

    public void jbInit() throws Exception {
        // With a null layout every component is placed only by its setBounds rectangle inside the
        // fixed 620x320 area, so moving a control means editing its coordinates.
        this.setLayout( null );
        this.setSize( new Dimension( 620, 320 ) );
        this.setPreferredSize( new Dimension( 620, 320 ) );
        this.setMaximumSize( new Dimension( 620, 320 ) );
        this.setMinimumSize( new Dimension( 620, 320 ) );
        // Left empty here because the wording depends on the remessa period, and preparaTela fills
        // it in.
        jlPergunta1.setText( "" );
        jlPergunta1.setBounds( new Rectangle( 30, 20, 565, 45 ) );
        jrbPergunta1Sim.setText( "Sim" );
        jrbPergunta1Sim.setBounds( new Rectangle( 205, 60, 93, 23 ) );
        // Item listeners fire on selection and on deselection. Choosing Não therefore also runs
        // the handler through the Sim button being deselected, and that hides the place field and
        // follow-up.
        jrbPergunta1Sim.addItemListener( new ItemListener() {
            @Override
            public void itemStateChanged( ItemEvent e ) {
                jrbPergunta1Sim_itemStateChanged( e );
            }
        } );
        jrbPergunta1Nao.setText( "Não" );
        jrbPergunta1Nao.setBounds( new Rectangle( 330, 60, 93, 23 ) );
        jrbPergunta2Sim.setText( "Sim" );
        jrbPergunta2Sim.setBounds( new Rectangle( 205, 195, 93, 23 ) );
        jrbPergunta2Sim.addItemListener( new ItemListener() {
            @Override
            public void itemStateChanged( ItemEvent e ) {
                jrbPergunta2Sim_itemStateChanged( e );
            }
        } );
        jrbPergunta2Nao.setText( "Não" );
        jrbPergunta2Nao.setBounds( new Rectangle( 330, 195, 93, 23 ) );
        jlLocal1.setText( "Onde foi realizada a Audiência Pública?" );
        jlLocal1.setBounds( new Rectangle( 30, 95, 205, 15 ) );
        jtfLocal1.setBounds( new Rectangle( 235, 90, 240, 20 ) );
        jtfLocal2.setBounds( new Rectangle( 235, 235, 220, 20 ) );
        // The None buttons get bounds but are hidden. They only carry the empty state of their
        // groups.
        jrbPergunta1None.setBounds( new Rectangle( 430, 60, 95, 25 ) );
        jrbPergunta2None.setBounds( new Rectangle( 425, 180, 95, 25 ) );
        jrbPergunta1None.setVisible( false );
        jrbPergunta2None.setVisible( false );


        jlPergunta2a.setText( "<html>A audiência foi realizada no prazo estabelecido no art. 9º, § 4º da LRF?" );
        jlPergunta2a.setBounds( new Rectangle( 30, 260, 355, 40 ) );
        jrbPergunta2aNao.setText( "Não" );
        jrbPergunta2aNao.setBounds( new Rectangle( 495, 265, 65, 25 ) );
        jrbPergunta2aSim.setText( "Sim" );
        jrbPergunta2aSim.setBounds( new Rectangle( 420, 265, 70, 25 ) );
        // Toggling the 2a Sim button reruns the question 2 handler. That handler looks only at
        // jrbPergunta2Sim, so the visibility of question 2's extras follows question 2's answer.
        jrbPergunta2aSim.addItemListener( new ItemListener() {
            @Override
            public void itemStateChanged( ItemEvent e ) {
                jrbPergunta2Sim_itemStateChanged( e );
            }
        } );
        jrbPergunta1aNao.setText( "Não" );
        jrbPergunta1aNao.setBounds( new Rectangle( 495, 120, 65, 25 ) );
        jrbPergunta1aSim.setText( "Sim" );
        jrbPergunta1aSim.setBounds( new Rectangle( 420, 120, 70, 25 ) );
        // Same as above: the 1a Sim button reruns the question 1 handler, which reads only
        // jrbPergunta1Sim.
        jrbPergunta1aSim.addItemListener( new ItemListener() {
            @Override
            public void itemStateChanged( ItemEvent e ) {
                jrbPergunta1Sim_itemStateChanged( e );
            }
        } );
        jlPergunta1a.setText( "<html>A audiência foi realizada no prazo estabelecido no art. 9º, § 4º da LRF?" );
        jlPergunta1a.setBounds( new Rectangle( 30, 115, 355, 40 ) );


        jlLocal2.setText( "Onde foi realizada a Audiência Pública?" );
        jlLocal2.setBounds( new Rectangle( 30, 240, 195, 15 ) );
        jlPergunta2.setText( "<html>O Poder Executivo demonstrou e avaliou o cumprimento das metas fiscais do 1º quadrimestre do exercício atual<br>em audiência pública?<br>" );
        jlPergunta2.setBounds( new Rectangle( 30, 150, 565, 40 ) );

        this.BGPergunta1.add( jrbPergunta1Sim );
        this.BGPergunta1.add( jrbPergunta1Nao );
        this.BGPergunta1.add( jrbPergunta1None );
        this.BGPergunta2.add( jrbPergunta2Sim );
        this.BGPergunta2.add( jrbPergunta2Nao );
        this.BGPergunta2.add( jrbPergunta2None );


        this.BGPergunta1a.add( jrbPergunta1aSim );
        this.BGPergunta1a.add( jrbPergunta1aNao );
        this.BGPergunta1a.add( jrbPergunta1aNone );

        this.BGPergunta2a.add( jrbPergunta2aSim );
        this.BGPergunta2a.add( jrbPergunta2aNao );
        this.BGPergunta2a.add( jrbPergunta2aNone );

        // jrbPergunta1aNone and jrbPergunta2aNone get no setBounds call. Under the null layout
        // they keep a zero size and never show.
        this.add( jlPergunta1a, null );

        this.add( jrbPergunta1aSim, null );
        this.add( jrbPergunta1aNao, null );
        this.add( jrbPergunta1aNone, null );
        this.add( jrbPergunta2aSim, null );
        this.add( jrbPergunta2aNao, null );
        this.add( jrbPergunta2aNone, null );

        this.add( jlPergunta2a, null );

        this.add( jrbPergunta2None, null );
        this.add( jrbPergunta1None, null );
        this.add( jlPergunta2, null );
        this.add( jlLocal2, null );
        this.add( jtfLocal2, null );
        this.add( jtfLocal1, null );
        this.add( jlLocal1, null );
        this.add( jrbPergunta2Nao, null );
        this.add( jrbPergunta2Sim, null );
        this.add( jrbPergunta1Nao, null );
        this.add( jrbPergunta1Sim, null );
        this.add( jlPergunta1, null );
        // Must run after the text fields exist. It swaps the document filter on each field's
        // current document.
        this.preparaTamanhoCampos();
    }

    /**
     * Stand-alone test entry that opens the panel in a JUTestFrame using DataBindings.cpx. A
     * failure to set the system look and feel is printed and ignored.
     */
    public static void main( String[] args ) {
        try {
            UIManager.setLookAndFeel( UIManager.getSystemLookAndFeelClassName() );
        } catch ( Exception exemp ) {
            exemp.printStackTrace();
        }
        TelaUC005 _panel = new TelaUC005();
        // startTestFrame returns the BindingContext. Passing it to setBindingContext is what
        // triggers jbInit and builds the components.
        _panel.setBindingContext( JUTestFrame.startTestFrame( "DataBindings.cpx",
                                                              "null", _panel,
                                                              _panel.getPanelBinding(),
                                                              new Dimension( 400, 300 ) ) );
        _panel.revalidate();
    }

    public JUPanelBinding getPanelBinding() {
        return this.panelBinding;
    }

    /**
     * Counterpart of registerProjectGlobalVariables that removes the navigation bar registration
     * from the context.
     */
    private void unRegisterProjectGlobalVariables( BindingContext bindCtx ) {
        JUUtil.unRegisterNavigationBarInterface( panelBinding, bindCtx );
    }

    private void registerProjectGlobalVariables( BindingContext bindCtx ) {
        JUUtil.registerNavigationBarInterface( panelBinding, bindCtx );
    }

    /**
     * Runs its body only on the first call. Once setup has given the binding a panel, later calls
     * do nothing, so jbInit never adds the components twice.
     */
    public void setBindingContext( BindingContext bindCtx ) {
        if ( this.panelBinding.getPanel() == null ) {
            panelBinding = panelBinding.setup( bindCtx, this );
            this.registerProjectGlobalVariables( bindCtx );
            // The binding is refreshed before and after jbInit, so the controls are synced with
            // the model once they exist.
            this.panelBinding.refreshControl();
            try {

                jbInit();
                panelBinding.refreshControl();
            } catch ( Exception ex ) {
                // A layout failure is reported through the binding rather than thrown, so the
                // panel may stay partly built.
                panelBinding.reportException( ex );
            }
        }
    }

    /**
     * Installs a DocumentSizeFilter built with 50 on each place field. The cast works because a
     * JTextField's default document is a PlainDocument, which extends AbstractDocument.
     */
    private void preparaTamanhoCampos() {
        final int MAX_CHARACTERS_LOCAL1 = 50;
        final int MAX_CHARACTERS_LOCAL2 = 50;
        ( ( AbstractDocument ) jtfLocal1.getDocument() ).setDocumentFilter( new DocumentSizeFilter( MAX_CHARACTERS_LOCAL1 ) );
        ( ( AbstractDocument ) jtfLocal2.getDocument() ).setDocumentFilter( new DocumentSizeFilter( MAX_CHARACTERS_LOCAL2 ) );
    }


    /**
     * Loads the page state. Call it after the binding context is set, because it reads the Remessa
     * and the ServicoMCI data control from the binding. Later steps override earlier ones, so the
     * final visibility comes from the period block at the end.
     */
    public void preparaTela() {

        final MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        // Shows the observations button for this page; finalizaTela hides it again.
        control.exibeBotaoObservacoes(true);

        Remessa remessa = DatacontrolHelper.getRemessaDataControl( panelBinding.getBindingContext() );
        BindingContext binding = panelBinding.getBindingContext();
        DCDataControl dc = binding.findDataControl( "ServicoMCIDataControl" );
        // The data control's provider is cast to ServicoMCI, and every stored answer is read
        // through it.
        ServicoMCI ser = ( ServicoMCI ) dc.getDataProvider();

        jlPergunta1.setText( "<html>O Poder Executivo demonstrou e avaliou o cumprimento das metas fiscais do " +
                             retPerguntas() + "<br>em Audiência Pública?<br>" );
        // A case-insensitive "S" selects Sim and "N" selects Não. Any other value, including an
        // empty one, selects the hidden None. Each key is fetched twice, once for each comparison.
        if ( ser.getRespPergunta( "UC005_t1p01", true, false ).equalsIgnoreCase( "S" ) )
            jrbPergunta1Sim.setSelected( true );
        else {
            if ( ser.getRespPergunta( "UC005_t1p01", true, false ).equalsIgnoreCase( "N" ) )
                jrbPergunta1Nao.setSelected( true );
            else
                jrbPergunta1None.setSelected( true );
        }
        // Loaded after the radio buttons. A deselection fired while selecting question 1 would run
        // the handler that clears this field, so setting the text afterwards keeps the stored
        // value.
        jtfLocal1.setText( ser.getRespPergunta( "UC005_t1p02", false, true ) );


        if ( ser.getRespPergunta( "UC005_t1p1a", true, false ).equalsIgnoreCase( "S" ) )
            jrbPergunta1aSim.setSelected( true );
        else {
            if ( ser.getRespPergunta( "UC005_t1p1a", true, false ).equalsIgnoreCase( "N" ) )
                jrbPergunta1aNao.setSelected( true );
            else
                jrbPergunta1aNone.setSelected( true );
        }

        // Question 2 uses key UC005_t1p03, its follow-up UC005_t1p2a and its place UC005_t1p04.
        // This mirrors the t1p01, t1p1a and t1p02 keys of question 1.
        if ( ser.getRespPergunta( "UC005_t1p03", true, false ).equalsIgnoreCase( "S" ) )
            jrbPergunta2Sim.setSelected( true );
        else {
            if ( ser.getRespPergunta( "UC005_t1p03", true, false ).equalsIgnoreCase( "N" ) )
                jrbPergunta2Nao.setSelected( true );
            else
                jrbPergunta2None.setSelected( true );
        }

        if ( ser.getRespPergunta( "UC005_t1p2a", true, false ).equalsIgnoreCase( "S" ) )
            jrbPergunta2aSim.setSelected( true );
        else {
            if ( ser.getRespPergunta( "UC005_t1p2a", true, false ).equalsIgnoreCase( "N" ) )
                jrbPergunta2aNao.setSelected( true );
            else
                jrbPergunta2aNone.setSelected( true );
        }
        // Set after all four radio groups for the same reason as the question 1 place field: a
        // listener triggered during loading must not wipe the loaded text.
        jtfLocal2.setText( ser.getRespPergunta( "UC005_t1p04", false, true ) );
        Observacoes obs = new Observacoes();
        // Passes the service, the remessa and the page code UC005 to Observacoes.
        obs.buscaObservacoes( ser, remessa, "UC005" );
        // O local 1 e o item 1.a aparecem apenas se a pergunta 1 foi marcada como SIM
        if ( jrbPergunta1Sim.isSelected() ) {
            jlLocal1.setVisible( true );
            jtfLocal1.setVisible( true );
            jlPergunta1a.setVisible( true );
            jrbPergunta1aSim.setVisible( true );
            jrbPergunta1aNao.setVisible( true );
        } else {
            jlLocal1.setVisible( false );
            jtfLocal1.setVisible( false );
            jlPergunta1a.setVisible( false );
            jrbPergunta1aSim.setVisible( false );
            jrbPergunta1aNao.setVisible( false );
        }
        // Se a pergunta 2 foi marcada como SIM, no período 1 ou 4, aparecem o local 2 e a pergunta 2a
        if ( jrbPergunta2Sim.isSelected() &&
             ( remessa.getPeriodoInformacoes() == 1 || remessa.getPeriodoInformacoes() == 4 ) ) {
            jlLocal2.setVisible( true );
            jtfLocal2.setVisible( true );
            jlPergunta2.setVisible( true );
            jlPergunta2a.setVisible( true );
            jrbPergunta2aSim.setVisible( true );
            jrbPergunta2aNao.setVisible( true );
        } else {
            jlLocal2.setVisible( false );
            jtfLocal2.setVisible( false );
            jlPergunta2.setVisible( false );
            jlPergunta2a.setVisible( false );
            jrbPergunta2aSim.setVisible( false );
            jrbPergunta2aNao.setVisible( false );
        }
        // A pergunta 2 só é exibida se o período for 1 ou 4; caso contrário, esconde-se a pergunta
        if ( remessa.getPeriodoInformacoes() != 1 && remessa.getPeriodoInformacoes() != 4 ) {
            jlLocal2.setVisible( false );
            jtfLocal2.setVisible( false );
            jlPergunta2.setVisible( false );
            jrbPergunta2Sim.setVisible( false );
            jrbPergunta2Nao.setVisible( false );
            jrbPergunta2None.setSelected( true );

            jlPergunta2a.setVisible( false );
            jrbPergunta2aSim.setVisible( false );
            jrbPergunta2aNao.setVisible( false );
        } else {
            // For periods 1 and 4 the main question is shown again. Its extras appear only when
            // Sim is loaded, which repeats the effect of the previous block.
            jrbPergunta2Sim.setVisible( true );
            jrbPergunta2Nao.setVisible( true );
            jlPergunta2.setVisible( true );

            if ( jrbPergunta2Sim.isSelected() ) {
                jlLocal2.setVisible( true );
                jtfLocal2.setVisible( true );

                jlPergunta2a.setVisible( true );
                jrbPergunta2aSim.setVisible( true );
                jrbPergunta2aNao.setVisible( true );
            }
        }
    }


    /**
     * Shows a modal warning titled "Atenção", centred on the wizard form.
     */
    public void exibeMensagemWarning( String mensagem ) {
        MciWizardForm form = MciWizardHelper.getInstance().getForm();
        JOptionPane.showMessageDialog( form, mensagem, "Atenção",
                                       JOptionPane.WARNING_MESSAGE );
    }


    /**
     * Reverses the observations button shown by preparaTela when the wizard leaves this page.
     */
    public final void finalizaTela() {
        final MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);

    }

    /**
     * Reports the page as valid whatever the answers are.
     */
    public boolean validaTela() {
        return true;
    }

    /**
     * Reads the period from the bound Remessa each time it is called. For example, period 4 gives
     * QUAD3 and period 2 gives QUAD2.
     */
    public String retPerguntas() {
        Remessa remessa = DatacontrolHelper.getRemessaDataControl( panelBinding.getBindingContext() );
        if ( remessa.getPeriodoInformacoes() == 1 || remessa.getPeriodoInformacoes() == 4 )
            return QUAD3;
        else
            return QUAD2;
    }

    /**
     * Each accessor reports one radio button. While a group has its None button selected, both its
     * Sim and Não accessors return false.
     */
    public boolean isPergunta1Sim() {
        if ( jrbPergunta1Sim.isSelected() )
            return true;
        return false;
    }

    public boolean isPergunta1Nao() {
        if ( jrbPergunta1Nao.isSelected() )
            return true;
        return false;
    }

    public boolean isPergunta1aSim() {
        if ( jrbPergunta1aSim.isSelected() )
            return true;
        return false;
    }

    public boolean isPergunta1aNao() {
        if ( jrbPergunta1aNao.isSelected() )
            return true;
        return false;
    }

    public boolean isPergunta2Nao() {
        if ( jrbPergunta2Nao.isSelected() )
            return true;
        return false;
    }

    public boolean isPergunta2Sim() {
        if ( jrbPergunta2Sim.isSelected() )
            return true;
        return false;
    }

    public boolean isPergunta2aNao() {
        if ( jrbPergunta2aNao.isSelected() )
            return true;
        return false;
    }

    public boolean isPergunta2aSim() {
        if ( jrbPergunta2aSim.isSelected() )
            return true;
        return false;
    }

    /**
     * Returns the field's current text. This is empty after the question 1 handler has hidden the
     * field, because the handler also clears it.
     */
    public String getLocal1() {
        return jtfLocal1.getText();
    }

    public String getLocal2() {
        return jtfLocal2.getText();
    }

    /**
     * Shared by the 1 and 1a Sim listeners. It decides only from question 1. It shows the place
     * field and follow-up when question 1 is Sim; otherwise it hides them and blanks the place so
     * a hidden value is not read back through getLocal1.
     */
    private void jrbPergunta1Sim_itemStateChanged( ItemEvent e ) {
        if ( isPergunta1Sim() ) {
            jlLocal1.setVisible( true );
            jtfLocal1.setVisible( true );

            jlPergunta1a.setVisible( true );
            jrbPergunta1aSim.setVisible( true );
            jrbPergunta1aNao.setVisible( true );
        } else {
            jlLocal1.setVisible( false );
            jtfLocal1.setVisible( false );
            jtfLocal1.setText( "" );
            jlPergunta1a.setVisible( false );
            jrbPergunta1aSim.setVisible( false );
            jrbPergunta1aNao.setVisible( false );
        }
    }

    /**
     * Question 2 counterpart, shared by the 2 and 2a Sim listeners. It does not check the period,
     * but preparaTela's final block hides question 2 for periods other than 1 and 4 regardless of
     * what this handler shows.
     */
    private void jrbPergunta2Sim_itemStateChanged( ItemEvent e ) {
        if ( isPergunta2Sim() ) {
            jlLocal2.setVisible( true );
            jtfLocal2.setVisible( true );

            jlPergunta2a.setVisible( true );
            jrbPergunta2aSim.setVisible( true );
            jrbPergunta2aNao.setVisible( true );
        } else {
            jlLocal2.setVisible( false );
            jtfLocal2.setVisible( false );
            // Also runs when preparaTela selects the hidden None button, which is how a loaded
            // place is emptied for periods other than 1 and 4.
            jtfLocal2.setText( "" );
            jlPergunta2a.setVisible( false );
            jrbPergunta2aSim.setVisible( false );
            jrbPergunta2aNao.setVisible( false );
        }
    }


}
