/*
 * A Swing panel that shows and prints a label for a shipment of the internal-control data on CD or
 * diskette. setBindingContext stores the ADF binding context, sets up the panel binding and calls
 * jbInit. jbInit fills a read-only text area with criaEtiqueta(getMidia(), false).
 * buttonOk_actionPerformed hands a one-page Book to the printer, and the inner Document calls
 * criaEtiqueta(getMidia(), true) to draw the same rows inside a bordered box. criaEtiqueta reads
 * the first shipment row through getRemessaPrincipal on every call and caches its bar codes and
 * entity name in fields. setMidia, setTipoImpressao, setDiscoAtual and setTotalDiscos must run
 * before setBindingContext, because the label text is built inside it.
 */
package br.gov.rs.tce.mci.visao.panel;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.ScrollPane;
import java.awt.event.ActionEvent;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.math.BigDecimal;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

import oracle.adf.model.BindingContext;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;
import oracle.jdeveloper.layout.XYConstraints;
import oracle.jdeveloper.layout.XYLayout;

public class TelaUC034 extends JPanel implements JUPanel, MciModelo {
  /**
   * criaEtiqueta and Document.print compare CD and DISQUETE to the media value, ignoring case.
   */
  public final static String CD = "CD";
  public final static String DISQUETE = "DISQUETE";
  public final static String ORIGINAL = "ORIGINAL";
  public final static String BACKUP = "BACKUP";

  /**
   * Read by jbInit, criaEtiqueta and print. If it is still null when setBindingContext runs,
   * midia.equalsIgnoreCase throws a NullPointerException.
   */
  private String _qualMidia;
  /**
   * Both disc counters are joined into the label as they are, so an unset value prints as "null".
   */
  private String _discoAtual;
  private String _totalDiscos;
  private String _tipoImpressao;


  /**
   * Starts unbound under the model name "TelaUC034UIModel". setBindingContext replaces it with the
   * instance returned by setup().
   */
  private JUPanelBinding panelBinding =
    new JUPanelBinding("TelaUC034UIModel");
  private BorderLayout borderLayout1 = new BorderLayout();
  private JPanel PnlNort = new JPanel();
  private JPanel PnlCenter = new JPanel();
  private XYLayout xYLayout1 = new XYLayout();
  private XYLayout xYLayout2 = new XYLayout();
  private JTextArea textEtiqueta = new JTextArea();
  private ScrollPane scrollPaneEtiqueta = new ScrollPane();
  /**
   * criaEtiqueta needs this context to reach the service module, so it must be set before any
   * label is built.
   */
  private BindingContext _bindingContext;
  private String _nomeEntidade;
  /**
   * criaEtiqueta overwrites these two codes on each call and then reads them back through the
   * getters.
   */
  private String _codBarrasMCI;
  private String _codBarrasOriginalPAD;


  /**
   * Builds the layout and fills the text once. The screen shows the data as read at binding time
   * and is not refreshed later.
   */
  public void jbInit() throws Exception {
    setLayout(borderLayout1);
    setSize(new Dimension(429, 286));
    add(PnlCenter, BorderLayout.CENTER);
    scrollPaneEtiqueta.setEnabled(false);
    PnlNort.setSize(new Dimension(220, 150));
    PnlNort.setPreferredSize(new Dimension(375, 100));
    PnlNort.setMaximumSize(new Dimension(800, 600));
    PnlNort.setMinimumSize(new Dimension(275, 40));
    PnlNort.setLayout(xYLayout2);
    PnlNort.setBorder(BorderFactory.createEtchedBorder(1));
    PnlCenter.setLayout(xYLayout1);
    PnlCenter.setSize(new Dimension(425, 175));
    PnlCenter.setMaximumSize(new Dimension(800, 600));
    PnlCenter.setPreferredSize(new Dimension(400, 175));
    PnlCenter.setMinimumSize(new Dimension(100, 100));
    PnlCenter.setBorder(BorderFactory.createEtchedBorder(1));    
    // In screen mode criaEtiqueta returns a one-element array holding the whole multi-line text.
    String[] aux = criaEtiqueta(getMidia(), false);
    textEtiqueta.setText(aux[0]);
    
    
    scrollPaneEtiqueta.add(textEtiqueta, null);
    // The scroll pane sits at (5,5) inside PnlNort, which sits at (5,5) inside PnlCenter. These
    // are absolute XYLayout positions.
    PnlNort.add(scrollPaneEtiqueta, new XYConstraints(5, 5, 390, 250));
    PnlCenter.add(PnlNort, new XYConstraints(5, 5, 405, 265));
  }

