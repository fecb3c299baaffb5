/*
 * Checks the destination folder chosen on the screen, then copies the working remessa.dat into it
 * while a nested progress model drives the screen's bar. The checks run in order: a path must be
 * given, it must exist, it must not resolve to the working file itself, and an existing
 * remessa.dat there must be confirmed for overwriting. Any refusal shows a warning and returns
 * false before the copy starts. The banner is switched on before the copy and off again on
 * success, on a failed copy and on an exception.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.modelo.ConstantesArquivos;
import br.gov.rs.tce.mci.util.CompactacaoHelper;
import br.gov.rs.tce.mci.util.CopiaArquivoEvent;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC029_03;

import java.io.File;
import java.io.IOException;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.adf.model.BindingContext;

/**
 * Action usada para salvar os arquivos na pasta escolhida para gravação da
 * remessa.
 *
 */
public class ActionAvancarUC029_03 extends MciAbstractAction {

   private BindingContext _binding;
   private TelaUC029_03 _tela;

   @Override
   public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
      TelaUC029_03 t = (TelaUC029_03) tela;
      _tela = (TelaUC029_03) tela;
      boolean retorno = false;
      this._binding = binding;
      MciWizardForm form = MciWizardHelper.getInstance().getForm();
      getRemessaDataControl(binding);
      if (t.getPath() == null || "".equals(t.getPath())) {
         exibeMensagemAviso("Local de destino da remessa deve ser informado", form);
         return false;
      } else {
         File fDestino = new File(t.getPath());
         if (!fDestino.exists()) {
            exibeMensagemAviso("Local de destino da remessa não é valido", form);
            return false;
         }

         File fRemessa = new File(ConstantesArquivos.PATH_GRAVACAO_DESKTOP + "remessa.dat");
         File ftest = new File(t.getPath() + File.separator + "remessa.dat");
         try {
            // Canonical forms resolve relative segments and links, so a destination that walks
            // back into the working folder is still caught. getCanonicalFile can throw
            // IOException, which is wrapped as an action failure.
            if (fRemessa.getCanonicalFile().equals(ftest.getCanonicalFile())) {
               exibeMensagemAviso("Local de destino da remessa não pode ser a pasta \"remessa\"", form);
               return false;
            }
         } catch (IOException e1) {
            throw new MCIActionException("UC029", ActionAvancarUC029_03.class.toString(), e1);
         }
         // Declining the overwrite prompt returns false with nothing copied; when no file is
         // present the copy proceeds without asking.
         if (ftest.exists()) {
            if (!exibeMensagemSimNao("Existe uma remessa no local informado. Deseja sobrescrever?", form)) {
               return false;
            }
         }
         try {

            t.acaoBanner(true);
            ProgressBarBoundedRangeModel copia = new ProgressBarBoundedRangeModel();

            // The screen gets this model before the copy starts, and the same object is passed to
            // copiaArquivoRemessa, so both work with one model ranging from 0 to 100.
            t.setProgressoArquivoModel(copia);
            t.setMaxValueProgressBar(100);
            CompactacaoHelper comp = new CompactacaoHelper();
            retorno = comp.copiaArquivoRemessa(fRemessa, fDestino, copia);
            if (!retorno) {
               t.acaoBanner(false);
               exibeMensagemAviso("<html>Não foi possível gravar a remessa no local informado.</html>", form);
               return false;
            }
            if (_tela.ehAcaoBackup()) {
               exibeMensagemAviso("<html>A gravação dos arquivos de backup foi finalizada com sucesso.</html>", form);
            } else {
               exibeMensagemAviso("<html>A gravação dos arquivos de informações foi finalizada com sucesso.</html>", form);
            }
         } catch (Exception e) {
            // Any exception from the copy or the dialogs turns the banner off and is rethrown
            // wrapped, so the caller gets an MCIActionException rather than false.
            e.printStackTrace();
            t.acaoBanner(false);
            throw new MCIActionException("UC029_03", "br.gov.rs.tce.mci.visao.panel.action.ActionAvancarUC029_03.class", e);
         }
         retorno = true;

         retorno = true;
         t.acaoBanner(false);
         return retorno;
      }
   }

   /**
    * Copy progress model that starts at 0 of 100. Its stateChanged casts every event to
    * CopiaArquivoEvent.
    */
   class ProgressBarBoundedRangeModel extends DefaultBoundedRangeModel implements ChangeListener {

      private CopiaArquivoEvent copia;

      /**
       * Construtor da classe.
       */
      ProgressBarBoundedRangeModel() {
         super();
         this.setMaximum(100);
         this.setValue(0);
      }

      @Override
      public void stateChanged(ChangeEvent event) {
         CopiaArquivoEvent copia = (CopiaArquivoEvent) event;
         CompactacaoHelper comp = (CompactacaoHelper) event.getSource();
         // A situacao of -4 is kept in the copia field and leaves the bar unchanged. Any other
         // situacao becomes the bar value, which DefaultBoundedRangeModel clamps to 0..100, so 150
         // shows as 100 and -1 as 0.
         switch (copia.getSituacao()) {

            case -4:
               this.copia = copia;
               break;
            default:
               this.setValue(copia.getSituacao());
         }

      }

   }
}
