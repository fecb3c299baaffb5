package br.gov.rs.tce.mci.visao.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;

import java.awt.Component;
import java.sql.Date;
import java.text.Format;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.JOptionPane;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Classe Abstract que define o comportamento padrão.
 */
public abstract class MciAbstractAction implements MciAction {
    /**
     * Results of the popupTransactionDialog methods: no pending changes, changes the user chose
     * not to save, and changes the user chose to save. These methods only report the choice. The
     * caller must call salvaDadosRemessa or cancelaDadosRemessa itself.
     */
    public static final int TRANSACAO_LIMPA = 0;
    public static final int TRANSACAO_SUJA_CANCELADA = 1;
    public static final int TRANSACAO_SUJA_SALVA = 2;

    /**
     * The logger is per instance but named after this base class, so subclass messages appear
     * under this name.
     */
    protected Log log = LogFactory.getLog(MciAbstractAction.class);

    /** Indica se a ação deve ser executada em uma Thread própria. **/
    private boolean _criaThreadTratamentoAcao;

    /**
     * Salva os dados da tela.
     * @param binding Binding
     */
    public void salvaDadosRemessa(final BindingContext binding) {
        // Commits everything pending in the ServicoMCIDataControl transaction, not only the rows
        // of one screen.
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        dc.commitTransaction();
    }

    /**
     * Cancela os dados da tela.
     * @param binding Binding
     */
    public void cancelaDadosRemessa(final BindingContext binding) {
        // Discards everything pending in the ServicoMCIDataControl transaction.
        DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
        dc.rollbackTransaction();
    }

    public static Remessa getRemessaDataControl(final BindingContext binding) {
        return DatacontrolHelper.getRemessaDataControl(binding);
    }

    public static ServicoMCI getServicoMCIAppModule(final BindingContext binding) {
        return DatacontrolHelper.getServicoMCIAppModule(binding);
    }

    /**
     * Implementação deste método será responsável por tratar o evento executado.
     * @param painel Painel
     * @param binding Binding
     * @return Retorna se foi ou não executado com sucesso.
     * @throws MCIActionException Caso Ocorra algum erro.
     */
    public abstract boolean executaAction(MciModelo painel, BindingContext binding) throws MCIActionException;

    /**
     * Indica se deve ou não executar uma Thread para execução do método
     * {@link #executaAction(MciModelo, BindingContext)}.
     * @return Valor
     */
    public final boolean isCriaThreadTratamentoAcao() {
        // Defaults to false. MciAvancarAction reads this to decide whether executaAction runs on a
        // new thread.
        return _criaThreadTratamentoAcao;
    }

    /**
     * Indica se deve ou não executar uma Thread para execução do método
     * {@link #executaAction(MciModelo, BindingContext)}.
     * @param valor Valor
     */
    public final void setCriaThreadTratamentoAcao(final boolean valor) {
        this._criaThreadTratamentoAcao = valor;
    }