  // na impressao devolve uma linha por posicao; na tela, todo o texto em retorno[0]
  private String[] criaEtiqueta(String midia, boolean isPrint) {
      // Every call queries the database again through getRemessaPrincipal, so the screen text and
      // each printed page can reflect different data or dates.
      ServicoMCI ser = DatacontrolHelper.getServicoMCIAppModule(_bindingContext);
      Remessa _remessa = getRemessaPrincipal(ser);
      String nomeEntidade = ser.getNomeEntidade(_remessa);
      System.out.println(_remessa.getCodBarrasMCI());
    // These setters are a side effect that the label rows below and the public getters depend on.
    setCodBarrasMCI(_remessa.getCodBarrasMCI());
    setCodBarrasOriginalPAD(_remessa.getCodBarrasOriginalPAD());

    setNomeDaEntidade(nomeEntidade);

    StringBuffer etiqueta = new StringBuffer();
    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
    int mesPeriodo = _remessa.getMesFinalInformacoes();
    int anoRef = _remessa.getAnoExercicio();
    String disOri="1";
    // The period always starts on January 1 of the exercise year. Only the end date depends on the
    // final month.
    String perDe = "01/01/" + anoRef;
    String perAte;

    // Print mode uses one slot per row, indices 0 to 12, and every slot is filled by the branches
    // below. Screen mode keeps only slot 0.
    String[] retorno = null;
    if(isPrint)
          retorno = new String[13];
      else
          retorno = new String[1];
      
    // The end day follows from the month. For example, month 3 of 2023 gives "31/03/2023" and
    // month 12 gives "31/12/2023".
    if (mesPeriodo == 1 || mesPeriodo == 3 || mesPeriodo == 5 ||
      mesPeriodo == 7 || mesPeriodo == 8 || mesPeriodo == 10 ||
      mesPeriodo == 12) {
      perAte = "31/";
      // Months below 10 get a leading zero so the date keeps the dd/MM/yyyy shape.
      if (mesPeriodo < 10)
        perAte = perAte + "0" + mesPeriodo + "/" + anoRef;
      else
        perAte = perAte + mesPeriodo + "/" + anoRef;
    }
    else if (mesPeriodo == 4 || mesPeriodo == 6 || mesPeriodo == 9 ||
      mesPeriodo == 11) {
      // Thirty-day months, for example month 9 of 2023 gives "30/09/2023".
      perAte = "30/";
      if (mesPeriodo < 10)
        perAte = perAte + "0" + mesPeriodo + "/" + anoRef;
      else
        perAte = perAte + mesPeriodo + "/" + anoRef;
    }
    else {
      //antes de executar confere se é ano bissexto
      //ano % 4 == 0 -> multiplo de 4
      //ano % 100 != 0 -> não multiplo de 100
      //ano % 400 == 0 -> multiplo de 400
      if ( (anoRef % 4 == 0 && anoRef % 100 != 0) || anoRef % 400 == 0)
        perAte = "29/0" + mesPeriodo + "/" + anoRef;
      else
        perAte = "28/0" + mesPeriodo + "/" + anoRef;
    }

      // Each row is written either into its array slot for printing or appended to the buffer for
      // the screen. The printed separator is shorter than the screen one to fit the narrower
      // label.
      if(isPrint)
          retorno[0] = new String("===================================");
      else
          etiqueta.append("=============================================\n");
    
      if(isPrint)
          retorno[1] = new String("  Tribunal de Contas do Estado do R.S.\n");
      else
          etiqueta.append("  Tribunal de Contas do Estado do R.S.\n");
    
      if(isPrint)
          retorno[2] = new String("  SIAPC - Versão 3.0.1.8\n");
      else
          etiqueta.append("  SIAPC - Versão 3.0.1.8\n");
    
      if(isPrint)
          retorno[3] = new String("  MCI - Manifestação do Controle Interno\n");
      else
          etiqueta.append("  MCI - Manifestação do Controle Interno\n");
    
      if(isPrint)
          retorno[4] = new String("  " + nomeEntidade + "\n");
      else
    etiqueta.append("  " + nomeEntidade + "\n");
    
      if(isPrint)
          retorno[5] = new String("  CNPJ: " + _remessa.getCnpjEntidade() + "\n");
      else
    etiqueta.append("  CNPJ: " + _remessa.getCnpjEntidade() + "\n");
    
      if(isPrint)
          retorno[6] = new String("  Ano de Referência: " + anoRef + "\n");
      else
          etiqueta.append("  Ano de Referência: " + anoRef + "\n");
    
      if(isPrint)
          retorno[7] = new String("  Período: " + perDe + " até " + perAte + "\n");
      else
    etiqueta.append("  Período: " + perDe + " até " + perAte + "\n");

    // The two branches differ only in the word before the print type on the last data row. Any
    // media value other than DISQUETE, not just CD, takes the "CD" wording.
    if (midia.equalsIgnoreCase(DISQUETE)) {
        
        if(isPrint)
            retorno[8] = new String("  Cód. Barras MCI: " + this.getCodBarrasMCI() + "\n");
        else
      etiqueta.append("  Cód. Barras MCI: " + this.getCodBarrasMCI() + "\n");
        
        if(isPrint)
            retorno[9] = new String("  Cód. Barras PAD: " + this.getCodBarrasOriginalPAD() + "\n");
        else
      etiqueta.append("  Cód. Barras PAD: " + this.getCodBarrasOriginalPAD() + "\n");
        
        // The generation date is today's date when the label is built, not a value from the
        // shipment row.
        if(isPrint)
            retorno[10] = new String("  Data de Geração do " + midia + ": " + formatter.format(new java.util.Date()) +
        "\n");
        else
      etiqueta.append("  Data de Geração do " + midia + ": " + formatter.format(new java.util.Date()) +
        "\n");
        
        if(isPrint)
            retorno[11] = new String("  Disquete " + this.getTipoImpressao() + " - "
        +  _discoAtual + " de " +  _totalDiscos + "\n");
        else
      etiqueta.append("  Disquete " + this.getTipoImpressao() + " - "
        +  _discoAtual + " de " +  _totalDiscos + "\n");
    }
    else {
        if(isPrint)
            retorno[8] = new String("  Cód. Barras MCI: " + this.getCodBarrasMCI() + "\n");
        else
            etiqueta.append("  Cód. Barras MCI: " + this.getCodBarrasMCI() + "\n");
        
        if(isPrint)
            retorno[9] = new String("  Cód. Barras PAD: " + this.getCodBarrasOriginalPAD() + "\n");
        else
            etiqueta.append("  Cód. Barras PAD: " + this.getCodBarrasOriginalPAD() + "\n");
        
        if(isPrint)
            retorno[10] = new String("  Data de Geração do " + midia + ": " + formatter.format(new java.util.Date()) +
            "\n");
      else 
            etiqueta.append("  Data de Geração do " + midia + ": " + formatter.format(new java.util.Date()) +
            "\n");
        
        if(isPrint)
            retorno[11] = new String("  CD " + this.getTipoImpressao() + " - " 
          + _discoAtual + " de " +  _totalDiscos + "\n");
    else
            etiqueta.append("  CD " + this.getTipoImpressao() + " - " 
          + _discoAtual + " de " +  _totalDiscos + "\n");
    }
    if(isPrint)
        retorno[12] = new String("===================================");
    else
      etiqueta.append("=============================================\n");
    
    //usado para o textEtiqueta
    if(!isPrint){
        retorno[0] = etiqueta.toString();
    }

    return retorno;
  }

