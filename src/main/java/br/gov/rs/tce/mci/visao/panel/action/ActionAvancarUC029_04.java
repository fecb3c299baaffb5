/*
 * Sends the remessa to the TCE server by one of two routes chosen by the screen: web service
 * clients when userServicoPcdi2 is true, otherwise a multipart HTTP upload through
 * EnviaArquivosHttp. Both routes show a BarraProgressoModel on the screen. Both pick the success
 * text from the EscolhidoPre attribute of the current RemessasMCIView row and report handled
 * failures through an error dialog. They return true only once the send call has returned.
 */
package br.gov.rs.tce.mci.visao.panel.action;

import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.excecao.MCIActionException;
import br.gov.rs.tce.mci.excecao.TransferenciaException;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.EnviaArquivosHttp;
import br.gov.rs.tce.mci.visao.MciModelo;
import br.gov.rs.tce.mci.visao.action.MciAbstractAction;
import br.gov.rs.tce.mci.visao.panel.TelaUC029_04;
import br.gov.rs.tce.pcdi.ws.soap.webservice.Response;
import br.gov.rs.tce.ws.recepcao.client.RecepcaoWSClient;
import br.gov.rs.tce.ws.responsaveis.client.ResponsaveisWSClient;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCDataControl;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;

/**
 * Classe responsável por tratar os eventos associados a tela de envio da
 * remessa 
 * 
 *
 */
public class ActionAvancarUC029_04 extends MciAbstractAction {
   
   /**
    * Row attribute read after a successful send. "S" in any letter case adds the path to the
    * receipt on the TCE-RS site to the success message; any other value gives the short message.
    */
   private static final String ESCOLHIDO_PRE = "EscolhidoPre";

   public ActionAvancarUC029_04() {
      setCriaThreadTratamentoAcao(true); 
   }
   
   @Override
   public boolean executaAction(MciModelo tela, BindingContext binding) throws MCIActionException {
      TelaUC029_04 t29 = (TelaUC029_04) tela;
      if (t29.userServicoPcdi2()) {
         return enviarPCDI2(tela, binding);
      } 
      return enviarHTTP(tela, binding);
   }

   /**
    * Fetches the ServicoMCIDataControl by name, casts its data provider to ServicoMCI and returns
    * whatever row RemessasMCIView currently points at. The result therefore follows the view's
    * current position, which is set outside this class.
    */
   private Row getRemessasRow(BindingContext binding) {
      DCDataControl dc = binding.findDataControl("ServicoMCIDataControl");
      ServicoMCI ser = (ServicoMCI) dc.getDataProvider();
      ViewObject voRemCam = ser.findViewObject("RemessasMCIView");

      return voRemCam.getCurrentRow();
   }

   /**
    * Bar model fixed to 0..100. In the HTTP route it listens to the sender and copies getProgresso
    * on each event. In the web service route no events reach it, so its value is set straight to
    * the maximum once the call succeeds.
    */
   private class BarraProgressoModel extends DefaultBoundedRangeModel implements ChangeListener {

      public BarraProgressoModel() {
         super();
         this.setMinimum(0);
         this.setMaximum(100);

      }

      @Override
      public void stateChanged(ChangeEvent event) {
         EnviaArquivosHttp envio = (EnviaArquivosHttp) event.getSource();
         this.setValue(envio.getProgresso());
      }
   }

