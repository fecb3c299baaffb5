package br.gov.rs.tce.mci.visao;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import br.gov.rs.tce.mci.modelo.decisao.NavegacaoTelasControle;
import br.gov.rs.tce.mci.visao.swing.MciDateField;
import br.gov.rs.tce.mci.visao.swing.MciFoneField;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Conduz o assistente nos testes: inicia o MCI como o MciDesktop.main, responde a tela atual como um
 * usuário (um botão em cada grupo de rádio, os campos vazios preenchidos) e clica os botões do
 * programa, fechando as mensagens que eles abrem. Tudo o que toca os componentes roda na thread do Swing.
 */
public final class WizardTeste {
    /** Textos dos botões de rádio escolhidos antes dos demais (o primeiro visível do grupo, se nenhum). */
    public static List<String> preferidos = new ArrayList<>(Arrays.asList("Sim"));
    /** Resposta às mensagens Sim/Não (true = Sim). */
    public static boolean confirma = true;
    /** Mensagens exibidas pelo último clique (título: texto). */
    public static final List<String> mensagens = new ArrayList<>();

    private static File banco;

    private WizardTeste() {
    }

    /** Inicia o programa num banco novo em pasta/database; o diretório de trabalho dá o conf/mci.properties. */
    public static MciWizardForm inicia(File pasta) {
        banco = new File(pasta, "database");
        System.setProperty("mci.database.dir", banco.getPath());
        System.setProperty("derby.stream.error.file", new File(pasta, "derby.log").getPath());
        MciDesktop.main(new String[0]);
        return form();
    }

    public static MciWizardForm form() {
        return MciWizardHelper.getInstance().getForm();
    }

    /** Código da tela atual (UC001, ...). */
    public static String tela() {
        return naEdt(() -> ((NavegacaoTelasControle) form().getBindingContext()
                                .findDataControl("NavegacaoDataControl")).getConfigTelaAtual().getCodigo());
    }

    public static MciModelo painel() {
        return naEdt(() -> form().getPagina().getMciWizardModelo().getTelaAtual());
    }

    /** Conexão JDBC ao banco do programa (Derby embutido, mesma JVM). */
    public static Connection conexao() throws SQLException {
        return DriverManager.getConnection("jdbc:derby:" + banco.getPath());
    }

    /**
     * Responde a tela atual: marca um botão em cada grupo de rádio sem resposta, preenche os campos de
     * texto vazios, escolhe o item 1 nos combos vazios; não toca nas caixas de marcar.
     */
    public static void responde() {
        // Responder pode exibir novas perguntas (ex.: o "Sim" mostra o item seguinte), daí as passadas.
        for (int i = 0; i < 6 && naEdtComMensagens(() -> respondeVisiveis((Container) painel())); i++) {
        }
    }

    /** Roda a tarefa na thread do Swing respondendo às mensagens que ela abrir (como no clique de um botão). */
    public static <T> T naEdtComMensagens(Tarefa<T> tarefa) {
        final AtomicBoolean feito = new AtomicBoolean();
        final Object[] r = new Object[2];
        mensagens.clear();
        SwingUtilities.invokeLater(() -> {
            try {
                r[0] = tarefa.executa();
            } catch (Throwable e) {
                r[1] = e;
            } finally {
                feito.set(true);
            }
        });
        espera(feito);
        if (r[1] instanceof Error) {
            throw (Error) r[1];
        } else if (r[1] != null) {
            throw new IllegalStateException((Throwable) r[1]);
        }
        @SuppressWarnings("unchecked")
        T t = (T) r[0];
        return t;
    }

    /** Componentes visíveis do tipo dado na tela atual, na ordem de leitura (é a ordem dos índices n abaixo). */
    public static <T extends Component> List<T> componentes(Class<T> tipo) {
        return naEdt(() -> componentesEdt(tipo));
    }

    /** Clica (doClick) o n-ésimo botão visível da tela atual com o texto dado (sem espaços nas pontas). */
    public static void clica(String texto, int n) {
        naEdtComMensagens(() -> {
            int i = 0;
            for (AbstractButton b : componentesEdt(AbstractButton.class)) {
                if (texto.equals(texto(b)) && i++ == n) {
                    b.doClick(0);
                    return null;
                }
            }
            throw new AssertionError("botão '" + texto + "' nº " + n + " não está na tela " + tela());
        });
    }