  private void setNomeDaEntidade(String nomeEntidade) {
    _nomeEntidade = nomeEntidade;
  }

  public String getNomeDaEntidade() {
    return _nomeEntidade;
  }

  private void unRegisterProjectGlobalVariables(BindingContext bindCtx) {
    JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
  }

  private void registerProjectGlobalVariables(BindingContext bindCtx) {
    JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
  }

  /**
   * Setup runs only while the binding has no panel. Later calls just replace _bindingContext, so
   * the text area keeps its first content.
   */
  public void setBindingContext(BindingContext bindCtx) {
    _bindingContext = bindCtx;
    if (panelBinding.getPanel() == null) {
      // setup returns the binding to use from now on, so the field is reassigned before
      // registering it.
      panelBinding = (JUPanelBinding)panelBinding.setup(bindCtx, this);
      registerProjectGlobalVariables(bindCtx);
      panelBinding.refreshControl();
      try {
        // jbInit must come after the context is stored, because it builds the label through the
        // service. Any exception is passed to the binding's reportException instead of
        // propagating.
        jbInit();
        panelBinding.refreshControl();
      }
      catch (Exception ex) {
        panelBinding.reportException(ex);
      }
    }
  }

  public JUPanelBinding getPanelBinding() {
    return panelBinding;
  }

