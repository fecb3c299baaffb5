package br.gov.rs.tce.mci.visao;

import br.gov.rs.tce.mci.beans.Tela;

import java.awt.CardLayout;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * Card panel that holds every wizard screen. Each screen is added once under a card name, and that
 * same name is used later to show it and to look it up.
 */
public final class MciWizardModelo extends JPanel {

    /** Referência para o Card Layout. **/
    private CardLayout card;

    /** Guarda a tela atualmente em exibição. **/
    private MciModelo telaAtual;

    /** Guarda as telas instanciadas indexadas pelo código da Tela. **/
    private Map telas;

    /** Guarda as telas instanciadas indexadas pela classe. **/
    private Map telasSigleton;

    /**
     * Construtor padrão.
     */
    public MciWizardModelo() {
        // The layout is created in the super call and read back here, so card.show can address the
        // cards by name.
        super(new CardLayout());
        this.card = (CardLayout) this.getLayout();
        this.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
        // One map holds screens kept by code and the other holds screens kept by panel class.
        // Every lookup must pick the same map that adicionaTelaModelo used.
        this.telas = new HashMap(120);
        this.telasSigleton = new HashMap(16);
    }

    /**
     * Adiciona o MciModeloTela que será exibido para cada Tela.
     * @param confTela Referência para a configuração da tela.
     * @param tela Referência para a tela.
     */
    public void adicionaTelaModelo(final Tela confTela, MciModelo tela) {
        if (confTela == null) {
            throw new IllegalArgumentException("Tela não pode ser nulo.");
        }
        if (tela == null) {
            throw new IllegalArgumentException("MciModeloTela não pode ser nulo.");
        }
        // Singleton screens are keyed and named by their panel class, so every Tela with that
        // class shares one panel. Other screens use their own code. exibeTela and getTelaModelo
        // must branch the same way.
        if (confTela.isSingletonPanel()) {
            telasSigleton.put(confTela.getPanelClass(), tela);
            this.add((Component) tela, confTela.getPanelClass());
        } else {
            telas.put(confTela.getCodigo(), tela);
            this.add((Component) tela, confTela.getCodigo());
        }
    }

    /**
     * Remove uma determinada tela.
     * @param codigo Código da tela a ser removida.
     */
    public void removeTelaModelo(final String codigo) {
        // Only screens kept by code are removed. Singleton panels stay in the card layout.
        Component painel = (Component) telas.remove(codigo);
        this.remove(painel);
    }

    /**
     * Exibe uma tela já adicionada.
     * @param tela Configuração da tela que será exibida.
     * @param panel Referência para a tela que será exibida.
     */
    public void exibeTela(final Tela tela, final MciModelo panel) {
        // The current screen is recorded before the card is shown.
        this.telaAtual = panel;
        if (tela.isSingletonPanel()) {
            card.show(this, tela.getPanelClass());
        } else {
            card.show(this, tela.getCodigo());
        }
        this.repaint();
    }

    /**
     * Atualiza a variável que aponta para a tela atual.
     * @param panel Tela atual.
     */
    public void setTelaAtual(final MciModelo panel) {
        this.telaAtual = panel;
    }

    /**
     * Retorna uma referência para a tela atual, ou seja, a que esta sendo exibida no painel.
     * @return Referência para a tela atual.
     */
    public MciModelo getTelaAtual() {
        return telaAtual;
    }

    /**
     * Retorna uma referência para a tela do modelo.
     * @param tela Tela
     * @return Referência para a tela.
     */
    public MciModelo getTelaModelo(final Tela tela) {
        // Returns null when the screen was never added. MciAvancarAction.exibeTela then creates
        // it.
        if (tela == null) {
            throw new IllegalArgumentException("Tela não pode ser nulo");
        }
        if (tela.isSingletonPanel()) {
            return (MciModelo) telasSigleton.get(tela.getPanelClass());
        } else {
            return (MciModelo) telas.get(tela.getCodigo());
        }
    }
}
