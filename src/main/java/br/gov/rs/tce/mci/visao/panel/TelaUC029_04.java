/*
 * Final wizard step after XML generation: it shows a warning, a send progress bar and a live
 * status line, and lets the user open proxy settings. setBindingContext sets up the panel binding
 * once and builds the widgets. preparaTela renames Avancar to "Enviar", hides Observacoes, stores
 * the target URL in the helper's titleDebugInfo and picks the warning text; finalizaTela restores
 * the button name. The URL comes from wsrecepcao.url when that property is set and non-empty, and
 * otherwise from pcdi.url. During a send, callers give the bar a model or make it indeterminate,
 * and register LISTENER_INFO on an EnviaArquivosHttp source so each change copies its status text
 * into lblInfo.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.modelo.servico.acessodados.RemessasMCIViewRowImpl;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.util.EnviaArquivosHttp;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.util.PropertiesUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoundedRangeModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.adf.model.BindingContext;
import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JULabel;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Tela exibida ao final do processo de geracao de arquivos XML.
 */
public class TelaUC029_04 extends JPanel implements JUPanel, MciModelo {
    /**
     * Property keys read through PropertiesUtil: the first by carregaConfigUrl, the second by
     * getPcdiUrlRecepcao.
     */
    public static final String PROP_URL_PCDI = "pcdi.url";
    public static final String PROP_URL_MCI_WEB_SERVICE = "wsrecepcao.url";

    private JUPanelBinding panelBinding = new JUPanelBinding("TelaUC029_04UIModel");

    private final BorderLayout borderLayout1 = new BorderLayout();
    private final JPanel PnlCenter = new JPanel();
    private final XYLayout xYLayout1 = new XYLayout();
    private final JLabel jLabel1 = new JLabel();
    private final JTextPane jTextPane1 = new JTextPane();
    private final JProgressBar pgEnvio = new JProgressBar();
    private final JPanel PnlNort = new JPanel();
    private final XYLayout xYLayout2 = new XYLayout();
    private final JULabel lblInfo = new JULabel();
    private final JLabel labelInfo1 = new JLabel();
    private final JLabel labelInfo3 = new JLabel();
    private final JButton buttonConfig = new JButton();

    /**
     * Used only by isEscolhidoPre to record the year and flag it read.
     */
    private static Log log = LogFactory.getLog(TelaUC029_04.class);

