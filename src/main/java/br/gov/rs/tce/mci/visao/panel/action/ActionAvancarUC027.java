/*
 * Runs the final generation step. On the first pass it records the certificate type and stamps the
 * version and recording date. It then saves the remessa, builds reports, generates and signs the
 * remessa package, and removes its working files, while a listener streams progress text to the
 * screen. A static flag remembers a successful generation: the click that generates returns false
 * to stay on the screen, and the next click advances.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.ConfiguracaoException;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.excecao.SenhaInvalidaException;
import br.gov.rs.tce.mci.modelo.ConstantesArquivos;
import br.gov.rs.tce.mci.modelo.RemessaControle;
import br.gov.rs.tce.mci.modelo.relatorio.RelatorioControle;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.MciWizardForm;
import br.gov.rs.tce.mci.visao.MciWizardHelper;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC027;

import java.awt.Component;
import java.io.File;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.adf.model.BindingContext;

public class ActionAvancarUC027 extends MciAbstractAction {

    /**
     * This is static, so every instance shares it. A value of 1 means the next call generates; 0
     * means calls just return true until setFlagAssinatura changes it.
     */
    private static int flagGeracao = 1;

    /**
     * This is set at the start of each executaAction call and read later by NotificaEventos to
     * post progress to the screen.
     */
    private TelaUC027 _tela027;

    public ActionAvancarUC027(){
        // Enables the base-class setCriaThreadTratamentoAcao option once, at construction.
        setCriaThreadTratamentoAcao(true);
    }

    @Override
    public boolean executaAction(final MciModelo tela, BindingContext binding) throws MCIActionException {
        File arquivoPFX = null;
        char[] senha = null;
        this._tela027 = (TelaUC027) tela;
        boolean retorno = false;
        this._tela027.setStatus("");
        Remessa remessa = this.getRemessaDataControl(binding);
        if (flagGeracao == 1) {
                // An own certificate needs an existing PFX file and a non-null password, and is
                // marked P. Otherwise D is recorded, and senha and arquivoPFX reach geraRemessa as
                // null.
                if (this._tela027.isCertificadoProprio()) {
                    remessa.setTipoCertificado("P");
                    senha = this._tela027.getSenhaAcessoCertificado();
                    arquivoPFX = this._tela027.getPFXPath();
                    if ((arquivoPFX == null) || (!arquivoPFX.exists())) {
                        this.exibeMensagemAviso("O caminho para o arquivo de certificado é inválido.", (Component) tela);
                        return false;
                    }
                    if (senha == null) {
                        this.exibeMensagemAviso("A senha informada é inválida.", (Component) tela);
                        return false;
                    }
                } else {
                	remessa.setTipoCertificado("D");
                }
                
            Remessa remPrincipal = this.getRemessaPrincipal(binding);
            // The principal remessa gets the same certificate type because it, not the current
            // one, is what both generators receive.
            remPrincipal.setTipoCertificado(remessa.getTipoCertificado());

            // Failures here are only logged, so generation continues even if the version and date
            // update or the commit fails.
            try{
                getServicoMCIAppModule(binding).atualizaCampoRemessa("VersaoMci", "3.0.1.8");
                getServicoMCIAppModule(binding).atualizaDataGravacao("DtGravacao","");
                getServicoMCIAppModule(binding).getTransaction().commit();
            }catch (Exception e){
                log.error("Erro ao setar versão do mci na tabela", e);
            }

            log.info("user.dir = "+System.getProperty("user.dir"));
            salvaDadosRemessa(binding);
            NotificaEventos notifica = new NotificaEventos();
            RelatorioControle relatorios = new RelatorioControle(notifica);
            log.debug("vai gerar relatorios");
            // This first report run passes true, false. The run after geraRemessa passes false,
            // true, which the logs call the PDF pass. Both runs write under PATH_GRAVACAO_DESKTOP.
            relatorios.geraRelatorios(remPrincipal,
                        DatacontrolHelper.getServicoMCIAppModule(binding), null, new File(
                                ConstantesArquivos.PATH_GRAVACAO_DESKTOP), true, false);
            log.debug("gerou relatorios");

            RemessaControle ctrl;
            try {
                log.debug("vai gerar remessa");
                // The order is: remessa, PDF reports, XML compression, CRP PDFs, then the signed
                // zip of remessa.dat in the controller's path. removeArquivosRemessa comes last,
                // after every step that uses that path.
                ctrl = new RemessaControle(remPrincipal, new File(
                                ConstantesArquivos.PATH_GRAVACAO_DESKTOP), notifica);
                ctrl.geraRemessa(this.getServicoMCIAppModule(binding), senha, arquivoPFX);
                log.debug("gerou remessa");
                retorno = true;
                log.debug("vai gerar relatorios em pdf");
                relatorios.geraRelatorios(remPrincipal,
                            DatacontrolHelper.getServicoMCIAppModule(binding), null, new File(
                                    ConstantesArquivos.PATH_GRAVACAO_DESKTOP), false, true);
                log.debug("gerou relatorios pdf");
                ctrl.compactaArquivosXml();
                ctrl.geraArquivoCrpPDFs();
                ctrl.geraZipAssinado(new File(ctrl.getPath()+"remessa.dat"));
                log.debug("removendo arquivos");
                ctrl.removeArquivosRemessa();
            } catch (SenhaInvalidaException e1) {
               MciWizardForm form = MciWizardHelper.getInstance().getForm();
               this.exibeMensagemAviso(e1.getMessage(), form);
               return false;
            } catch (ConfiguracaoException e2) {
                MciWizardForm form = MciWizardHelper.getInstance().getForm();
                this.exibeMensagemAviso(e2.getMessage(), form);
                return false;
             }
 
             // After success, retorno is forced back to false so the wizard stays here to show the
             // result; with the flag at 0, the next click returns true.
             if (retorno) {
                flagGeracao = 0;
                this._tela027.setBotao("Avançar >");
                MciWizardForm form = MciWizardHelper.getInstance().getForm();
                this.exibeMensagemAviso("Arquivo de Remessa Gerado com Sucesso", form);
                this._tela027.setMensagem("Clique em \"Avançar\" para continuar, ou \"Fechar\" para sair do MCI");
              }
             retorno = false;
        } else {
            retorno = true;
        }
        return retorno;
    }

    /**
     * This writes the shared static flag, so setting it to 1 re-enables generation for every
     * instance.
     */
    public void setFlagAssinatura(int aFlag) {
        flagGeracao = aFlag;
    }

    /**
     * Progress listener given to both generators. It appends each non-null situation text from a
     * RelatorioControle or RemessaControle source to the screen status, and prints any exception
     * instead of throwing it.
     */
    class NotificaEventos implements ChangeListener {

        public void stateChanged(ChangeEvent event) {
            try {
                if (event.getSource() instanceof RelatorioControle) {
                    RelatorioControle copia = (RelatorioControle) event.getSource();
                    if (copia.getSituacao() != null)
                        _tela027.addStatus(copia.getSituacao());
                } else if (event.getSource() instanceof RemessaControle) {
                    RemessaControle copia = (RemessaControle) event.getSource();
                    if (copia.getSituacao() != null)
                        _tela027.addStatus(copia.getSituacao());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
