/*
 * Builds a questionnaire page from the current screen configuration and keeps each answer in maps
 * keyed by question code. setBindingContext must run first: it sets the vertical BoxLayout and
 * reads the current Tela from the navigation data control. On first show, preparaTela builds the
 * components. On every show it then loads stored answers from ServicoMCI, pushes them into the
 * radios and text fields, and applies question dependencies. Radio clicks go through
 * actionPerformed, which records the answer and enables or disables the dependent question panels.
 * validaTela checks that each question that must be answered has a usable answer and that
 * observations exist where the chosen option requires them.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.Pergunta;
import br.gov.rs.tce.mci.beans.PerguntaOpcao;
import br.gov.rs.tce.mci.beans.Perguntas;
import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.decisao.NavegacaoTelasControle;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardControle;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.jui.JUPanelBinding;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TelaPerguntas extends JPanel implements MciModelo, JUPanel, ActionListener {

    private static final long serialVersionUID = 1L;

    private BindingContext _bindingContext;

    /**
     * Screen configuration read in setBindingContext; inicializaComponentesTela and the
     * observation lookups dereference it, so it must be set before preparaTela.
     */
    private Tela _tela;

    protected JUPanelBinding _panelBinding;

    protected Log log = LogFactory.getLog(this.getClass());

    // cada tela será composta por uma ou mais perguntas
    Set<String> perguntas = new HashSet<String>();
    // se pergunta tem opção 'inválida', resposta padrão é o valor da opção
    Map<String, String> perguntaValorInvalido = new HashMap<String, String>();
    // se uma resposta dependePergunta=(a,b), perguntaDependePergunta 'a', respostaDependePergunta (a,b), b='B'
    Map<String, Map<String, String>> perguntaDependePergunta = new HashMap<String, Map<String, String>>();
    // para algumas perguntas, apenas certas respostas necessitam de observações para ser compreendidas
    Map<String, Map<String, String>> perguntaOpcaoNecessitaObservacoes =
        new HashMap<String, Map<String, String>>();

    // para perguntas de sim ou nao (ou 3), guarda perguntas para as quais uma resposta aceitavel não existe (não selecionável por default)
    Map<JRadioButton, String> perguntaJRadioInvalido = new HashMap<JRadioButton, String>();
    // guarda referencia para o JPanel contendo perguntaJRadioInvalido e TextFields
    Map<String, JPanel> panelPerguntas = new HashMap<String, JPanel>();
    // referencias para jtextfields
    Map<String, JTextField> textFieldsPerguntas = new HashMap<String, JTextField>();
    // guarda respostas
    Map<String, String> respostasPerguntas = new HashMap<String, String>();
    /**
     * Text-field answers; populaRespostasExt keeps a key with a null value for a blank field
     * rather than removing it.
     */
    Map<String, String> respostasExtPerguntas = new HashMap<String, String>();

    public void jbInit() throws Exception {
        // traquinagem de layout: BoxLayout em Y
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    }

    public void setBindingContext(BindingContext bindCtx) {
        // Each call creates a new panel binding and re-runs jbInit; the Tela read below is
        // whichever screen navigation points at during this call.
        this._bindingContext = bindCtx;
        _panelBinding = new JUPanelBinding();
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // descobre qual a tela atual
        NavegacaoTelasControle navegacao =
            (NavegacaoTelasControle)bindCtx.findDataControl("NavegacaoDataControl");
        _tela = navegacao.getConfigTelaAtual();
    }

    public final Tela getConfigTela() {
        return _tela;
    }

    // cria componentes da tela a partir da configuração
    public final void inicializaComponentesTela() {
        Perguntas ps = _tela.getPerguntas();

        // Both carry over between iterations so that consecutive text-field questions can share
        // one row panel.
        String mensagemPrev = null;
        JPanel tfpanel = null;
        for (Pergunta p : ps.getPerguntas()) {
            perguntas.add(p.getCodigo());

            String mensagem = p.getMensagem();
            log.debug("inicializaComponentesTela: " + p.getCodigo() + " / mensagem=" + mensagem +
                      " / mensagemPrev=" + mensagemPrev);

            // JLabel contendo a mensagem da pergunta
            // precisa ficar em outro JPanel pra conter o layout (que em geral vai ser um BoxLayout X ou Y)
            // JPanel principal | JPanel q contem mensagem
            // onde o principal vai conter varios filhos, um pra mensagem (se houver) e um pra Radios/TextFields
            JPanel jp = new JPanel();
            jp.setBorder(new EmptyBorder(0, 10, 0, 10)); // margens
            this.add(jp);
            panelPerguntas.put(p.getCodigo(), jp);
            // Dependencies are indexed by the parent question, e.g. B needing A="S" and C needing
            // A="N" give perguntaDependePergunta {A: {B:"S", C:"N"}}.
            if (p.getDependePergunta() != null) {
                Map<String, String> depende = new HashMap<String, String>();
                depende.put(p.getCodigo(), p.getDependeResposta());
                Map<String, String> dependencias =
                    perguntaDependePergunta.get(p.getDependePergunta());
                // The first dependent's map becomes the stored one; later dependents of the same
                // parent are merged into it.
                if (dependencias == null) {
                    perguntaDependePergunta.put(p.getDependePergunta(), depende);
                } else {
                    dependencias.putAll(depende);
                }
            }

            jp.setLayout(new BoxLayout(jp, BoxLayout.Y_AXIS));
            if (mensagem != null) {
                JPanel jlPanel = new JPanel();
                jlPanel.setLayout(new BoxLayout(jlPanel, BoxLayout.X_AXIS));
                JLabel jl = new JLabel(mensagem);
                // The glue on both sides of the label in the X box keeps the message centered as
                // the panel widens.
                jl.setHorizontalAlignment(SwingConstants.CENTER);
                jlPanel.add(Box.createGlue());
                jlPanel.add(jl);
                jlPanel.add(Box.createGlue());
                jp.add(jlPanel);
            }

            // mapeia JPanel pra codigo da pergunta, dependencias por Item, masque de resposta valida, e insere na tela

            List<PerguntaOpcao> pos = p.getOpcoes();

            if (pos.size() > 0) {
                ButtonGroup group = new ButtonGroup();
                JPanel radiopanel = new JPanel();
                for (PerguntaOpcao o : pos) {
                    JRadioButton radio = new JRadioButton();
                    // The option value becomes the action command, which actionPerformed stores as
                    // the answer.
                    radio.setActionCommand(o.getValor());
                    radio.setText(o.getLabel());
                    radio.addActionListener(this);

                    // The hidden option is selected only by setEnabledDeep when the question is
                    // disabled; with several invalid options, the last one's value is kept.
                    if (o.isOpcaoInvalida()) {
                        radio.setVisible(false);
                        perguntaJRadioInvalido.put(radio, p.getCodigo());
                        perguntaValorInvalido.put(p.getCodigo(), o.getValor());
                    }

                    if (o.isNecessarioObservacoes()) {
                        Map<String, String> ops =
                            perguntaOpcaoNecessitaObservacoes.get(p.getCodigo());
                        if (ops == null) {
                            ops = new HashMap<String, String>();
                            perguntaOpcaoNecessitaObservacoes.put(p.getCodigo(), ops);
                        }
                        // The message may be null; validaTela then shows a default text.
                        ops.put(o.getValor(), o.getMensagemObservacoesNecessarias());
                    }

                    // The hidden radio is in the same group, so selecting it clears any visible
                    // choice.
                    group.add(radio);
                    radiopanel.add(radio);
                }
                jp.add(radiopanel);
                // A text question after a radio question therefore starts a new row.
                tfpanel = null;
            } else {
                String label = p.getLabel();
                Integer tamanho = p.getTamanho();
                if (label == null || label.equals("")) {
                    log.warn("pergunta textfield [" + p.getCodigo() + "] sem label");
                }
                JLabel jl = new JLabel(label);
                JTextField jtf = new JTextField(tamanho != null ? tamanho : 15);
                textFieldsPerguntas.put(p.getCodigo(), jtf);

                // A new row is opened when none exists, or when this or the previous question has
                // a message. For example, with three message-less text questions, the second and
                // third fields go into the row held in the first question's panel, and their own
                // registered panels stay empty.
                if (tfpanel == null || mensagem != null || mensagemPrev != null) {
                    tfpanel = new JPanel();
                    jp.add(tfpanel);
                }

                tfpanel.add(jl);
                tfpanel.add(jtf);
            }
            mensagemPrev = mensagem;
        }
    }


    public final void preparaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(true);

        // Components are built only on the first show; later shows reuse them and the maps filled
        // here.
        if (perguntas.size() == 0) {
            inicializaComponentesTela();
        }
        // The order matters: setSelected on radios fires no ActionEvent, so dependencies are
        // applied afterwards by validaInicial. That step disables panels, clearing text fields and
        // selecting invalid radios.
        carregaRespostasDoBanco();
        setValorRespostasUI();
        validaInicial();
    }

    public void finalizaTela() {
        MciWizardControle control =
            MciWizardHelper.getInstance().getForm().getPagina().getMciWizardControle();
        control.exibeBotaoObservacoes(false);
    }

    public JUPanelBinding getPanelBinding() {
        return _panelBinding;
    }

    public boolean validaTela() {
        ServicoMCI ser = DatacontrolHelper.getServicoMCIAppModule(_bindingContext);
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(_bindingContext);

        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, _tela.getCodigo());
        String observacoes = obs.getObservacoes(); // observações da tela

        // Observations count only with at least 3 non-blank characters, e.g. "ok " fails.
        boolean observacoesEstaoPreenchidas = validaObservacoes(observacoes);

        // Refreshes text answers from the fields first, so the checks below see what is currently
        // typed.
        populaRespostasExt(); // busca dados textfields, possivelmente nulos
        // todas as perguntas visíveis da tela devem estar respondidas
        for (String perg : perguntas) {
            String resp = respostasPerguntas.get(perg);
            String respExt = respostasExtPerguntas.get(perg);
            String valorInvalido = perguntaValorInvalido.get(perg);

            // Dependent questions whose parent answer does not match are skipped entirely,
            // including the observation check.
            if (perguntaDeveSerRespondida(perg)) { // não valida resposta inválida
                if (textFieldsPerguntas.containsKey(perg)) {
                    if (!validaRespostaExt(respExt)) {
                        JOptionPane.showMessageDialog(this,
                                                      "Todas as perguntas visíveis devem ser respondidas");
                        return false;
                    }
                } else {
                    // A radio answer must be one character and not the hidden invalid value; with
                    // no invalid option, valorInvalido is null and only the length matters.
                    if (!validaResposta(resp, valorInvalido)) {
                        JOptionPane.showMessageDialog(this,
                                                      "Todas as perguntas visíveis devem ser respondidas");
                        return false;
                    }
                }

                // só precisa de observações se deve ter sido respondido (potencialmente, pergunta condicional, talvez nem mesmo deva estar visivel)
                // obviamente se além disso a resposta necessitar de obs, tem q ter alguma coisa... mas deixa assim pra mostrar essa mensagem...
                Map<String, String> opcoesNecessitamObservacao =
                    perguntaOpcaoNecessitaObservacoes.get(perg);
                // For example, if option "N" requires observations, the answer is "N" and the
                // observations are blank, validation fails with that option's message.
                if (opcoesNecessitamObservacao != null &&
                    opcoesNecessitamObservacao.containsKey(resp) && !observacoesEstaoPreenchidas) {
                    String msg = opcoesNecessitamObservacao.get(resp);
                    JOptionPane.showMessageDialog(this,
                                                  msg != null ? msg :
                                                  "Observações devem ser preenchidas");
                    return false;
                }

            }
        }
        return true;
    }

    boolean validaObservacoes(String observacoes) {
        return (observacoes != null && observacoes.trim().length() >= 3);
    }

    /**
     * The single-argument form is used when loading from the database, where the invalid value is
     * accepted.
     */
    boolean validaResposta(String resp) {
        return (resp != null && resp.length() == 1);
    }

    boolean validaResposta(String resp, String valorInvalido) {
        return (resp != null && resp.length() == 1 && !resp.equals(valorInvalido));
    }

    boolean validaRespostaExt(String respExt) {
        return (respExt != null && respExt.trim().length() > 0);
    }

    void populaRespostasExt() {
        for (Entry<String, JTextField> me : textFieldsPerguntas.entrySet()) {
            JTextField tf = me.getValue();
            String cdPergunta = me.getKey();
            String resp = tf.getText();
            if (validaRespostaExt(resp)) {
                respostasExtPerguntas.put(cdPergunta, resp);
            } else {
                respostasExtPerguntas.put(cdPergunta, null);
            }
        }
    }

    public void actionPerformed(ActionEvent e) {

        // The source is a radio; findPergunta climbs its parents to the registered question panel.
        String cdPergunta = findPergunta(e.getSource());
        if (cdPergunta != null) {
            respostasPerguntas.put(cdPergunta, e.getActionCommand());

            // dependencia
            Map<String, String> dependencias = perguntaDependePergunta.get(cdPergunta);
            if (dependencias != null) {
                for (Entry<String, String> deps : dependencias.entrySet()) {
                    JPanel panel = panelPerguntas.get(deps.getKey());

                    // Dependents whose expected answer matches are enabled; all others are
                    // disabled, which clears their text and selects their invalid radio.
                    if (deps.getValue().equals(e.getActionCommand())) {
                        setEnabledDeep(panel, true);
                    } else {
                        setEnabledDeep(panel, false);
                    }
                }
            }
        }
    }

    void validaInicial() {
        for (String cdPergunta : perguntas) {
            // dependencia
            Map<String, String> dependencias = perguntaDependePergunta.get(cdPergunta);
            if (dependencias != null) {
                // An unanswered parent gives null here, so every dependent of it is disabled.
                String resposta = respostasPerguntas.get(cdPergunta);

                for (Entry<String, String> deps : dependencias.entrySet()) {
                    JPanel panel = panelPerguntas.get(deps.getKey());

                    if (deps.getValue().equals(resposta)) {
                        setEnabledDeep(panel, true);
                    } else {
                        setEnabledDeep(panel, false);
                    }
                }
            }
        }
    }

    // procura por pergunta relacionada de obj, descendo até um layer depois do main pra cima
    String findPergunta(Object o) {
        if (o == null)
            return null;

        for (Entry<String, ?> me : panelPerguntas.entrySet()) {
            if (me.getValue().equals(o))
                return me.getKey();
        }

        if (o instanceof Component) {
            Component c = (Component)o;
            return findPergunta(c.getParent());
        }
        return null;
    }

    // setEnabled deep
    void setEnabledDeep(Component comp, boolean enabled) {
        // Re-enabling only changes the enabled state; values cleared by an earlier disable are not
        // restored.
        comp.setEnabled(enabled);
        if (comp instanceof Container) {
            Container cont = (Container)comp;
            for (int i = 0; i < cont.getComponentCount(); i++) {
                setEnabledDeep(cont.getComponent(i), enabled);
            }
        }

        if (!enabled && comp instanceof JRadioButton) {
            JRadioButton jr = (JRadioButton)comp;
            if (perguntaJRadioInvalido.containsKey(jr)) {
                // Selecting the hidden radio and recording the invalid value marks the question as
                // deliberately unanswered.
                jr.setSelected(true);
                String cdPergunta = perguntaJRadioInvalido.get(jr);
                respostasPerguntas.put(cdPergunta, perguntaValorInvalido.get(cdPergunta));
            }
        }

        if (!enabled && comp instanceof JTextField) {
            JTextField jtf = (JTextField)comp;
            jtf.setText("");
        }
    }

    public boolean perguntaDeveSerRespondida(String codigo) {
        boolean retornoPadrao = false;
        boolean perguntaDependente = false;

        // Scans every parent's dependents. An independent question returns true, and a dependent
        // one returns true if any parent's current answer equals the required value. For example,
        // B needing A="S" with A answered "N" or unanswered gives false.
        for (Entry<String, Map<String, String>> ps : perguntaDependePergunta.entrySet()) {
            String pprinc = ps.getKey();
            for (Entry<String, String> pdep : ps.getValue().entrySet()) {
                if (pdep.getKey().equals(codigo)) {
                    perguntaDependente = true;
                    if (pdep.getValue().equals(respostasPerguntas.get(pprinc)))
                        return true;
                }
            }
        }
        if (!perguntaDependente)
            return true;
        return false;
    }

    public Map<String, String> getRespostasPerguntas() {
        // Returns the field itself, so a caller's changes are visible to this page.
        return respostasPerguntas;
    }

    public Map<String, String> getRespostasExtPerguntas() {
        return respostasExtPerguntas;
    }

    void carregaRespostasDoBanco() {
        ServicoMCI ser = DatacontrolHelper.getServicoMCIAppModule(_bindingContext);
        Remessa remessa = DatacontrolHelper.getRemessaDataControl(_bindingContext);

        for (String cdPerg : perguntas) {
            // The first result is used as the option answer and the second as the text answer.
            String resp = ser.getRespPergunta(cdPerg, true, false);
            String respExt = ser.getRespPergunta(cdPerg, false, true);
            log.debug("carregaRespostasDoBanco: pergunta " + cdPerg + ": resp: " + resp +
                      " ; respExt: " + respExt + " (null? " + (respExt == null) + ")");
            
            // Only values passing these checks are stored; others leave any answer already in the
            // maps unchanged.
            if (validaResposta(resp)) {
                respostasPerguntas.put(cdPerg, resp);
            }
            if (validaRespostaExt(respExt)) {
                respostasExtPerguntas.put(cdPerg, respExt);
            }
        }

        Observacoes obs = new Observacoes();
        obs.buscaObservacoes(ser, remessa, _tela.getCodigo());
    }

    // ao mudar tela atual, popular dados anteriores na UI (radios e textfields!)
    void setValorRespostasUI() {
        // Radios are located by searching the question's panel for the button whose action command
        // equals the stored answer.
        for (Entry<String, String> re : respostasPerguntas.entrySet()) {
            JPanel panel = panelPerguntas.get(re.getKey());
            setValorRadio(re, panel);
        }

        for (Entry<String, String> re : respostasExtPerguntas.entrySet()) {
            JTextField jtf = textFieldsPerguntas.get(re.getKey());
            // A text answer for a code with no text field is only logged and skipped.
            if (jtf == null) {
                log.debug("null textfield? perg=" + re.getKey());
                continue;
            }

            setValorTextField(re, jtf);
        }

    }

    /**
     * Depth-first search that stops at the first match; a null panel matches neither type and
     * returns false.
     */
    boolean setValorRadio(Entry<String, String> re, java.awt.Component panel) {
        if (panel instanceof JRadioButton) {
            JRadioButton jr = (JRadioButton)panel;
            if (re.getValue() != null && re.getValue().equals(jr.getActionCommand())) {
                jr.setSelected(true);
                return true;
            }
        }
        if (panel instanceof Container) {
            Container cont = (Container)panel;
            for (int j = 0; j < cont.getComponentCount(); j++) {
                boolean b = setValorRadio(re, cont.getComponent(j));
                if (b)
                    return true;
            }
        }
        return false;
    }

    boolean setValorTextField(Entry<String, String> re, JTextField jtf) {
        // A null value leaves the field's current text unchanged.
        if (re.getValue() != null) {
            jtf.setText(re.getValue());
            return true;
        }
        return false;
    }
}
