/*
 * Builds the wizard page as a BorderLayout panel with a header, a central area that stacks the
 * screen cards above the message area, and a button bar at the bottom. The constructor creates the
 * screen area, button bar and message area, gives the BindingContext to the header and the message
 * area, and lays everything out once with constroiComponente(true). constroiComponente can run
 * again to rebuild the layout, and its flag moves the header and changes the message background.
 * The setters only swap fields, so a replacement component shows on screen only after
 * constroiComponente runs again.
 */
package br.gov.rs.tce.mci.visao;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;

import oracle.adf.model.BindingContext;

public class MciWizardPagina extends JPanel {
    /** O componente gerenciador dos botões do Wizard. **/
    protected MciWizardControle mciWizardControle;

    /** O componente da parte superior do painel Wizard. **/
    protected MciWizardCabecalho mciWizardCabecalho = new MciWizardCabecalho();

    /** Responsável por adicionar telas no modelo do wizard. **/
    protected MciWizardModelo mciWizardModelo;

    /** Referência a área de mensagens. **/
    protected MciWizardMensagem mciWizardMensagem;

    /**
     * Construtor padrão.
     * @param bind Referência para o BindingContext da aplicação.
     */
    public MciWizardPagina(final BindingContext bind) {
        // BorderLayout is required because constroiComponente places every child by region
        // constant.
        super(new BorderLayout());
        mciWizardCabecalho.setBindingContext(bind);
        this.mciWizardModelo = new MciWizardModelo();
        this.mciWizardControle = new MciWizardControle();
        this.mciWizardMensagem = new MciWizardMensagem();
        this.mciWizardMensagem.setBindingContext(bind);
        // The first build passes true, so the header starts on the leading side and the message
        // area is white.
        this.constroiComponente(true);

    }

    /**
     * Monta os componentes do painel.
     * @param first Indica se o componente esta sendo criado.
     */
    public void constroiComponente(boolean first) {
        // Each call starts empty because a new inner wrapper panel is created below every time,
        // and the previous one would otherwise remain a child of this page.
        this.removeAll();
        if (first) {
            // With first set to true, the header sits at the line-start side (left in a
            // left-to-right layout) and the message area is forced to white.
            add(mciWizardCabecalho, BorderLayout.BEFORE_LINE_BEGINS);
            mciWizardCabecalho.constroeComponente(first);
            mciWizardMensagem.setBackground(Color.WHITE);
        } else {
            // Otherwise the header spans the top and the message area takes this page's
            // background.
            add(mciWizardCabecalho, BorderLayout.NORTH);
            mciWizardCabecalho.constroeComponente(first);
            mciWizardMensagem.setBackground(this.getBackground());
        }
        // The wrapper lets the screen cards and the message strip share the page's CENTER region,
        // with the messages kept below the cards.
        JPanel modelo = new JPanel(new BorderLayout());
        modelo.add(mciWizardModelo, BorderLayout.CENTER);
        modelo.add(mciWizardMensagem, BorderLayout.SOUTH);
        add(modelo, BorderLayout.CENTER);

        add(mciWizardControle, BorderLayout.SOUTH);
    }

    /**
     * Replacing a component here does not touch the current layout; constroiComponente must be
     * called afterwards for the new one to appear.
     */
    public void setMciWizardControle(MciWizardControle mciWizardControle) {
        this.mciWizardControle = mciWizardControle;
    }

    public MciWizardControle getMciWizardControle() {
        return this.mciWizardControle;
    }

    public void setMciWizardCabecalho(MciWizardCabecalho mciWizardCabecalho) {
        this.mciWizardCabecalho = mciWizardCabecalho;
    }

    public MciWizardCabecalho getMciWizardCabecalho() {
        return this.mciWizardCabecalho;
    }

    public void setMciWizardModelo(MciWizardModelo mciWizardModelo) {
        this.mciWizardModelo = mciWizardModelo;
    }

    public MciWizardModelo getMciWizardModelo() {
        return this.mciWizardModelo;
    }
    
    public void setPadWizardMensagem(MciWizardMensagem mciWizardMensagem) {
        this.mciWizardMensagem = mciWizardMensagem;
    }

    public MciWizardMensagem getMciWizardMensagem() {
        return this.mciWizardMensagem;
    }

}
