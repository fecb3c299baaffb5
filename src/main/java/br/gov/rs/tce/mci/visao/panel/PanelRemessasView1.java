/*
 * Builds a Swing form that shows and edits thirteen attributes of the RemessasView1 row through an
 * Oracle ADF JClient panel binding. Each attribute gets a titled one-cell panel that holds a
 * 15-column text field, stacked one per row in a GridBagLayout. Nothing is built in the
 * constructor. setBindingContext first sets up the binding against a BindingContext, registers the
 * navigation bar interface, and only then calls jbInit, because jbInit reads labels, tooltips and
 * Documents from the set-up binding. main shows the form in a JUTestFrame so it can be tried on
 * its own.
 */
package br.gov.rs.tce.mci.visao.panel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.text.Document;

import oracle.adf.model.BindingContext;
import oracle.jbo.uicli.binding.JUUtil;
import oracle.jbo.uicli.controls.JUPanel;
import oracle.jbo.uicli.controls.JUTestFrame;
import oracle.jbo.uicli.jui.JUPanelBinding;

public class PanelRemessasView1 extends javax.swing.JPanel implements JUPanel
{
  /**
   * Starts as an unset binding for the named UI model; setBindingContext replaces it with the
   * object returned by setup, so every later call works on the set-up binding.
   */
  private JUPanelBinding panelBinding = 
     new JUPanelBinding("PanelRemessasView1UIModel");  // binding of this panel to the RemessasView1 UI model
  /**
   * Holds one row per attribute and is placed in the CENTER of this panel's BorderLayout at the
   * end of jbInit.
   */
  private JPanel dataPanel = new JPanel();
  private BorderLayout borderLayout = new BorderLayout();
  private GridBagLayout panelLayout = new GridBagLayout();
  /**
   * Each attribute uses the same three fields: a wrapper panel, its GridLayout, and the text
   * field. The default GridLayout puts its single component in one cell, so the field fills the
   * titled wrapper.
   */
  private JPanel panelCdEntidade = new JPanel();
  private GridLayout layoutCdEntidade = new GridLayout();
  private JTextField mCdEntidade = new JTextField();
  private JPanel panelAnoExercicio = new JPanel();
  private GridLayout layoutAnoExercicio = new GridLayout();
  private JTextField mAnoExercicio = new JTextField();
  private JPanel panelCdPeriodo = new JPanel();
  private GridLayout layoutCdPeriodo = new GridLayout();
  private JTextField mCdPeriodo = new JTextField();
  private JPanel panelNomeRepresentante = new JPanel();
  private GridLayout layoutNomeRepresentante = new GridLayout();
  private JTextField mNomeRepresentante = new JTextField();
  private JPanel panelEhencmandato = new JPanel();
  private GridLayout layoutEhencmandato = new GridLayout();
  private JTextField mEhencmandato = new JTextField();
  private JPanel panelPossuirpps = new JPanel();
  private GridLayout layoutPossuirpps = new GridLayout();
  private JTextField mPossuirpps = new JTextField();
  private JPanel panelFormaorg = new JPanel();
  private GridLayout layoutFormaorg = new GridLayout();
  private JTextField mFormaorg = new JTextField();
  private JPanel panelDtGravacao = new JPanel();
  private GridLayout layoutDtGravacao = new GridLayout();
  private JTextField mDtGravacao = new JTextField();
  private JPanel panelCodBarras = new JPanel();
  private GridLayout layoutCodBarras = new GridLayout();
  private JTextField mCodBarras = new JTextField();
  private JPanel panelVersaoMci = new JPanel();
  private GridLayout layoutVersaoMci = new GridLayout();
  private JTextField mVersaoMci = new JTextField();
  private JPanel panelSituacaoCarga = new JPanel();
  private GridLayout layoutSituacaoCarga = new GridLayout();
  private JTextField mSituacaoCarga = new JTextField();
  private JPanel panelCodBarrasmod9 = new JPanel();
  private GridLayout layoutCodBarrasmod9 = new GridLayout();
  private JTextField mCodBarrasmod9 = new JTextField();
  private JPanel panelCodBarrasmod14 = new JPanel();
  private GridLayout layoutCodBarrasmod14 = new GridLayout();
  private JTextField mCodBarrasmod14 = new JTextField();

