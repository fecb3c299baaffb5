package br.gov.rs.tce.mci.visao;

import br.gov.rs.tce.mci.visao.action.MciAjudaAction;
import br.gov.rs.tce.mci.visao.action.MciAvancarAction;
import br.gov.rs.tce.mci.visao.action.MciFecharAction;
import br.gov.rs.tce.mci.visao.action.MciObservacoesAction;
import br.gov.rs.tce.mci.visao.action.MciSobreAction;
import br.gov.rs.tce.mci.visao.action.MciVoltarAction;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.UIManager;

/**
 * Bottom bar of the wizard, with Sobre, Ajuda and Observações on the left, Voltar and Avançar in
 * the centre, and Fechar on the right.
 */
public class MciWizardControle extends JPanel 
{
    private static final long serialVersionUID = 1L;
    public static final String AVANCAR = "Avançar >";
    public static final String FECHAR = "Fechar";
    public static final String VOLTAR = "< Voltar";
    public static final String AJUDA = "Ajuda";
    public static final String SOBRE = "Sobre";
    public static final String ENVIAR = "Enviar"; 
    public static final String GRAVAR = "Gravar"; 
    public static final String ASSINAR_REMESSA = "Assinar"; 
    public static final String GERAR_REMESSA = "Gerar"; 
    public static final String OBSERVACOES = "Observações";
    public static final String CARREGAR = "Carregar";
    
    /**
     * Default preferred button size in pixels.
     */
    public static final int LARGURA = 85;
    public static final int ALTURA = 23;
    
    //Buttons
    private JButton btNext; // botão que avança a página
    private JButton btBack; // botão que volta a página
    private JButton btClose; // botão que fecha o painel
    private JButton btAbout; // botão que exibe informações sobre o MCI
    private JButton btHelp; // botão que exibe a ajuda
    private JButton btObservacoes; // botão que exibe modal com observações do item de inventário
    
    //Actions
    private MciAvancarAction avancarAction;
    private MciVoltarAction voltarAction;
    private MciFecharAction fecharAction;
    private MciAjudaAction ajudaAction;
    private MciSobreAction sobreAction;
    private MciObservacoesAction observacoesAction;

    public MciWizardControle()
    {
        super(new BorderLayout());
        
        try 
        {
            // Sets the look and feel for the whole application each time a bar is built, while
            // fonts put in UIManager still apply.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            
            // The actions must exist before createButtons, which builds each button from its
            // action.
            inicializaActions();
            inicializaPanel();
            habilitaBotaoVoltar(false); //inicia wizard com Voltar desabilitado 
        } 
        catch (Exception e) 
        {
            e.printStackTrace();
        }
    }
    
    private void inicializaActions()
    {
        // The key codes are all distinct, and Ajuda uses J because A is taken by Avançar.
        avancarAction = new MciAvancarAction(AVANCAR, "Avança para a próxima tela", new Integer(KeyEvent.VK_A));
        voltarAction = new MciVoltarAction(VOLTAR, "Volta a tela anterior.", new Integer(KeyEvent.VK_V));
        fecharAction = new MciFecharAction(FECHAR, "Fecha o programa.", new Integer(KeyEvent.VK_F));
        ajudaAction = new MciAjudaAction(AJUDA, "Exibe ajuda da tela atual.", new Integer(KeyEvent.VK_J));
        sobreAction = new MciSobreAction(SOBRE, "Exibe informações sobre o MCI.", new Integer(KeyEvent.VK_S));
        observacoesAction = new MciObservacoesAction(OBSERVACOES, "Insere informações sobre o item atual", new Integer(KeyEvent.VK_O));
    }
    
    private void inicializaPanel()
    {
        //Inclui os botões no painel de controle
        createButtons();
        
        // Hidden until exibeBotaoObservacoes(true) is called, and FlowLayout gives a hidden button
        // no space.
        btObservacoes.setVisible(false);
        
        //adiciona os botões no painel de controle
        addButtons();
    }
    