    /** Clica o n-ésimo botão de rádio ou caixa de marcar visível da tela atual (para os sem texto). */
    public static void marca(int n) {
        naEdtComMensagens(() -> {
            componentesEdt(JToggleButton.class).get(n).doClick(0);
            return null;
        });
    }

    /** Digita o texto no n-ésimo campo de texto visível da tela atual. */
    public static void digita(int n, String texto) {
        naEdtComMensagens(() -> {
            JTextComponent c = componentesEdt(JTextComponent.class).get(n);
            preenche(c, texto);
            return null;
        });
    }

    /** Digita o texto no campo à direita do rótulo que começa com o texto dado (na mesma linha da tela). */
    public static void digita(String rotulo, String texto) {
        naEdtComMensagens(() -> {
            for (JLabel l : componentesEdt(JLabel.class)) {
                if (l.getText() != null && l.getText().trim().startsWith(rotulo)) {
                    Point pl = l.getLocationOnScreen();
                    JTextComponent melhor = null;
                    for (JTextComponent c : componentesEdt(JTextComponent.class)) {
                        Point pc = c.getLocationOnScreen();
                        int meio = pc.y + c.getHeight() / 2;
                        if (c.isEditable() && pc.x >= pl.x + l.getWidth() / 2 && meio >= pl.y && meio <= pl.y + l.getHeight() + 4
                            && (melhor == null || pc.x < melhor.getLocationOnScreen().x)) {
                            melhor = c;
                        }
                    }
                    if (melhor != null) {
                        preenche(melhor, texto);
                        return null;
                    }
                }
            }
            throw new AssertionError("campo '" + rotulo + "' não está na tela " + tela());
        });
    }

    /**
     * Escolhe no n-ésimo combo visível da tela atual o primeiro item cujo texto contém o dado, como o
     * usuário: foco no combo, lista aberta, item escolhido, lista fechada; responde às mensagens.
     */
    public static void escolhe(int n, String item) {
        // Como o usuário, que clica o combo antes de escolher: alguns combos só reagem com o foco.
        JComboBox<?> combo = naEdt(() -> componentesEdt(JComboBox.class).get(n));
        naEdt(() -> combo.requestFocusInWindow());
        for (int i = 0; i < 50 && !naEdt(() -> combo.isFocusOwner()); i++) {
            pausa(20);
        }
        naEdtComMensagens(() -> {
            JList<Object> lista = new JList<>();
            @SuppressWarnings("unchecked")
            ListCellRenderer<Object> r = (ListCellRenderer<Object>) combo.getRenderer();
            for (int i = 0; i < combo.getItemCount(); i++) {
                Component c = r.getListCellRendererComponent(lista, combo.getItemAt(i), i, false, false);
                String t = c instanceof JLabel ? ((JLabel) c).getText() : String.valueOf(combo.getItemAt(i));
                if (t != null && t.contains(item)) {
                    combo.showPopup();
                    combo.setSelectedIndex(i);
                    combo.setPopupVisible(false);
                    return null;
                }
            }
            throw new AssertionError("item não encontrado: " + item);
        });
    }

    /** Clica Avançar (MciAvancarAction) e fecha as mensagens; devolve a tela em que ficou. */
    public static String avanca() {
        return clicaBarra(MciWizardControle.AVANCAR);
    }

    /** Clica Voltar (MciVoltarAction); devolve a tela em que ficou. */
    public static String volta() {
        return clicaBarra(MciWizardControle.VOLTAR);
    }

    /** Clica Observações, digita o texto no popup e o salva ("Salvar e Fechar"). */
    public static void observa(String texto) {
        final AtomicBoolean feito = clicaDepois(botaoBarra(MciWizardControle.OBSERVACOES));
        JDialog popup = esperaDialogo(feito);
        if (popup == null) {
            fail("o popup de observações não abriu na tela " + tela());
        }
        naEdt(() -> {
            List<JTextComponent> campos = new ArrayList<>();
            coleta(popup.getContentPane(), JTextComponent.class, campos);
            for (JTextComponent c : campos) {
                if (c.isEditable()) {
                    c.setText(texto);
                }
            }
            List<AbstractButton> botoes = new ArrayList<>();
            coleta(popup.getContentPane(), AbstractButton.class, botoes);
            for (AbstractButton b : botoes) {
                if (texto(b).startsWith("Salvar")) {
                    b.doClick(0);
                }
            }
            return null;
        });
        espera(feito);
    }