  /**
   * Deliberately empty: no component exists until setBindingContext has run jbInit.
   */
  public PanelRemessasView1(){}

  /**
   * Builds the rows in a fixed pattern. It binds the field's Document, adds the wrapper at the
   * next gridy, titles it with the attribute label, and sets the tooltip. All rows use column 0,
   * anchor WEST, fill HORIZONTAL, a 5-pixel right inset and 1-pixel internal padding. Every weight
   * is 0.0, so GridBagLayout keeps the grid at its preferred size and centres it as a block inside
   * dataPanel. An exception at any row stops the method, and later rows are not built.
   */
  public void jbInit() throws Exception
  {
    dataPanel.setLayout(panelLayout);
    // Keeps dataPanel from being squeezed below 100 by 100 pixels when the BorderLayout shrinks
    // the centre area.
    dataPanel.setMinimumSize(new Dimension(100, 100));
    setLayout(borderLayout);
    // bindUIControl returns the Document the binding keeps in step with the CdEntidade attribute.
    // Installing it as the field's document makes the field show the bound value, and typed text
    // goes to that binding.
    mCdEntidade.setDocument((Document)panelBinding.bindUIControl("CdEntidade",mCdEntidade));
    dataPanel.add(panelCdEntidade, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 1, 1));
    panelCdEntidade.setLayout(layoutCdEntidade);
    // The title comes from the binding's label for the RemessasView1 attribute, not from a
    // literal, so it follows the model's label definition.
    panelCdEntidade.setBorder(new TitledBorder(
       panelBinding.getLabel("RemessasView1", "CdEntidade", null)));
    panelCdEntidade.add(mCdEntidade);
    // Fifteen columns sets the field's preferred width. HORIZONTAL fill can still stretch the
    // wrapper to the widest row in the column.
    mCdEntidade.setColumns(15);
    mCdEntidade.setToolTipText(
        panelBinding.findCtrlValueBinding("CdEntidade").getTooltip());
    mAnoExercicio.setDocument((Document)panelBinding.bindUIControl("AnoExercicio",mAnoExercicio));
    // gridy rises by one per attribute, from 0 here to 12 for the last row. Adding a field in the
    // middle means renumbering every row below it.
    dataPanel.add(panelAnoExercicio, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 1, 1));
    panelAnoExercicio.setLayout(layoutAnoExercicio);
    panelAnoExercicio.setBorder(new TitledBorder(
       panelBinding.getLabel("RemessasView1", "AnoExercicio", null)));
    panelAnoExercicio.add(mAnoExercicio);
    mAnoExercicio.setColumns(15);
    mAnoExercicio.setToolTipText(
        panelBinding.findCtrlValueBinding("AnoExercicio").getTooltip());
    mCdPeriodo.setDocument((Document)panelBinding.bindUIControl("CdPeriodo",mCdPeriodo));
    // Same pattern in row 2: bind the Document, place the wrapper, title it, then set columns and
    // tooltip.
    dataPanel.add(panelCdPeriodo, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 1, 1));
    panelCdPeriodo.setLayout(layoutCdPeriodo);
    panelCdPeriodo.setBorder(new TitledBorder(
       panelBinding.getLabel("RemessasView1", "CdPeriodo", null)));
    panelCdPeriodo.add(mCdPeriodo);
    mCdPeriodo.setColumns(15);
    mCdPeriodo.setToolTipText(
        panelBinding.findCtrlValueBinding("CdPeriodo").getTooltip());
    mNomeRepresentante.setDocument((Document)panelBinding.bindUIControl("NomeRepresentante",mNomeRepresentante));
    dataPanel.add(panelNomeRepresentante, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 1, 1));
    panelNomeRepresentante.setLayout(layoutNomeRepresentante);
    panelNomeRepresentante.setBorder(new TitledBorder(
       panelBinding.getLabel("RemessasView1", "NomeRepresentante", null)));
    panelNomeRepresentante.add(mNomeRepresentante);
    mNomeRepresentante.setColumns(15);
    mNomeRepresentante.setToolTipText(
        panelBinding.findCtrlValueBinding("NomeRepresentante").getTooltip());
    mEhencmandato.setDocument((Document)panelBinding.bindUIControl("Ehencmandato",mEhencmandato));
    dataPanel.add(panelEhencmandato, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 1, 1));
    panelEhencmandato.setLayout(layoutEhencmandato);
    panelEhencmandato.setBorder(new TitledBorder(
       panelBinding.getLabel("RemessasView1", "Ehencmandato", null)));
    panelEhencmandato.add(mEhencmandato);
    mEhencmandato.setColumns(15);
    mEhencmandato.setToolTipText(
        panelBinding.findCtrlValueBinding("Ehencmandato").getTooltip());
    mPossuirpps.setDocument((Document)panelBinding.bindUIControl("Possuirpps",mPossuirpps));
    dataPanel.add(panelPossuirpps, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 1, 1));
    panelPossuirpps.setLayout(layoutPossuirpps);
    panelPossuirpps.setBorder(new TitledBorder(
       panelBinding.getLabel("RemessasView1", "Possuirpps", null)));
    panelPossuirpps.add(mPossuirpps);
    mPossuirpps.setColumns(15);
    mPossuirpps.setToolTipText(
        panelBinding.findCtrlValueBinding("Possuirpps").getTooltip());
    mFormaorg.setDocument((Document)panelBinding.bindUIControl("Formaorg",mFormaorg));
    dataPanel.add(panelFormaorg, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 1, 1));
    panelFormaorg.setLayout(layoutFormaorg);
    panelFormaorg.setBorder(new TitledBorder(
       panelBinding.getLabel("RemessasView1", "Formaorg", null)));
    panelFormaorg.add(mFormaorg);
    mFormaorg.setColumns(15);
    mFormaorg.setToolTipText(
        panelBinding.findCtrlValueBinding("Formaorg").getTooltip());
    // Row 7 is bound like the others; the field shows whatever text the bound Document supplies
    // for DtGravacao.
    mDtGravacao.setDocument((Document)panelBinding.bindUIControl("DtGravacao",mDtGravacao));
    dataPanel.add(panelDtGravacao, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 1, 1));
    panelDtGravacao.setLayout(layoutDtGravacao);
    panelDtGravacao.setBorder(new TitledBorder(
       panelBinding.getLabel("RemessasView1", "DtGravacao", null)));
    panelDtGravacao.add(mDtGravacao);
    mDtGravacao.setColumns(15);
    mDtGravacao.setToolTipText(
        panelBinding.findCtrlValueBinding("DtGravacao").getTooltip());
    mCodBarras.setDocument((Document)panelBinding.bindUIControl("CodBarras",mCodBarras));
    dataPanel.add(panelCodBarras, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 1, 1));
    panelCodBarras.setLayout(layoutCodBarras);
    panelCodBarras.setBorder(new TitledBorder(
       panelBinding.getLabel("RemessasView1", "CodBarras", null)));
    panelCodBarras.add(mCodBarras);
    mCodBarras.setColumns(15);
    mCodBarras.setToolTipText(
        panelBinding.findCtrlValueBinding("CodBarras").getTooltip());
    mVersaoMci.setDocument((Document)panelBinding.bindUIControl("VersaoMci",mVersaoMci));
    dataPanel.add(panelVersaoMci, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 1, 1));
    panelVersaoMci.setLayout(layoutVersaoMci);
    panelVersaoMci.setBorder(new TitledBorder(
       panelBinding.getLabel("RemessasView1", "VersaoMci", null)));
    panelVersaoMci.add(mVersaoMci);
    mVersaoMci.setColumns(15);
    mVersaoMci.setToolTipText(
        panelBinding.findCtrlValueBinding("VersaoMci").getTooltip());
    mSituacaoCarga.setDocument((Document)panelBinding.bindUIControl("SituacaoCarga",mSituacaoCarga));
    dataPanel.add(panelSituacaoCarga, new GridBagConstraints(0, 10, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 1, 1));
    panelSituacaoCarga.setLayout(layoutSituacaoCarga);
    panelSituacaoCarga.setBorder(new TitledBorder(
       panelBinding.getLabel("RemessasView1", "SituacaoCarga", null)));
    panelSituacaoCarga.add(mSituacaoCarga);
    mSituacaoCarga.setColumns(15);
    mSituacaoCarga.setToolTipText(
        panelBinding.findCtrlValueBinding("SituacaoCarga").getTooltip());
    mCodBarrasmod9.setDocument((Document)panelBinding.bindUIControl("CodBarrasmod9",mCodBarrasmod9));
    dataPanel.add(panelCodBarrasmod9, new GridBagConstraints(0, 11, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 1, 1));
    panelCodBarrasmod9.setLayout(layoutCodBarrasmod9);
    panelCodBarrasmod9.setBorder(new TitledBorder(
       panelBinding.getLabel("RemessasView1", "CodBarrasmod9", null)));
    panelCodBarrasmod9.add(mCodBarrasmod9);
    mCodBarrasmod9.setColumns(15);
    mCodBarrasmod9.setToolTipText(
        panelBinding.findCtrlValueBinding("CodBarrasmod9").getTooltip());
    // Last row, gridy 12; a new attribute appended after it would take gridy 13.
    mCodBarrasmod14.setDocument((Document)panelBinding.bindUIControl("CodBarrasmod14",mCodBarrasmod14));
    dataPanel.add(panelCodBarrasmod14, new GridBagConstraints(0, 12, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 5), 1, 1));
    panelCodBarrasmod14.setLayout(layoutCodBarrasmod14);
    panelCodBarrasmod14.setBorder(new TitledBorder(
       panelBinding.getLabel("RemessasView1", "CodBarrasmod14", null)));
    panelCodBarrasmod14.add(mCodBarrasmod14);
    mCodBarrasmod14.setColumns(15);
    mCodBarrasmod14.setToolTipText(
        panelBinding.findCtrlValueBinding("CodBarrasmod14").getTooltip());
    // dataPanel is added only after all thirteen rows exist.
    add(dataPanel, BorderLayout.CENTER);
  }

  // main method is included here so we can test this panel
  // outside of a task flow. This main performs the following: 
  // (1) Sets the system look and feel
  // (2) Launches a test frame bound to the data control
  // (3) Passes the resulting binding context to this panel
  public static void main(String[] args) 
  {
    try 
    {
      // A failure to switch to the system look and feel is only printed, and the panel still opens
      // with the default look and feel.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception exemp) 
    {
      exemp.printStackTrace();
    }

    PanelRemessasView1 panel = new PanelRemessasView1();

    // startTestFrame takes the .cpx file, the data control name, this panel and its still-unset
    // binding, and returns the BindingContext. Passing that context to setBindingContext triggers
    // setup and jbInit.
    panel.setBindingContext(
    JUTestFrame.startTestFrame("DataBindings.cpx", "ServicoMCIDataControl",
         panel, panel.getPanelBinding(), new Dimension(400, 300)));

    // Revalidate after jbInit has added components, so the layout is recomputed for the new rows.
    panel.revalidate();
    
  }

  /**
   * Returns the initial binding before setBindingContext has run, and the set-up one afterwards.
   */
  public JUPanelBinding getPanelBinding()
  {
    return panelBinding;
  }

  private void unRegisterProjectGlobalVariables(BindingContext bindCtx)
  {
    JUUtil.unRegisterNavigationBarInterface(panelBinding, bindCtx);
  }

  private void registerProjectGlobalVariables(BindingContext bindCtx)
  {
    // Registers the navigation bar interface for this panel's binding in the given context. It
    // runs right after setup, before any control is bound.
    JUUtil.registerNavigationBarInterface(panelBinding, bindCtx);
  }

  public void setBindingContext(BindingContext bindCtx)
  {
    // The whole setup runs only while panelBinding.getPanel() returns null. Otherwise this method
    // does nothing, so jbInit is not run again.
    if (panelBinding.getPanel() == null)
    {
      panelBinding = panelBinding.setup(bindCtx, this);
      registerProjectGlobalVariables(bindCtx);
      // Refreshes before jbInit builds any control, then again after, so the fields bound inside
      // jbInit show the current row's values.
      panelBinding.refreshControl();
      try
      {
         jbInit();
         panelBinding.refreshControl();
      }
      catch(Exception ex)
      {
         // Exceptions from jbInit are passed to the binding's reporting instead of thrown, so the
         // caller gets back a partly built panel rather than an error.
         panelBinding.reportException(ex);
      }
    }
  }
}