  public void preparaTela() {
      System.out.println("preparaTela");
  }

  public void finalizaTela() {
      System.out.println("finalizaTela");
  }

  /**
   * Always reports the screen as valid.
   */
  public boolean validaTela() {
      return true;
  }




  private void btnCancelar_actionPerformed(ActionEvent e) {
    setVisible(false);
  }

  public void buttonOk_actionPerformed(ActionEvent e) {
    // Builds a portrait one-page Book whose only page is a Document, so the printer asks
    // Document.print for exactly that page.
    PrinterJob printJob = PrinterJob.getPrinterJob();
    Book book = new Book();
    PageFormat documentPageFormat = new PageFormat();
    documentPageFormat.setOrientation(PageFormat.PORTRAIT);
    book.append(new Document(), documentPageFormat);
    printJob.setPageable(book);

    // Printing only starts if the user confirms the dialog. Print errors are written to the
    // console and shown to the user.
    if (printJob.printDialog()) {
      try {
        printJob.print();
      }
      catch (Exception ex) {
        ex.printStackTrace();
        JOptionPane.showMessageDialog(this, "Erro ao imprimir a etiqueta: " + ex.getMessage(),
          "Impressão", JOptionPane.ERROR_MESSAGE);
      }
    }


  }
  
  // the Document class
 private class Document implements Printable {
    /**
     * Draws the label border and then the rows from criaEtiqueta, each wrapped and justified to a
     * fixed width. All sizes are hard-coded for a diskette label and overridden for a CD.
     */
    public int print(Graphics g, PageFormat pageFormat, int page) {
        String nomeEntidade = getNomeDaEntidade();
        double widthEntity = 0.5;
        double linha4 = 1.1;
        if (nomeEntidade != null)
            if (nomeEntidade.length() <= 12) {
                widthEntity = 0.6;
            } else if (nomeEntidade.length() > 12 && nomeEntidade.length() <= 22) {
                widthEntity = 0.9;
            } else if(nomeEntidade.length() > 22) {
                widthEntity = 1.2;
            }
        // POINTS_PER_INCH scales the fractional offsets and the wrap width. For a diskette the pen
        // starts at x = 0.1 × 140 = 14 and y = 0.01 × 140 = 1.4, and lines wrap at 1.30 × 140 =
        // 182 inside a 205 × 150 box.
        int POINTS_PER_INCH = 140;
        int SIZE_FONT = 9;
        int LARGURA_ETIQUETA = 205;
        int COMPRIMENTO_ETIQUETA = 150;
        double POSICAO_LATERAL = 0.1;
        double POSICAO_SUPERIOR = 0.01;
        
        //ajuste para a dimensão do CD
        if (getMidia().equalsIgnoreCase(CD)) {
            // For a CD the pen starts at x = 0.15 × 215 = 32.25 and y = 0.2 × 215 = 43, and lines
            // wrap at 1.45 × 215 = 311.75 inside a 350 × 335 box, with a 15-point font.
            POINTS_PER_INCH = 215;
            SIZE_FONT = 15;
            LARGURA_ETIQUETA = 350;
            COMPRIMENTO_ETIQUETA = 335;
            POSICAO_LATERAL = 0.15;
            POSICAO_SUPERIOR = 0.2;
            linha4 = 1.2;
            if (nomeEntidade != null)
                if (nomeEntidade.length() <= 12) {
                    widthEntity = 0.7;
                } else if (nomeEntidade.length() > 12 && nomeEntidade.length() <= 22) {
                    widthEntity = 1.1;
                } else if(nomeEntidade.length() > 23) {
                    widthEntity = 1.3;
                }
        }
        Graphics2D g2d = (Graphics2D) g;
        // Moves the origin to the corner of the printable area so the border and pen coordinates
        // are measured from there.
        g2d.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
        g2d.setPaint(Color.black);
        g2d.setStroke(new BasicStroke(1.0f));
        Rectangle2D.Double border = new Rectangle2D.Double(0, 0, LARGURA_ETIQUETA, COMPRIMENTO_ETIQUETA);
        g2d.draw(border);
        // The print system may call print more than once for the same page, and each call queries
        // the shipment data again.
        String[] linhas = criaEtiqueta(getMidia(), true);
        Point2D.Double pen = new Point2D.Double( POSICAO_LATERAL * POINTS_PER_INCH, POSICAO_SUPERIOR * POINTS_PER_INCH);
        // needed for the LineBreakMeasurer
        double width = 1.30 * POINTS_PER_INCH;
        //ajuste para a dimensão do CD
        if (getMidia().equalsIgnoreCase(CD))
            width = 1.45 * POINTS_PER_INCH;
        int indice = 0;
        for (indice = 0; indice < linhas.length; indice++) {
            // Each array entry is treated as its own paragraph, so a long entity name can wrap
            // onto several lines while other rows stay on one.
            AttributedString paragraphText = new AttributedString(linhas[indice]);
            paragraphText.addAttribute(TextAttribute.FONT, new Font("serif", Font.PLAIN, SIZE_FONT));
            LineBreakMeasurer lineBreaker = new LineBreakMeasurer(paragraphText.getIterator(), new FontRenderContext(null, true, true));
            Vector lines = new Vector();
            TextLayout layout;
            while ((layout = lineBreaker.nextLayout((float)width)) != null) {
                lines.add(layout);
            }
            TextLayout justifyLayout;
            for (int i = 0; i < lines.size(); i++) {
                layout = (TextLayout) lines.get(i);
                // Every wrapped line except the last one of a paragraph is stretched to the full
                // width. The last line keeps its natural width.
                if (i != lines.size() - 1)
                    justifyLayout = layout.getJustifiedLayout((float)width);
                else
                    justifyLayout = layout;
                // The pen advances by the ascent before drawing to reach the baseline, then by
                // descent plus leading to reach the top of the next line.
                pen.y += justifyLayout.getAscent();
                justifyLayout.draw(g2d, (float)pen.x, (float)pen.y);
                pen.y += justifyLayout.getDescent() + justifyLayout.getLeading();
            }
        }
        // Returns PAGE_EXISTS for any page index. The one-page Book is what limits the output to a
        // single page.
        return Printable.PAGE_EXISTS;
    }

    }
    