   private boolean enviarHTTP(MciModelo tela, BindingContext binding) {
      EnviaArquivosHttp enviaHttp = null;
      boolean ok = false;
      try {
            String URL_PCDI = TelaUC029_04.carregaConfigUrl();
            Remessa remessa = getRemessaDataControl(binding);

            URL destino = new URL(URL_PCDI);
            
            enviaHttp = new EnviaArquivosHttp(destino);

            BarraProgressoModel modelProgresso = new BarraProgressoModel();
            enviaHttp.addChangeListener(modelProgresso);
            enviaHttp.addChangeListener(((TelaUC029_04)tela).getListenerInfoExtentidas());

            // The application code wraps the entity code, so entity 123 gives "mciw123I". This
            // first request carries acao TESTE, and the real upload is built only if
            // testaEnvioHttp returns true.
            enviaHttp.adicionaCampoComValor("cdAplicacao", "mciw" + remessa.getCdEntidade() + "I");
            enviaHttp.adicionaCampoComValor("acao", "TESTE");
            // When the test returns false, the method returns false with no message. A new sender
            // is built for the upload instead of reusing the one that already holds acao TESTE, so
            // both listeners and cdAplicacao are added again before acao ENVIO.
            if (enviaHttp.testaEnvioHttp()) {                            
                enviaHttp = new EnviaArquivosHttp(destino);
                enviaHttp.addChangeListener(modelProgresso);
                enviaHttp.addChangeListener(((TelaUC029_04)tela).getListenerInfoExtentidas());
                enviaHttp.adicionaCampoComValor("cdAplicacao", "mciw" + remessa.getCdEntidade() + "I");
                enviaHttp.adicionaCampoComValor("acao", "ENVIO");                            
                // This relative path resolves against the working directory; it is the same file
                // the web service route reads through an absolute path.
                enviaHttp.adicionaArquivo(EnviaArquivosHttp.criaIdentificadorArquivo("arquivo", new File("remessa/remessa.dat")));
                ((TelaUC029_04) tela).defineModeloProgresso(modelProgresso);
                enviaHttp.iniciaEnvioHttp();
                ok = true;
                if (((String) getRemessasRow(binding).getAttribute(ESCOLHIDO_PRE)).equalsIgnoreCase("S"))  {
                    exibeMensagemAviso("Dados enviados com sucesso. Verifique o recibo da remessa no site do TCE-RS:\n\n" + 
                        "Portal TCE > Jurisdicionados > Sistemas de Controle Externo > SIAPC > Relatórios e Recibos de Envio", (Component) tela);
                } else {
                    exibeMensagemAviso("Dados enviados com sucesso.", (Component) tela);
                }
            }

      } catch (ConnectException ce) {
         // ConnectException is an IOException, so this handler must stay before the IOException
         // one to give the proxy hint. The sender's status is reset to the extended-information
         // label.
         enviaHttp.setSituacao("Informações estendidas");
         exibeMensagemErro(
                "<html>Não foi possível estabelecer uma conexão com o servidor do TCE."
                    + "<BR>Verifique sua conexão com a Internet ou suas configurações de servidor Proxy<br> " +
			"caso utilize um para se conectar à Internet. <BR>Erro: " + ce.getMessage() + "</html>", (Component) tela);
        log.error(ce);
        ce.printStackTrace();

      } catch (IOException e) {
         // a URL de destino pode falhar antes de o envio ser criado
         if (enviaHttp != null) {
            enviaHttp.setSituacao("Informações estendidas");
         }
         exibeMensagemErro("<html>Não foi possível estabelecer uma conexão com o servidor do TCE.<BR>Dados adicionais do "
             + "erro: " + e.getMessage() + ".</html>", (Component) tela);
        log.error(e);
        e.printStackTrace();

      } catch (TransferenciaException e) {
         // The transfer error text is written to the sender's status and also shown in the dialog.
         enviaHttp.setSituacao(e.getMessage());
         exibeMensagemErro(e.getMessage(), (Component) tela);
      }

      // Stays false when the test request fails or any handled exception occurs.
      return ok;

   }

   /**
    * Web service route. The screen's bar is made indeterminate, both clients are initialized, and
    * remessa.dat is wrapped as a DataHandler. remessa_info.xml is read whole into a string, and
    * the call also passes the remessa file length in bytes.
    */
   private boolean enviarPCDI2(MciModelo tela, BindingContext binding) {      
      boolean ok = false;
      try {
         // inicializa barra de progresso
         BarraProgressoModel modelProgresso = new BarraProgressoModel();
         ((TelaUC029_04) tela).defineModeloProgresso(modelProgresso);
         ((TelaUC029_04) tela).isProgressoIndeterminado(true);

         // inicializa serviço
         ResponsaveisWSClient.initalize();
         RecepcaoWSClient.initalize();

         // prepara para enviar
         String absolutePath = new File("").getAbsolutePath();
         File fileRemessa = new File(absolutePath + "/remessa/remessa.dat");
         FileDataSource fileDataSource = new FileDataSource(fileRemessa);
         // Bytes are decoded with the platform default charset, so any non-ASCII text in the XML
         // depends on the machine's default encoding.
         byte[] encoded = Files.readAllBytes(Paths.get(absolutePath + "/remessa/remessa_info.xml"));

         // envia a remessa
         Response reponseCode = RecepcaoWSClient.receberNormal(new DataHandler(fileDataSource), new String(encoded, Charset.defaultCharset()),
                  fileRemessa.length());
         // The response goes through EnviaArquivosHttp.analisaResponse before success is shown.
         // Anything it throws lands in the catch below with ok still false.
         EnviaArquivosHttp.analisaResponse(reponseCode);

         // finaliza barra de progresso
         ((TelaUC029_04) tela).setLabel("Arquivo enviado com sucesso");
         ((TelaUC029_04) tela).isProgressoIndeterminado(false);
         // Filling the bar to its maximum of 100 marks completion, since no progress events arrive
         // on this route.
         modelProgresso.setValue(modelProgresso.getMaximum());

         // notifica usuário
         if (((String) getRemessasRow(binding).getAttribute(ESCOLHIDO_PRE)).equalsIgnoreCase("S")) {
            exibeMensagemAviso(
                   "Dados enviados com sucesso. Verifique o recibo da remessa no site do TCE-RS:\n\n" +
                       "Portal TCE > Jurisdicionados > Sistemas de Controle Externo > SIAPC > Relatórios e Recibos de Envio",
                   (Component) tela);
         } else {
            exibeMensagemAviso("Dados enviados com sucesso.", (Component) tela);
         }
         ok = true;

      } catch (Exception e) {         
         // For any exception, including a failed initialize or file read, the bar is made
         // determinate again and the exception message is shown as the error text.
         e.printStackTrace();
         
         ((TelaUC029_04) tela).isProgressoIndeterminado(false);         
         exibeMensagemErro(e.getMessage(), (Component) tela);
      }

      return ok;
   }
}