    /** Responde e avança até a tela final dada; falha se uma tela não avançar. Devolve as telas percorridas. */
    public static List<String> percorreAte(String fim) {
        return percorreAte(fim, tela -> { });
    }

    /**
     * Como percorreAte(fim), chamando antes (com o código da tela) antes de responder cada tela: ali o
     * teste dá as respostas que o genérico não dá. Devolve as telas percorridas, a final inclusive.
     */
    public static List<String> percorreAte(String fim, Consumer<String> antes) {
        List<String> telas = new ArrayList<>();
        String atual = tela();
        while (!atual.equals(fim)) {
            telas.add(atual);
            antes.accept(atual);
            responde();
            String proxima = avanca();
            assertNotEquals("a tela " + atual + " não avançou: " + mensagens, atual, proxima);
            for (String m : mensagens) {
                assertFalse("erro na tela " + atual + ": " + m, m.startsWith("Erro:"));
            }
            atual = proxima;
        }
        telas.add(fim);
        return telas;
    }

    private static String clicaBarra(String texto) {
        espera(clicaDepois(botaoBarra(texto)));
        return tela();
    }

    private static JButton botaoBarra(String texto) {
        return naEdt(() -> {
            List<JButton> botoes = new ArrayList<>();
            coleta(form().getPagina().getMciWizardControle(), JButton.class, botoes);
            for (JButton b : botoes) {
                if (texto.equals(b.getText())) {
                    return b;
                }
            }
            throw new AssertionError("botão " + texto + " não encontrado");
        });
    }

    private static AtomicBoolean clicaDepois(AbstractButton b) {
        mensagens.clear();
        final AtomicBoolean feito = new AtomicBoolean();
        SwingUtilities.invokeLater(() -> {
            try {
                b.doClick(0);
            } finally {
                feito.set(true);
            }
        });
        return feito;
    }

    /** Espera o clique terminar, respondendo as mensagens (JOptionPane) e fechando o diálogo de erro. */
    private static void espera(AtomicBoolean feito) {
        JDialog d;
        while ((d = esperaDialogo(feito)) != null) {
            final JDialog dialogo = d;
            naEdt(() -> {
                List<Component> textos = new ArrayList<>();
                coleta(dialogo.getContentPane(), Component.class, textos);
                StringBuilder sb = new StringBuilder(dialogo.getTitle()).append(":");
                for (Component c : textos) {
                    String t = c instanceof JLabel ? ((JLabel) c).getText() : c instanceof JTextComponent ? ((JTextComponent) c).getText() : null;
                    if (t != null) {
                        sb.append(' ').append(t);
                    }
                }
                mensagens.add(sb.toString().trim());
                List<JOptionPane> panes = new ArrayList<>();
                coleta(dialogo.getContentPane(), JOptionPane.class, panes);
                if (panes.isEmpty()) {
                    dialogo.dispose();
                } else if (panes.get(0).getOptions() != null) {
                    panes.get(0).setValue(panes.get(0).getOptions()[confirma ? 0 : 1]);
                } else {
                    panes.get(0).setValue(confirma ? JOptionPane.YES_OPTION : JOptionPane.NO_OPTION);
                }
                return null;
            });
        }
        naEdt(() -> null);
    }

