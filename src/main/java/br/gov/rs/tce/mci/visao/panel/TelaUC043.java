/*
 * Swing wizard page that asks whether to generate the submission and report or to send it over the
 * Internet, and returns the choice as a numeric code from getValorOperacao. setBindingContext sets
 * up the ADF panel binding once and then runs jbInit, which places every component at fixed
 * coordinates. A button opens a separate proxy settings window. validaTela always returns true and
 * preparaTela and finalizaTela do nothing, so this page adds no checks before the wizard advances.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.visao.MciModelo;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class TelaUC043
    extends JPanel
    implements JUPanel, MciModelo {
    /**
     * Built from a named UI model, but setBindingContext replaces it with the instance returned by
     * setup.
     */
    private JUPanelBinding panelBinding = 
        new JUPanelBinding("TelaUC043UIModel");
    private ButtonGroup bgPergunta1 = new ButtonGroup();
    private JLabel jLabel1 = new JLabel();
    private JRadioButton jrbPergunta1Gerar = new JRadioButton();
    private JRadioButton jrbPergunta1Enviar = new JRadioButton();
    /**
     * Third member of the button group; it is never added to the panel, so it cannot be clicked.
     */
    private JRadioButton jrbPergunta1None = new JRadioButton();
    private final JLabel labelProxy =  new JLabel();
    private final JButton buttonProxy = new JButton();

    public void jbInit() throws Exception {
        // A null layout means each child is placed only by its setBounds rectangle. Minimum,
        // maximum and preferred sizes are all 620x320, so the wizard container cannot resize the
        // page.
        this.setLayout(null);
        this.setBounds(new Rectangle(10, 10, 620, 320));
        this.setMaximumSize(new Dimension(620, 320));
        this.setMinimumSize(new Dimension(620, 320));
        this.setPreferredSize(new Dimension(620, 320));
        jLabel1.setText("Você quer:");
        jLabel1.setBounds(new Rectangle(25, 25, 545, 20));
        jLabel1.setToolTipText(null);
        jrbPergunta1Gerar.setText("Gerar remessa e relatório do MCI");
        jrbPergunta1Gerar.setBounds(new Rectangle(50, 85, 250, 25));
        jrbPergunta1Enviar.setText("Enviar remessa pela Internet (é necessário estar conectado à Internet)");
        jrbPergunta1Enviar.setBounds(new Rectangle(50, 160, 505, 25));

        // Grouping makes the options mutually exclusive. With nothing selected, getValorOperacao
        // returns -1.
        bgPergunta1.add(jrbPergunta1Gerar);
        bgPergunta1.add(jrbPergunta1Enviar);
        bgPergunta1.add(jrbPergunta1None);
        
        // One string feeds both the button caption and the instruction text, so the quoted name in
        // the text always matches the button.
        final String proxyLabel = "Configurações Proxy";
        labelProxy.setText("Para configurações avançadas de conexão através de um servidor Proxy HTTP clique no botão \"" + proxyLabel + "\"");
        buttonProxy.setText(proxyLabel);
        buttonProxy.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                buttonProxyActionPerformed(e);
            }
        });
        
        labelProxy.setBounds(new Rectangle(25, 250, 650, 25));
        buttonProxy.setBounds(new Rectangle(25, 275, 140, 25));
        
        this.add(jrbPergunta1Gerar, null);
        this.add(jrbPergunta1Enviar, null);
        this.add(jLabel1, null);
        this.add(labelProxy, null);
        this.add(buttonProxy, null);

    }

    public JUPanelBinding getPanelBinding() {
        return panelBinding;
    }

    private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
    }

    private void registerProjectGlobalVariables(BindingContext bindCtx) {
        JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
    }

    public void setBindingContext(BindingContext bindCtx) {
        // Runs only on the first call: once setup attaches this panel, getPanel is non-null and
        // later calls do nothing. Setup comes before jbInit so the binding exists when the
        // components are built. An exception from jbInit goes to reportException instead of
        // propagating.
        if (panelBinding.getPanel() == null) {
            panelBinding = panelBinding.setup(bindCtx, this);
            registerProjectGlobalVariables(bindCtx);
            panelBinding.refreshControl();
            try {
                jbInit();
                panelBinding.refreshControl();
            } catch (Exception ex) {
                panelBinding.reportException(ex);
            }
        }
    }

    public void preparaTela() {
        
    }

    public void finalizaTela() {
        
    }


    private void jrbPergunta1_itemStateChanged(ItemEvent e) {
        System.out.println("Entrou jrbPergunta1Sim_itemStateChanged: " + e);
    }
    
    public boolean isPergunta1Gerar(){
        if (jrbPergunta1Gerar.isSelected()){
            return true;
        }else{
            return false;
        }
    }
    
    public boolean isPergunta1Enviar(){
        if (jrbPergunta1Enviar.isSelected()){
            return true;
        }else{
            return false;
        }
    }
    /**
     * Maps the selection to a code: Gerar gives 1, Enviar gives 2, and no selection gives -1.
     */
    public int getValorOperacao(){
        if (isPergunta1Gerar()){
            return 1;
        }else if (isPergunta1Enviar()){
            return 2;
        }
        return -1;
        
    }

    public boolean validaTela() {
        return true;
    }

    /**
     * Each click creates a new proxy window, centres it on this page and shows it.
     */
    private void buttonProxyActionPerformed(ActionEvent e) {
        TelaUC029_04A popup = new TelaUC029_04A();
        popup.setLocationRelativeTo(this);
        popup.setVisible(true);
    }
}