    /**
     * Inicializa os componentes da tela.
     */
    public void jbInit() throws Exception {
	this.setLayout(borderLayout1);
	this.setSize(new Dimension(620, 320));
	this.setPreferredSize(new Dimension(620, 320));
	PnlCenter.setBorder(BorderFactory.createEtchedBorder(1));
	PnlCenter.setLayout(xYLayout1);
	PnlCenter.setSize(new Dimension(620, 270));
	jTextPane1.setBackground(new Color(236, 233, 216));
	jTextPane1.setFont(new java.awt.Font("Tahoma", 1, 14));
	jTextPane1.setForeground(Color.red);
	jTextPane1.setEditable(false);
	PnlNort.setSize(new Dimension(220, 150));
	PnlNort.setPreferredSize(new Dimension(375, 100));
	PnlNort.setMaximumSize(new Dimension(800, 600));
	PnlNort.setMinimumSize(new Dimension(275, 40));
	PnlNort.setLayout(xYLayout2);
	PnlNort.setBorder(BorderFactory.createEtchedBorder(1));
	lblInfo.setText("Informações estendidas");
	labelInfo1.setText("Progresso do envio");
	labelInfo1.setFont(new java.awt.Font("Tahoma", 1, 11));
	labelInfo3.setText("Para configurações avançadas de conexão através de um servidor Proxy HTTP clique no botão \"Configurações\".");
	buttonConfig.setText("Configurações");
	// Opens the proxy settings dialog through buttonConfig_actionPerformed.
	buttonConfig.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(ActionEvent e) {
		buttonConfig_actionPerformed(e);
	    }
	});
	PnlNort.add(lblInfo, new XYConstraints(10, 65, 565, 20));
	PnlNort.add(pgEnvio, new XYConstraints(5, 20, 570, 35));
	PnlCenter.add(buttonConfig, new XYConstraints(495, 265, 105, 25));
	PnlCenter.add(labelInfo3, new XYConstraints(15, 220, 555, 20));
	PnlCenter.add(labelInfo1, new XYConstraints(15, 95, 140, 20));
	PnlCenter.add(PnlNort, new XYConstraints(15, 115, 585, 90));
	PnlCenter.add(jTextPane1, new XYConstraints(10, 25, 590, 40));
	this.add(PnlCenter, BorderLayout.CENTER);
    }

    /**
     * Picks one of two warnings. When isEscolhidoPre is true, the text says an electronic protocol
     * will be created with the report attached. Otherwise it says a printed, signed copy of the
     * report must still be delivered.
     */
    private void defineMensagemAviso() {
	if (isEscolhidoPre()) {
		jTextPane1.setText("ATEN\u00c7\u00c3O : A remessa do MCI vai gerar um e-protocolo com o relat\u00f3rio j\u00e1 anexado. Este relat\u00f3rio dever\u00e1 ser assinado atrav\u00e9s de certificado digital padr\u00e3o ICP Brasil."); 
	} else { 
	    jTextPane1.setText("ATEN\u00c7\u00c3O : O envio da remessa via Internet ainda obriga a entrega IMPRESSA e ASSINADA do relat\u00f3rio gerado pelo MCI.");
	}
    }
    
    /**
     * Flag value that marks PRE; it is compared ignoring case, so "s" also matches.
     */
    private static final String VAR_ESCOLHIDO_PRE = "S";
    
    /** 
     * Identifica se o usuario marcou o flag Escolhido para PRE 
     */
    private boolean isEscolhidoPre() {
    	// Runs the RemessasMCIView query again on every call and reads only the first row, so it
    	// needs at least one row with a year and a flag. Example: year 2015 gives true whatever
    	// the flag; year 2014 with "s" gives true; year 2014 with "N" gives false.
    	BindingContext bc = MciWizardHelper.getInstance().getForm().getBindingContext();
    	ServicoMCI ser = DatacontrolHelper.getServicoMCIAppModule(bc);
    	ViewObject vo = ser.findViewObject("RemessasMCIView");
    	vo.executeQuery();
    	RemessasMCIViewRowImpl remessaViewRow = (RemessasMCIViewRowImpl)vo.first();
    	String escolhidoPre = remessaViewRow.getEscolhidoPre();
    	log.info("ano == " + remessaViewRow.getAnoExercicio() + " escolhido: " + escolhidoPre);
    	// The year test comes first, so the flag only decides the result for 2014 and earlier.
    	if (remessaViewRow.getAnoExercicio().intValue() > 2014) return true;
    	return (escolhidoPre.equalsIgnoreCase(VAR_ESCOLHIDO_PRE));
    }

    public static void main(String[] args) {
	try {
	    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	} catch (Exception exemp) {
	    exemp.printStackTrace();
	}

	TelaUC029_04 panel = new TelaUC029_04();
	panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx", "null", panel,
		panel.getPanelBinding(), new Dimension(400, 300)));

	panel.revalidate();
    }

    /**
     * @see oracle.jbo.uicli.controls.JUPanel#getPanelBinding()
     */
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
	// Only the first call, while panelBinding has no panel, sets up the binding and builds the
	// widgets. This panel does not keep the context.
	if (panelBinding.getPanel() == null) {
	    panelBinding = panelBinding.setup(bindCtx, this);
	    registerProjectGlobalVariables(bindCtx);
	    panelBinding.refreshControl();
	    // An exception while building the widgets goes to reportException instead of reaching the
	    // caller.
	    try {
		jbInit();
		panelBinding.refreshControl();
	    } catch (Exception ex) {
		panelBinding.reportException(ex);
	    }
	}
    }

    /**
     * @see br.gov.rs.tce.mci.visao.MciModelo#preparaTela()
     */
    public void preparaTela() {
	// Recupera o controle da pagina
	MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina()
		.getMciWizardControle();
	// The "Enviar" label set here stays until finalizaTela restores the default, so leaving this
	// step must go through finalizaTela.
	control.setaNomeAvancar("Enviar");
	// Visibilidade do botao Observacoes desabilitado
	control.exibeBotaoObservacoes(false);
	// Example: if wsrecepcao.url holds a non-empty value, that value is stored; if it is missing
	// or empty, the pcdi.url value is stored instead.
	MciWizardHelper.getInstance().titleDebugInfo =
		userServicoPcdi2() ? getPcdiUrlRecepcao() : carregaConfigUrl();
	defineMensagemAviso();
    }
    
    /**
     * @see br.gov.rs.tce.mci.visao.MciModelo#finalizaTela()
     */
    public void finalizaTela() {
        // Recupera o controle da pagina
        MciWizardControle control = MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        // Puts back the usual Avancar label that preparaTela replaced with "Enviar".
        control.setaNomeAvancar("Avançar >");
        // Visibilidade do botao Observacoes desabilitado
        control.exibeBotaoObservacoes(false);
    }
    
    /**
     * Valida campos da tela antes de avancar para proxima etapa.
     * @return boolean
     * @see br.gov.rs.tce.mci.visao.MciModelo#validaTela()
     */
    public boolean validaTela() {
        return true;
    }

    private void buttonConfig_actionPerformed(ActionEvent e) {
	// Each click creates a new settings dialog and positions it relative to this panel.
	TelaUC029_04A popup = new TelaUC029_04A();
	popup.setLocationRelativeTo(this);
	popup.show();
    }

    /**
     * Seta o model de progresso no JProgressBar
     * 
     * @param model
     */
    public void defineModeloProgresso(BoundedRangeModel model) {
	// Once the bar shares the sender's model, it moves as that model is updated.
	this.pgEnvio.setModel(model);
    }

    /** Listener para indicar a situacao atual da execucao. */
    private final ChangeListener LISTENER_INFO = new ChangeListener() {
	// Casts the event source, so this listener must only be added to EnviaArquivosHttp sources;
	// any other source throws ClassCastException.
	public void stateChanged(ChangeEvent event) {
	    EnviaArquivosHttp envio = (EnviaArquivosHttp) event.getSource();
	    lblInfo.setText(envio.getSituacao());
	}
    };

    /** Recupera o listener LISTENER_INFO */
    public ChangeListener getListenerInfoExtentidas() {
	return this.LISTENER_INFO;
    }

    /** Recupera a URL do PCDI. */
    public static String carregaConfigUrl() {
	// Static, so the URL can be read without an instance of this panel.
	return PropertiesUtil.carregaProperty(PROP_URL_PCDI);
    }
    
    /** Recupera a URL para a recepcao de XML. */
    public String getPcdiUrlRecepcao() {
	return PropertiesUtil.carregaProperty(PROP_URL_MCI_WEB_SERVICE);
    }
    
    /**
     * Define se o progresso e indeterminado ou nao.
     * @param value
     */
    public void isProgressoIndeterminado(boolean value) {
	// Works as a setter despite its name: true starts an animation with no known length, and false
	// goes back to showing the model's value.
	this.pgEnvio.setIndeterminate(value);
    }
    
    /**
     * Set label principal.
     * @param s texto
     */
    public void setLabel(String s) {
	this.lblInfo.setText(s);    
    }
    
    /**
	 * Retornar se esta sendo utilizado o serviço do PCDI2. (Retorna
	 * <code>true</code> se o valor da propriedade <code>wsrecepcao.url</code>
	 * for diferente de <code>null</code> e <code>not empty</code>)
	 * @return <code>true</code> se estiver utilizando o serviço do PCDI2.
	 */
    public boolean userServicoPcdi2() {
    	// The null check runs before isEmpty, so a missing property gives false. A value made only
    	// of spaces is not empty, so it counts as set and gives true.
    	if (getPcdiUrlRecepcao() != null && !getPcdiUrlRecepcao().isEmpty()) {
    		return true;
    	} else {
    		return false;
    	}
    }
}
