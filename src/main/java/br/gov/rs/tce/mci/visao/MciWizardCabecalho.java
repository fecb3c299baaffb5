/*
 * Header panel of the wizard pages. It shows either the vertical image alone, or the horizontal
 * image with a title and subtitle label beside it. The labels are bound through an ADF panel
 * binding. setBindingContext sets up that binding once and builds the layout with labels.
 * constroeComponente clears the panel and rebuilds it each time a page switches layout, reusing
 * the same two label objects.
 */
package br.gov.rs.tce.mci.visao;

import br.gov.rs.tce.mci.resource.MciImage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.controls.JULabel;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.jui.JULabelBinding;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class MciWizardCabecalho extends JPanel implements JUPanel
{
    public static final String PANEL_BINDING_NAME = "MciWizardCabecalhoUIModel";
    
    /**
     * Replaced by the object that setup returns in setBindingContext.
     */
    private JUPanelBinding panelBinding = new JUPanelBinding(PANEL_BINDING_NAME);
    
    public static final Font TITLE_FONT = new Font("MS Sans Serif", Font.BOLD, 11);
    public static final Font TEXT_FONT = new Font("MS Sans Serif", Font.PLAIN, 10);
    
    /**
     * Created once and re-added on each rebuild, so text set earlier stays on the same label
     * objects.
     */
    private JULabel titulo = new TCELabel();
    private JULabel subTitulo = new TCELabel();
    
    static final Color BACKGROUND_COLOR = new Color(255,255,255);  
    static final Color TEXT_COLOR = new Color(0, 0, 0);

    /**
     * Construtor do cabeçalho das páginas.
     */
    public MciWizardCabecalho() 
    {
        super(new BorderLayout());

        super.setBackground(BACKGROUND_COLOR);
        // Caps the header at 640x72 pixels in whatever layout holds it.
        setMaximumSize(new Dimension(640, 72));
        
        try 
        {
            jbInit();
        } 
        catch(Exception e) 
        {
           e.printStackTrace();
        }
    }
    
    /**
     * With first=true only the vertical image is shown. Otherwise the horizontal image, separator
     * and labels are shown. removeAll runs first so repeated calls do not stack components.
     */
    public void constroeComponente(boolean first)
    {
    	removeAll(); //removendo componentes tela anterior
    	
    	if(first)
        	adicionaVerticalBanner();
        else
        {
        	addBanner();
        	addLabelMessages();
        }
    }
    
    private void adicionaVerticalBanner() 
    {
        // Added without a constraint, so BorderLayout places the image in CENTER.
        JLabel logo = new JLabel(MciImage.createImageIcon("imagens/vertical_2025.jpg"));
        add(logo);
    }
    
    private void addBanner() 
    {
        JLabel logo = new JLabel(MciImage.createImageIcon("imagens/horizontal_2025.jpg"));

        add(new JSeparator(), BorderLayout.SOUTH); //TODO: display do separar tem que ser melhorado.
        // LINE_END puts the image on the right in left-to-right orientation, and the message panel
        // takes the CENTER.
        add(logo, BorderLayout.LINE_END);
    }
    
    private void addLabelMessages()
    {
    	titulo.setFont(TITLE_FONT);
        subTitulo.setFont(TEXT_FONT);
        
        JPanel panelMessageTitle = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
        JPanel panelMessageText = new JPanel(new FlowLayout(FlowLayout.LEFT, 15, 5));
        JPanel panelMessages = new JPanel(new BorderLayout());
        
        panelMessageText.setBackground(BACKGROUND_COLOR);
        panelMessageTitle.setBackground(BACKGROUND_COLOR);
        panelMessages.setBackground(BACKGROUND_COLOR);
               
        panelMessageTitle.add(titulo);
        panelMessageText.add(subTitulo);
        
        panelMessages.add(panelMessageTitle, BorderLayout.NORTH);
        panelMessages.add(panelMessageText, BorderLayout.CENTER);
        
        add(panelMessages);
                
        // Each rebuild binds the label again to the "titulo" attribute through the panel binding.
        titulo.setModel((JULabelBinding)panelBinding.bindUIControl("titulo", titulo));
        titulo.setForeground(TEXT_COLOR);
        
        subTitulo.setModel((JULabelBinding)panelBinding.bindUIControl("subTitulo", subTitulo));    
    }

    @Override
    public JUPanelBinding getPanelBinding() 
    {
        return panelBinding;
    }

    public void setBindingContext(BindingContext bindCtx) 
    {
        // The setup runs only the first time. Later calls are ignored, even with a different
        // context.
        if (panelBinding.getPanel() == null) 
        {
            panelBinding = panelBinding.setup(bindCtx, this);
            // Refreshed again after building, so the labels bound in constroeComponente get their
            // current values.
            panelBinding.refreshControl();
            
            try 
            {
                constroeComponente(false);
                panelBinding.refreshControl();
            } 
            catch (Exception ex) 
            {
                // Failures while building are reported through the binding instead of being thrown
                // to the caller.
                panelBinding.reportException(ex);
            }
        }
    }

    public void setTitulo(String new_titulo)
    {
    	// Writes through the label's binding model, so setBindingContext must have built the
    	// labels first, or getModel gives nothing to write to.
    	JULabelBinding l = (JULabelBinding) titulo.getModel();
    	l.setAttributeValue(new_titulo);
    }
    
    public void setSubTitulo(String subTitulo) 
    {
        // Sets the label text directly, not through the binding as setTitulo does.
        this.subTitulo.setText(subTitulo);
    }

    private void jbInit() throws Exception {
    }

    private void jTextField1_actionPerformed(ActionEvent e) 
    {
    }

}//class
