package br.gov.rs.tce.mci.visao;

import br.gov.rs.tce.mci.beans.Tela;
import br.gov.rs.tce.mci.modelo.decisao.NavegacaoTelasControle;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.adf.model.BindingContext;

/**
 * Área de mensagens do wizard, abaixo da tela atual. Mostra a mensagem configurada para a tela
 * atual cada vez que a página é montada (MciWizardPagina.constroiComponente), e a tela pode
 * trocá-la com setLabelMensagem.
 */
public class MciWizardMensagem extends JPanel {
    private final JLabel labelMensagem = new JLabel(" ");
    private BindingContext ctx;

    public MciWizardMensagem() {
        super(new FlowLayout(FlowLayout.LEFT, 10, 5));
        add(labelMensagem);
    }

    public void setBindingContext(BindingContext bindCtx) {
        this.ctx = bindCtx;
    }

    public void setLabelMensagem(String mensagem) {
        labelMensagem.setText(mensagem == null ? " " : "<html>" + mensagem); // as telas escrevem HTML (TelaUC027: &quot;Assinar&quot;)
    }

    /**
     * A página volta a adicionar este painel a cada troca de tela, então a mensagem da tela atual é
     * lida aqui.
     */
    @Override
    public void addNotify() {
        super.addNotify();
        if (ctx != null) {
            Tela tela = ((NavegacaoTelasControle) ctx.findDataControl("NavegacaoDataControl")).getConfigTelaAtual();
            if (tela != null) {
                setLabelMensagem(tela.getMensagem());
            }
        }
    }
}