    /**
     * Método responsável por exibir uma mensagem.
     * @param mensagem Mensagem a ser exibida.
     * @param parent Componente pai.
     */
    public static final void exibeMensagemAviso(final String mensagem, final Component parent) {
        JOptionPane.showMessageDialog(parent, mensagem, "Informação", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Utilizado para mostrar uma mensagem para o usuário.
     * @param mensagem String
     * @param parent - Component
     */
    public static final void exibeMensagemErro(final String mensagem, final Component parent) {
        JOptionPane.showMessageDialog(parent, mensagem, "Erro", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Método responsável por exibir uma mensagem.
     * @param mensagem Mensagem a ser exibida.
     * @param titulo Título da tela.
     * @param parent Componente pai.
     */
    public static final void exibeMensagemAviso(final String mensagem, final String titulo, final Component parent) {
        JOptionPane.showMessageDialog(parent, mensagem, titulo, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Método responsável por exibir uma mensagem com a opção sim/não.
     * @param mensagem Mensagem a ser exibida.
     * @param parent Componente pai.
     * @return Valor
     */
    public static final boolean exibeMensagemSimNao(final String mensagem, final Component parent) {
        return exibeMensagemSimNao(mensagem, "Atenção", parent);
    }

    /**
     * Método responsável por exibir uma mensagem com a opção sim/não.
     * @param mensagem Mensagem a ser exibida.
     * @param titulo Título da tela.
     * @param parent Componente pai.
     * @return Valor
     */
    public static final boolean exibeMensagemSimNao(final String mensagem, final String titulo, final Component parent) {
        // The initial value is overwritten. Closing the dialog returns CLOSED_OPTION, which gives
        // false just as choosing "Não" does.
        int option = JOptionPane.NO_OPTION;
        // "Sim" is at index 0, so it maps to YES_OPTION and is also the default button.
        Object[] options = {"   Sim   ", "   Não   "};
        option =
                JOptionPane.showOptionDialog(parent, mensagem, titulo, JOptionPane.YES_NO_OPTION,
                                             JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
        if (option == JOptionPane.YES_OPTION) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * responsável por configurar o estado de transação do dataControl que está sendo manipulado.
     * @param binding BindingContext
     * @param parent Componente que sera exibida a mensagem
     * @param msg Mensagem que sera exibida.
     * @return o estado de transação do dataControl
     */
    protected int popupTransactionDialog(final BindingContext binding, final Component parent, String msg) {
        // The dialog appears only when the transaction is dirty. Otherwise TRANSACAO_LIMPA is
        // returned without asking.
        int status = TRANSACAO_LIMPA;
        // A null msg falls back to the default text.
        if (msg == null) {
            msg = "Você está saindo desta tela mas cadastrou ou alterou dados \n" +
                           "e NÃO salvou suas informações. Deseja salvar os dados e continuar ?";
        }
        if (binding.findDataControl("ServicoMCIDataControl").isTransactionDirty()) {
            if (exibeMensagemSimNao(msg, parent)) {
                status = TRANSACAO_SUJA_SALVA;
            } else {
                status = TRANSACAO_SUJA_CANCELADA;
            }
        }
        return status;
    }


    /**
     * Método que Verifica se os dados da tela estão sujos.
     * @param binding Binding
     * @param parent Componente principal.
     * @param nome Nome a ser apresentado na mensagem.
     * @return Deve retornar : TRANSACAO_LIMPA, 
     * TRANSACAO_SUJA_CANCELADA ou
     * TRANSACAO_SUJA_SALVA.
     */
    protected int popupTransactionDialogFeminino(final BindingContext binding, final Component parent, String nome) {
        int status = TRANSACAO_LIMPA;
        // The message is worded for a feminine noun ("uma {0}"), so nome should be one.
        if (binding.findDataControl("ServicoMCIDataControl").isTransactionDirty()) {
            if (nome == null) {
                nome = "Integrante";
            }
            String msg =
                "Você está saindo desta tela mas cadastrou ou alterou uma {0} \n" +
                         "e NÃO salvou suas informações. Deseja salvar os dados?";
            // nome fills {0}. For example, a null nome gives "...alterou uma Integrante...".
            msg = MessageFormat.format(msg, nome);
            if (exibeMensagemSimNao(msg, parent)) {
                status = TRANSACAO_SUJA_SALVA;
            } else {
                status = TRANSACAO_SUJA_CANCELADA;
            }
        }

        return status;

    }

    /**
     * Efetua a conversão do parametro String para java.sql.Date.
     * 
     * @param value Valor para conversão em java.sql.Date.
     * @return java.sql.Date.
     */
    protected Date getDateFormat(final String value) {
        // Returns null when value does not match dd/MM/yyyy. The ParseException is only logged,
        // not thrown.
        Date date = null;

        try {
            // A new format is built on each call because SimpleDateFormat is not thread-safe.
            Format dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            // The parsed instant, at midnight in the default time zone, is kept as a
            // java.sql.Date.
            date = new Date(((java.util.Date) dateFormat.parseObject(value)).getTime());
        } catch (ParseException e) {
            log.error(e.getMessage(), e);
        }

        return date;
    }

    /**
     * Utilizado para retornar a remessa principal
     * @param ctx BingingContext
     * @return remessa principal.
     */
    public Remessa getRemessaPrincipal(final BindingContext ctx) {
        // The main remessa is read from the ServicoMCI application module.
        ServicoMCI ser = MciAbstractAction.getServicoMCIAppModule(ctx);
        return ser.getRemessaPrincipal();
    }

}