    private void createButtons() 
    {
        btNext = new JButton(avancarAction);
        btBack = new JButton(voltarAction);
        btClose = new JButton(fecharAction);
        btAbout = new JButton(sobreAction);
        btHelp = new JButton(ajudaAction);
        btObservacoes = new JButton(observacoesAction);
                
        btNext.setPreferredSize(new Dimension(LARGURA, ALTURA));
        btBack.setPreferredSize(new Dimension(LARGURA, ALTURA));
        btClose.setPreferredSize(new Dimension(LARGURA, ALTURA));
        btAbout.setPreferredSize(new Dimension(LARGURA, ALTURA));
        btHelp.setPreferredSize(new Dimension(LARGURA, ALTURA));
        // Wider than the others to fit the longer label.
        btObservacoes.setPreferredSize(new Dimension(100, ALTURA));
    }

    private void addButtons() 
    {
        JPanel mainPanel = new JPanel(new BorderLayout());
        
        mainPanel.add(createPanelAbout(), BorderLayout.WEST);
        mainPanel.add(createPanelControl(), BorderLayout.CENTER);
        mainPanel.add(createPanelEnd(), BorderLayout.EAST);
        
        // The separator on top divides the bar from the page above.
        add(new JSeparator(), BorderLayout.NORTH);
        add(mainPanel, BorderLayout.CENTER);
    }
    

    /**
     * Cria o painel que fica localizado a esquerda do painel de controle onde
     * ficam os botões sobre, ajuda e observações.
     * 
     * @return Um JPanel contendo os botões sobre, ajuda e observações.
     */
    private JPanel createPanelAbout()
    {
        JPanel panelStart = new JPanel();
        
        panelStart.add(btAbout);
        panelStart.add(btHelp);
        panelStart.add(btObservacoes);
        
        return panelStart;
    }
   
    /**
     * Cria o painel central do painel de controle, onde ficam os botões 
     * avançar, voltar.
     * 
     * @return JPanel contendo os botões avançar, voltar.
     */
    private JPanel createPanelControl()
    {
        JPanel panelCenter= new JPanel();
        
        panelCenter.add(btBack);
        panelCenter.add(btNext);
        
        return panelCenter;
    }
    
    /**
     * Cria o painel a direita do painel de controle, com o botão fechar.
     * 
     * @return JPanel contendo o botão fechar.
     */
    private JPanel createPanelEnd()
    {
        JPanel panelEnd = new JPanel();
        panelEnd.add(btClose);
        
        return panelEnd;
    }
    
    /**
     * Repaints at once so the new state is visible without waiting for another repaint.
     */
    public void habilitaBotaoAvancar(boolean value)
    {
        btNext.setEnabled(value);
        repaintAvancar();
    }
    
    /**
     * Replaces only the button text, while the action keeps its own name.
     */
    public void setaNomeAvancar(String value)
    {
        btNext.setText(value);
    }
    
    /**
     * The new width takes effect the next time the panel is laid out.
     */
    public void setaLarguraAvancar(int largura)
    {
        btNext.setPreferredSize(new Dimension(largura, ALTURA));
    }
    
    public void habilitaBotaoVoltar(boolean value)
    {
        btBack.setEnabled(value);
        repaintVoltar();
    }
    
    public void habilitaBotaoFechar(boolean value)
    {
        btClose.setEnabled(value);
    }
    
    public void repaintAvancar()
    {
        btNext.repaint();
    }
    
    public void repaintVoltar()
    {
        btBack.repaint();
    }
    
    public void repaintObservacoes()
    {
        btObservacoes.repaint();
    }
    
    /**
     * Shows or hides the Observações button and repaints it.
     */
    public void exibeBotaoObservacoes(boolean value)
    {
        btObservacoes.setVisible(value);
        repaintObservacoes();
    }
    
}
