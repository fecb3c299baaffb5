/*
 * Shows a modal dialog where the user types a justification (up to 4000 characters) for the
 * selected spreadsheet, and returns the text through a shared Observacoes object. Construction
 * builds the components, caps the text length, and sets the title from obs.tipoPlanilha via
 * getTituloJanela. It preloads obs.observacoes and calls show(), which blocks until the dialog
 * closes because the dialog is modal. The "Salvar e Fechar" button copies the text into
 * justificativa and back into obs.observacoes, sets salvaJustificativa and disposes the dialog.
 * Callers read isSalvaJustificativa and getJustificativa after the constructor returns.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.visao.util.DocumentSizeFilter;
import br.gov.rs.tce.mci.visao.util.Observacoes;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.AbstractDocument;

import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

public class PopUpJustificativas extends JDialog {
	private BorderLayout borderLayout1 = new BorderLayout();

	private JPanel jPanel1 = new JPanel();

	private XYLayout xYLayout1 = new XYLayout();

	private JPanel jPanel2 = new JPanel();

	private JButton btnSalvarFechar = new JButton();

	private JScrollPane jScrollPane1 = new JScrollPane();

	private JTextPane txtPnlJustificativa = new JTextPane();

	/**
	 * Holds the text captured when the save button was pressed; stays "" if the dialog closes any
	 * other way.
	 */
	private String justificativa = "";

	/**
	 * True only after the save button is pressed. setJustificativa sets it back to false, so
	 * closing the window without saving leaves it false.
	 */
	private boolean salvaJustificativa;

	/**
	 * Text shown in an information box before the dialog itself; show() skips the box when this is
	 * null or empty.
	 */
	private String mensagem = "";

	private String tituloTela;

	private String textoTela;

	/**
	 * Shared with the caller: tipoPlanilha picks the title, observacoes is the initial text, and
	 * observacoes receives the saved text.
	 */
	private Observacoes obs;

	// Construct the dialog
	public PopUpJustificativas(Frame parent) {

		super(parent, "Justificativa", true);

		try {
			// jbInit ends by showing the modal dialog, so this call returns only after the dialog
			// is closed. Initialization errors are printed and the constructor still completes.
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Component initialization
	private void jbInit() throws Exception {

		this.setSize(new Dimension(400, 300));

		this.getContentPane().setLayout(borderLayout1);

		this.setTitle("Justifica Alterações da Planilha Selecionada");

		jPanel1.setLayout(xYLayout1);

		btnSalvarFechar.setText("Salvar e Fechar");

		btnSalvarFechar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnSalvarFechar_actionPerformed(e);
			}
		});

		jScrollPane1.getViewport().add(txtPnlJustificativa, null);
		// Absolute placement: the scroll pane sits 10 pixels in from the top-left and is 375 by
		// 225 pixels inside the 400 by 300 dialog.
		jPanel1.add(jScrollPane1, new XYConstraints(10, 10, 375, 225));

		this.getContentPane().add(jPanel1, BorderLayout.CENTER);

		jPanel2.add(btnSalvarFechar, null);
		this.getContentPane().add(jPanel2, BorderLayout.SOUTH);		
		
		this.setLocationRelativeTo(null);
		
		// The length limit is installed before setJustificativa, so the preloaded text also passes
		// through the DocumentSizeFilter.
		preparaTamanhoCampos();
		this.setTitle(getTituloJanela(obs.tipoPlanilha));
		this.setJustificativa(obs.observacoes); 
		this.show();
	}

	public static void main(String[] args) {
		new PopUpJustificativas(null);
	}

	// Manipula o clique no botão Salvar e Fechar.
	// Armazena a justificativa na variável justificativa
	private void btnSalvarFechar_actionPerformed(ActionEvent e) {
		new TelaUC005();

		// Selecting all and reading the selection yields the whole text. getSelectedText returns
		// null when nothing is selected, which here means an empty pane, hence the "" fallback.
		txtPnlJustificativa.selectAll();

		if (txtPnlJustificativa.getSelectedText() != null) {
			justificativa = txtPnlJustificativa.getSelectedText();
		} else {
			justificativa = "";
		}

		txtPnlJustificativa.setText("");
		salvaJustificativa = true;
		// Writing back into the shared Observacoes object is how the caller receives the text.
		obs.observacoes = justificativa;

		this.dispose();
	}

	// Retorna o texto contido na justificativa
	public String getJustificativa() {
		return justificativa;
	}

	// Seta o texto contido na justificativa
	public void setJustificativa(String texto) {
		// Replacing the text counts as unsaved, so the flag goes back to false until the button is
		// pressed again.
		txtPnlJustificativa.setText(texto);
		salvaJustificativa = false;
	}

	// Define o tamanho máximo da justificativa
	private void preparaTamanhoCampos() {
		final int MAX_CHARACTERS_JUSTIFICATIVA = 4000;
		((AbstractDocument) txtPnlJustificativa.getDocument())
				.setDocumentFilter(new DocumentSizeFilter(
						MAX_CHARACTERS_JUSTIFICATIVA));
	}

	// Informa se o texto é para ser salvo ou não
	public boolean isSalvaJustificativa() {
		return salvaJustificativa;
	}

	// Mostra a mensagem ao usuário que instrui que deve ser informado o texto
	// para o usuário.
	public void mostraMensagem() {

		JOptionPane.showMessageDialog(this, mensagem, "Informação",
				JOptionPane.INFORMATION_MESSAGE);

	}

	public void setMensagem(String msg) {

		this.mensagem = msg;

	}

	// Mostra a mensagem, se houver, e exibe o JDialog
	public void show() {
		if (mensagem != null && !"".equals(mensagem)) {
			mostraMensagem();
		}

		// Any message box is modal, so it is closed before the dialog appears.
		super.show();
	}

	public String getTituloTela() {
		return this.tituloTela;

	}

	public void setTituloTela(String tituloTela) {

		this.tituloTela = tituloTela;

	}

	public String getTextoTela() {
		return this.textoTela;

	}

	public void setTextoTela(String textoTela) {

		this.textoTela = textoTela;

	}

	/**
	 * Maps a screen code to the dialog title, ignoring case, e.g. "uc005" gives "1 - Audiência
	 * Pública". A null code prints a warning and yields "". Codes are compared whole, except
	 * UC046, which is matched on the first five characters. For example, "UC046_01" gives "27 -
	 * Controle Interno", while "UC005_01" matches nothing. Any unmatched code throws
	 * IllegalArgumentException.
	 */
	public String getTituloJanela(String tipo) {

		if (tipo == null) {
			System.err.println("PopUpJustificativas: tipo null!");
			return "";
		}

		String  tipo5 = tipo.substring(0, 5);
		if (tipo.equalsIgnoreCase("UC002_02"))
			return "Cadastro do Sistema de Controle Interno";

		if (tipo.equalsIgnoreCase("UC005"))
			return "1 - Audiência Pública";
		if (tipo.equalsIgnoreCase("UC018"))
			return "14 - Ident. Ben. de Pagamentos de Sent. Judiciais";
		if (tipo.equalsIgnoreCase("UC007"))
			return "2 - Lei de Diretrizes Orçamentárias - LDO";
		if (tipo.equalsIgnoreCase("UC021"))
			return "17 - Publicação do Relatório de Gestão Fiscal";
		if (tipo.equalsIgnoreCase("UC012"))
			return "8 - Limitação de Empenho e Movimentação Finaceira";
		if (tipo.equalsIgnoreCase("UC008"))
			return "3 - Anexo de Metas Fiscais";
		if (tipo.equalsIgnoreCase("UC009"))
			return "4 - Anexo de Riscos Fiscais";
		if (tipo.equalsIgnoreCase("UC013"))
			return "9 - Operações de Crédito";
		if (tipo.equalsIgnoreCase("UC006"))
			return "5 - Disp. dos Estudos e Est. das Receitas";
		if (tipo.equalsIgnoreCase("UC010"))
			return "6 - Cronograma Mensal de Desembolso";
		if (tipo.equalsIgnoreCase("UC011"))
			return "7 - Metas Bimestrais de Arrecadação";
		if (tipo.equalsIgnoreCase("UC014"))
			return "10 - Dívida Consolidada Líquida";
		if (tipo.equalsIgnoreCase("UC015"))
			return "11 - Aplicação da receita de Alienação de Bens";
		if (tipo.equalsIgnoreCase("UC016"))
			return "12 - Consolidação das Contas";
		if (tipo.equalsIgnoreCase("UC017"))
			return "13 - Correta Utilização das Fontes de Recursos";
		if (tipo.equalsIgnoreCase("UC019"))
			return "15 - Renúncia de Receita";
		if (tipo.equalsIgnoreCase("UC020"))
			return "16 - Publicação do Rel. Res. Execução Orçamentária";
		if (tipo.equalsIgnoreCase("UC022"))
			return "18 - Despesa com Pessoal";
		if (tipo.equalsIgnoreCase("UC023"))
			return "19 - Instituição, Previsão e Efetiva Arrec. de Tributos";
		if (tipo.equalsIgnoreCase("UC024"))
			return "21 - Restos a Pagar - Últimos 8 meses de mandato";
		if (tipo.equalsIgnoreCase("UC025"))
			return "22 - Equilíbrio Financeiro";
		if (tipo.equalsIgnoreCase("UC032"))
			return "20 - Gastos Totais do Legislativo";
		if (tipo.equalsIgnoreCase("UC040"))
			return "23 - Informações sobre Inativos e Pensionistas";
		if (tipo.equalsIgnoreCase("UC041"))
			return "24 - Contribuição para Custeio de Despesas de Outros Entes da Federação";
		if (tipo.equalsIgnoreCase("UC042"))
			return "25 - Informações referentes à LC nº 131/2009";
		if (tipo.equalsIgnoreCase("UC045"))
			return "26 - Sistema de controle de custos";
		// Checked last and by prefix, so any code starting with UC046 matches here once none of
		// the exact codes above has.
		if (tipo5.equalsIgnoreCase("UC046"))
			return "27 - Controle Interno";

		throw new IllegalArgumentException(
				"PopUpJustificativas: código de tela não cadastrado [tipo: "
						+ tipo + "]");
	}
}