    /**
     * Must be CD or DISQUETE in any case to choose a layout, and must be set before
     * setBindingContext.
     */
    public void setMidia(String pMidia) {
        _qualMidia = pMidia;
    }

    public String getMidia() {
        return _qualMidia;
    }
    public void setTipoImpressao(String pTipoImpressao) {
        _tipoImpressao = pTipoImpressao;
    }


    public String getTipoImpressao() {
      return _tipoImpressao;
    }

    /**
     * Stand-alone test harness. It sets the media to CD before binding because binding builds the
     * label.
     */
    public static void main(String[] args) {
    try {
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception exemp) {
      exemp.printStackTrace();
    }
      TelaUC034 panel = new TelaUC034();
      panel.setMidia(CD);
    // The test frame loads the bindings file and returns the context that triggers panel setup.
    panel.setBindingContext(JUTestFrame.startTestFrame("DataBindings.cpx",
    "null", panel,
    panel.getPanelBinding(),
    new Dimension(500, 400)));
    panel.revalidate();}



	public void setDiscoAtual(String disco) {	
        _discoAtual = disco;
    }

    public void setTotalDiscos(String total) {	
        _totalDiscos = total;
    }
    public String getCodBarrasMCI() {
        return _codBarrasMCI;
    }

    public void setCodBarrasMCI(String _codBarrasMCI) {
        this._codBarrasMCI = _codBarrasMCI;
    }

