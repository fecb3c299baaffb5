package br.gov.rs.tce.mci.visao.panel;

import oracle.jbo.uicli.controls.JUNavigationBar;

/**
 * Barra de navegação dos integrantes do controle interno da TelaUC002_02: a cada troca de linha o
 * CPF só fica editável se estiver vazio.
 */
public class MciNavigationBar extends JUNavigationBar {
    private final TelaUC002_02 tela;

    public MciNavigationBar(TelaUC002_02 tela) {
        this.tela = tela;
    }

    @Override
    protected void doAction(int action) {
        super.doAction(action);
        tela.setEditCPF();
    }
}