    /** Espera um diálogo visível do programa ou o fim do clique (null). */
    private static JDialog esperaDialogo(AtomicBoolean feito) {
        long limite = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < limite) {
            JDialog d = naEdt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        return (JDialog) w;
                    }
                }
                return null;
            });
            if (d != null) {
                return d;
            }
            if (feito.get()) {
                return null;
            }
            pausa(20);
        }
        throw new AssertionError("o clique não terminou na tela " + tela());
    }

    private static void pausa(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean respondeVisiveis(Container painel) {
        boolean mudou = false;
        List<Component> todos = new ArrayList<>();
        coleta(painel, Component.class, todos);
        for (Component c : todos) {
            if (!visivel(c) || !c.isEnabled()) {
                continue;
            }
            if (c instanceof JRadioButton) {
                mudou |= marcaGrupo((JRadioButton) c);
            } else if (c instanceof JTextComponent && ((JTextComponent) c).isEditable() && vazio((JTextComponent) c)) {
                preenche((JTextComponent) c, null);
                mudou = true;
            } else if (c instanceof JComboBox && ((JComboBox<?>) c).getSelectedIndex() < 1 && ((JComboBox<?>) c).getItemCount() > 1) {
                ((JComboBox<?>) c).setSelectedIndex(1);
                mudou = true;
            }
        }
        return mudou;
    }

    private static boolean marcaGrupo(JRadioButton b) {
        ButtonGroup g = b.getModel() instanceof DefaultButtonModel ? ((DefaultButtonModel) b.getModel()).getGroup() : null;
        List<AbstractButton> visiveis = new ArrayList<>();
        if (g == null) {
            visiveis.add(b);
        } else {
            for (AbstractButton o : Collections.list(g.getElements())) {
                if (visivel(o)) {
                    visiveis.add(o);
                }
            }
        }
        AbstractButton escolhido = visiveis.get(0);
        for (AbstractButton o : visiveis) {
            if (o.isSelected()) {
                return false;
            }
        }
        for (String p : preferidos) {
            for (AbstractButton o : visiveis) {
                if (p.equals(texto(o)) && o.isEnabled()) {
                    o.doClick(0);
                    return true;
                }
            }
        }
        escolhido.doClick(0);
        return true;
    }

    /** Como o usuário vê: exibido e com tamanho (os botões "nenhum" das telas ficam sem tamanho). */
    private static boolean visivel(Component c) {
        return c.isShowing() && c.getWidth() > 0 && c.getHeight() > 0;
    }

    private static boolean vazio(JTextComponent c) {
        return c.getText().replaceAll("[\\s_/().,-]", "").isEmpty();
    }

    private static void preenche(JTextComponent c, String texto) {
        if (texto == null) {
            texto = c instanceof MciDateField ? "15/03/2024" : c instanceof MciFoneField ? "5132100000"
                : c instanceof JFormattedTextField ? "10" : "Texto de teste";
        }
        // Como o usuário que clica no campo, digita e sai dele (os bindings gravam ao perder o foco).
        for (FocusListener l : c.getFocusListeners()) {
            l.focusGained(new FocusEvent(c, FocusEvent.FOCUS_GAINED));
        }
        c.setText(texto);
        if (c instanceof JFormattedTextField) {
            try {
                ((JFormattedTextField) c).commitEdit();
            } catch (java.text.ParseException e) {
                // fica só o texto, como o que o usuário digita fora do formato
            }
        }
        for (FocusListener l : c.getFocusListeners()) {
            l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
        }
    }

    private static String texto(AbstractButton b) {
        return b.getText() == null ? "" : b.getText().trim();
    }

    private static <T extends Component> List<T> componentesEdt(Class<T> tipo) {
        List<T> lista = new ArrayList<>();
        coleta((Container) painel(), tipo, lista);
        List<T> visiveis = new ArrayList<>();
        for (T c : lista) {
            if (visivel(c)) {
                visiveis.add(c);
            }
        }
        // na ordem de leitura da tela: de cima para baixo, da esquerda para a direita
        visiveis.sort((a, b) -> a.getLocationOnScreen().y != b.getLocationOnScreen().y
            ? a.getLocationOnScreen().y - b.getLocationOnScreen().y : a.getLocationOnScreen().x - b.getLocationOnScreen().x);
        return visiveis;
    }

    private static <T extends Component> void coleta(Container raiz, Class<T> tipo, List<T> lista) {
        for (Component c : raiz.getComponents()) {
            if (tipo.isInstance(c)) {
                lista.add(tipo.cast(c));
            }
            if (c instanceof Container) {
                coleta((Container) c, tipo, lista);
            }
        }
    }

    public interface Tarefa<T> {
        T executa() throws Exception;
    }

    private static <T> T naEdt(Tarefa<T> tarefa) {
        if (SwingUtilities.isEventDispatchThread()) {
            try {
                return tarefa.executa();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        final Object[] r = new Object[1];
        final Throwable[] erro = new Throwable[1];
        try {
            SwingUtilities.invokeAndWait(() -> {
                try {
                    r[0] = tarefa.executa();
                } catch (Throwable t) {
                    erro[0] = t;
                }
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        if (erro[0] instanceof Error) {
            throw (Error) erro[0];
        } else if (erro[0] != null) {
            throw new IllegalStateException(erro[0]);
        }
        @SuppressWarnings("unchecked")
        T t = (T) r[0];
        return t;
    }
}