    public String getCodBarrasOriginalPAD() {
        return _codBarrasOriginalPAD;
    }

    public void setCodBarrasOriginalPAD(String _codBarrasOriginalPAD) {
        this._codBarrasOriginalPAD = _codBarrasOriginalPAD;
    }

    /**
     * Builds a Remessa from the first row of the shipments table and the matching entity row. Both
     * temporary view objects are removed in the finally block, even when a read fails.
     */
    private Remessa getRemessaPrincipal(ServicoMCI mciModule) {
        ViewObject remessasView = null;
        ViewObject entidadesView = null;
        Remessa remessa = null;
        try {
            remessasView = mciModule.createViewObjectFromQueryStmt("RemessaPrincipal", "SELECT * FROM MCI.MCI_REMESSASMCI");
            remessasView.executeQuery();
            Row remessaRow = remessasView.first();
            entidadesView = mciModule.createViewObjectFromQueryStmt("Entidades", "SELECT * FROM MCI.MCI_ENTIDADES");
            // The entity filter is built by joining the shipment's CD_ENTIDADE value into the
            // where clause text.
            entidadesView.setWhereClause("CD_ENTIDADE = " + remessaRow.getAttribute("CD_ENTIDADE"));
            entidadesView.executeQuery();
            Row entidadeRow = entidadesView.first();
            remessa = new Remessa();
            // Numeric columns arrive as BigDecimal and are narrowed with intValue, which drops any
            // fractional part.
            Integer anoExercicio = new Integer(((BigDecimal) remessaRow.getAttribute("ANO_EXERCICIO")).intValue());
            if (anoExercicio != null) {
                remessa.setAnoExercicio(anoExercicio);
            }
            String tpEntrega = (String) remessaRow.getAttribute("TPENTREGA");
            remessa.setTipoEntrega(tpEntrega);
            Integer peridodo = new Integer(((BigDecimal) remessaRow.getAttribute("CD_PERIODO")).intValue());
            remessa.setPeriodoInformacoes(peridodo);
            remessa.setCdEntidade(new Integer(((BigDecimal) remessaRow.getAttribute("CD_ENTIDADE")).intValue()));
            String tpSetor = (String) remessaRow.getAttribute("PODER");
            remessa.setTipoSetor(tpSetor);
            String cnpj = (String) entidadeRow.getAttribute("CNPJ");
            remessa.setCnpjEntidade(cnpj);
            String codBarrasMCI = (String) remessaRow.getAttribute("COD_BARRAS");
            remessa.setCodBarrasMCI(codBarrasMCI);
            String codBarrasMod9 = (String) remessaRow.getAttribute("COD_BARRASMOD9");
            String codBarrasMod14 = (String) remessaRow.getAttribute("COD_BARRASMOD14");
            // PODER equal to "P", in any case, selects the mod-9 code as the PAD code. Every other
            // value selects the mod-14 code.
            if (tpSetor.equalsIgnoreCase("P")) {
                remessa.setCodBarrasOriginalPAD(codBarrasMod9);
            } else {
                remessa.setCodBarrasOriginalPAD(codBarrasMod14);
            }
        } finally {
            if (remessasView != null) {
                remessasView.remove();
            }
            if (entidadesView != null) {
                entidadesView.remove();
            }
        }
        return remessa;
    }
}
