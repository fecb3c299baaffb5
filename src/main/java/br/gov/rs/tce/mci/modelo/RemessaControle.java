/*
 * Builds and unpacks remessa packages inside a destination directory. geraRemessa runs the sending
 * steps in a fixed order: it fills a RemessaInfo, exports remessa.xml, zips it with relmci.xml,
 * encrypts the zip, signs the encrypted file, derives the bar code, writes remessa_info.xml and
 * stores the bar code through the service. Each step announces itself through setSituacao, which
 * notifies the listener given to the three-argument constructor. Every file path is built from
 * getPath, and the other methods zip, encrypt, restore or delete the files those steps leave
 * behind.
 */
package br.gov.rs.tce.mci.modelo;

import br.gov.rs.tce.mci.beans.TipoBancoDados;
import br.gov.rs.tce.mci.beans.remessa.Remessa;
import br.gov.rs.tce.mci.beans.remessa.RemessaInfo;
import br.gov.rs.tce.mci.excecao.ConfiguracaoException;
import br.gov.rs.tce.mci.excecao.SegurancaException;
import br.gov.rs.tce.mci.excecao.SenhaInvalidaException;
import br.gov.rs.tce.mci.modelo.relatorio.RelatorioControle;
import br.gov.rs.tce.mci.modelo.seguranca.AssinaturaDigitalControle;
import br.gov.rs.tce.mci.modelo.seguranca.CriptografiaControle;
import br.gov.rs.tce.mci.modelo.servico.common.ServicoMCI;
import br.gov.rs.tce.mci.util.CodigoBarrasHelper;
import br.gov.rs.tce.mci.util.CompactacaoHelper;
import br.gov.rs.tce.mci.util.DatabaseHelper;
import br.gov.rs.tce.mci.util.DatacontrolHelper;
import br.gov.rs.tce.mci.util.VersaoUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.adf.model.BindingContext;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.ValidationException;

public class RemessaControle {
    static Log log = LogFactory.getLog(RemessaControle.class);
    /**
     * Used as the certificate password when geraRemessa receives a null senha.
     */
    public static final String SENHA_CERTIFICADO = "CERTIFICATE_PASSWORD_PLACEHOLDER";
    private Remessa remessa = null;
    private File diretorioDestino = null;

    /**
     * Created only by the listener constructor and null otherwise, which fireChangedEvent treats
     * as having no listeners.
     */
    private List _changeListeners;
    private String _situacao;
    private int _progresso;
    /**
     * Set at the start of geraRemessa and used there to fetch the bar code models.
     */
    private ServicoMCI servicoMCI;

    public RemessaControle(Remessa rem, File diretorioDestino) {
        remessa = rem;
        this.diretorioDestino = diretorioDestino;
    }

    public RemessaControle(Remessa rem, File diretorioDestino, ChangeListener listener) {
        remessa = rem;
        this.diretorioDestino = diretorioDestino;
        _changeListeners = new ArrayList();
        _changeListeners.add(listener);
    }

    public void geraZipRemessa() {
        compactaArquivosXml();
    }

    /**
     * Expects remessa.crp and remessa_info.xml from geraRemessa and relat.crp from
     * geraArquivoCrpPDFs, so call it after both. "relat.crp" is the same name as
     * ARQUIVO_RELATORIO_CRIPTO.
     */
    public void geraZipAssinado(File arquivoSaida) {
        final int QTD_ARQUIVOS = 3;

        File f[] = new File[QTD_ARQUIVOS];

        f[0] = new File(getPath() + ConstantesArquivos.ARQUIVO_REMESSA_XML_CRIPTO);
        f[1] = new File(getPath() + ConstantesArquivos.ARQUIVO_REMESSA_INFO);
        f[2] = new File(getPath() + "relat.crp");

        CompactacaoHelper zip = new CompactacaoHelper();
        zip.compacta(f, arquivoSaida);
    }


    /**
     * Marshals any Castor-mapped object to the given writer, which the caller must open and close.
     * Each of the three marshalling failures becomes the same ConfiguracaoException.
     */
    public void geraXml(Object rem, FileWriter writer) {
        try {
            Marshaller mar = new Marshaller(writer);
            mar.setEncoding("ISO-8859-1");
            mar.marshal(rem);
        } catch (IOException e) {
            throw new ConfiguracaoException("Erro ao gerar arquivo com informações sobre a remessa e assinatura",
                                            e);
        } catch (MarshalException e) {
            throw new ConfiguracaoException("Erro ao gerar arquivo com informações sobre a remessa e assinatura",
                                            e);
        } catch (ValidationException e) {
            throw new ConfiguracaoException("Erro ao gerar arquivo com informações sobre a remessa e assinatura",
                                            e);
        }
    }

    /**
     * A missing remessa.zip is rethrown as ConfiguracaoException, so geraRemessa stops before signing.
     */
    private void criptografaZipRemessa() {
        try {
            // Reads the remessa.zip made by compactaArquivosXml and writes remessa.crp, the file
            // geraRemessa signs next.
            CriptografiaControle.criptografa(new File(getPath() + "remessa.zip"),
                                             new File(getPath() + "remessa.crp"), "ENCRYPTION_KEY_PLACEHOLDER");
        } catch (FileNotFoundException e) {
            throw new ConfiguracaoException("Erro ao criptografar dados da remessa", e);
        }
    }

    /**
     * Packs relmci.xml and remessa.xml into remessa.zip. geraRemessa writes only remessa.xml
     * itself; relmci.xml is taken from the directory as found.
     */
    public void compactaArquivosXml() {
        File[] f = buscaArquivosXml();
        CompactacaoHelper zip = new CompactacaoHelper();
        zip.compacta(f, new File(getPath() + ConstantesArquivos.ARQUIVO_REMESSA_ZIP));
    }

    private File[] buscaArquivosXml() {
        //Arquivo XML
        List fileL = new ArrayList();
        // getPath already ends in a separator, so the path holds a doubled one, as in
        // /out//relmci.xml; File collapses it to /out/relmci.xml.
        fileL.add(new File(getPath() + File.separator + ConstantesArquivos.RELATORIO_MCI_XML));
        fileL.add(new File(getPath() + File.separator + ConstantesArquivos.ARQUIVO_REMESSA_XML));
        return converteArrayFile(fileL);
    }

    public void geraRemessa(ServicoMCI module, char[] senha, File certificado) {
        this.servicoMCI = module;
        setSituacao("Recuperando informações da remessa atual");
        RemessaInfo reme = new RemessaInfo();
        reme.setCodigoEntidade(remessa.getCdEntidade());
        reme.setAnoExercicio(remessa.getAnoExercicio());
        reme.setCodPeriodo(remessa.getPeriodoInformacoes());
        // getTime returns the current instant whatever the zone, so the São Paulo zone and pt-BR
        // locale do not change the stored date.
        Calendar cal =
            Calendar.getInstance(TimeZone.getTimeZone("America/Sao_Paulo"), new Locale("pt", "BR"));

        reme.setDataGeracao(cal.getTime());
        reme.setVersao(ConstantesDC.VERSAO_MCI);

        reme.setTipoOrgao(remessa.getTipoSetor());
        reme.setTipoEntrega(remessa.getTipoEntrega());
        // Any tipoSetor other than P, in any case, takes the C branch. The group is read from the
        // chosen bar code and is stored as "-1" when that code is neither 15 nor 17 characters
        // long.
        if (remessa.getTipoSetor().equalsIgnoreCase("P")) {
            reme.setCodBarrasModelo9(servicoMCI.buscaCodBarras("P"));
            reme.setCodBarrasModelo14("");
            reme.setGrupoEntrega(String.valueOf(getGrupoRelatorio(reme.getCodBarrasModelo9())));

        } else {
            reme.setCodBarrasModelo9("");
            reme.setCodBarrasModelo14(servicoMCI.buscaCodBarras("C"));
            reme.setGrupoEntrega(String.valueOf(getGrupoRelatorio(reme.getCodBarrasModelo14())));
        }

        TipoBancoDados tp = DatabaseHelper.recuperaTipoBancoDados(module);


        // Exports the remessa to remessa.xml in the destination directory, the file
        // compactaArquivosXml picks up next.
        GeraArquivoRemessa gera =
            new GeraArquivoRemessa(module, new File(getPath() + ConstantesArquivos.ARQUIVO_REMESSA_XML),
                                   remessa, tp);
        setSituacao("Gerando Arquivo da remessa");
        gera.geraArquivo();
        setSituacao("Compactando arquivo de remessa");
        compactaArquivosXml();
        setSituacao("Criptografando dados da remessa");
        criptografaZipRemessa();
        try {
            String strSenha = null;
            if (senha != null) {
                strSenha = new String(senha);
            } else {
                strSenha = SENHA_CERTIFICADO;
            }
            AssinaturaDigitalControle.CertificationChainAndSignature cc = null;
            setSituacao("Assinando digitalmente arquivos da remessa");
            cc =
                    AssinaturaDigitalControle.assinaDigitalmenteArquivo(new File(getPath() + ConstantesArquivos.ARQUIVO_REMESSA_XML_CRIPTO),
                                                                        certificado, strSenha);
            reme.setAssinaturaXml(cc.getSignature());
            reme.setCadeiaCertificado(cc.getCertificationChain());
        } catch (Exception e) {
            // A wrong certificate password is recognised only by this text inside the exception
            // message and becomes SenhaInvalidaException; every other signing failure becomes
            // ConfiguracaoException.
            if (e.getMessage() != null && e.getMessage().indexOf("failed to decrypt safe contents entry") >= 0) {
                throw new SenhaInvalidaException("Senha informada não confere com senha do arquivo de certificado");
            }
            throw new ConfiguracaoException("Erro ao assinar digitalmente arquivos da remessa", e);
        }
        // Runs after the signature and certificate chain are stored in reme and before the bar
        // code is built from it.
        reme.calculaDigestRemessa();

        // Here only C selects 5 and everything else selects 4, unlike the P test above: a
        // tipoSetor of "X" gets a modelo-14 code there but 4 here.
        if (reme.getTipoOrgao().equalsIgnoreCase("C")) {
            reme.setCodBarrasMCI(CodigoBarrasHelper.constroiCodigoBarra(reme, 5));
        } else {
            reme.setCodBarrasMCI(CodigoBarrasHelper.constroiCodigoBarra(reme, 4));
        }

        System.out.println(">>>> codigo-barras-mci: " + reme.getCodBarrasMCI());

        setSituacao("Gerando arquivo com informações sobre a remessa atual");
        try {
            // remessa_info.xml is written after signing, so it carries the signature and the bar
            // code. The writer is closed even when geraXml throws.
            FileWriter writer = new FileWriter(getPath() + ConstantesArquivos.ARQUIVO_REMESSA_INFO);
            try {
                geraXml(reme, writer);
            } finally {
                writer.close();
            }
        } catch (IOException e) {
            throw new ConfiguracaoException("Erro ao gerar xml da RemessaInfo");
        }

        // Runs only after remessa_info.xml has been written, so a failed write leaves the stored
        // bar code unchanged.
        module.atualizaCampoRemessa("CodBarras", reme.getCodBarrasMCI());

        setSituacao("Gerando arquivo compactado com remessa e arquivos de informação");

        setSituacao("Arquivo de remessa gerado");

    }

    /**
     * Reads the group from fixed positions. A 15-character code gives one digit at index 4, so
     * "123456789012345" gives 5. A 17-character code gives two digits at indexes 5 and 6, so
     * "12345678901234567" gives 67. Null, empty or other lengths give -1, and non-digits at those
     * positions throw NumberFormatException.
     */
    public synchronized static int getGrupoRelatorio(String codBarras) {
        int retorno = -1;
        if (codBarras != null && !"".equals(codBarras)) {
            if (codBarras.length() == 15) {
                retorno = Integer.parseInt(codBarras.substring(4, 5));
            } else if (codBarras.length() == 17) {
                retorno = Integer.parseInt(codBarras.substring(5, 7));
            }
        }
        return retorno;
    }

    /**
     * Returns null when the copy reports failure. Otherwise it unpacks remessa.dat from the
     * destination directory, so the copy must leave the package there under that name. It then
     * parses remessa_info.xml with reload true, because each package has its own file.
     */
    public RemessaInfo recuperaArquivosRemessa(File fRemessa, ChangeListener listener) {
        CompactacaoHelper comp = new CompactacaoHelper();
        boolean retorno = true;

        retorno = comp.copiaArquivoCompactado(new File(fRemessa.getPath()), new File(getPath()), listener);

        if (!retorno)
            return null;

        comp.descompacta(new File(getPath() + File.separator + ConstantesArquivos.ARQUIVO_REMESSA_FINAL),
                         new File(getPath()));
        //Forca o sistema a realizar o GC
        System.gc();

        File remessaInfo = new File(getPath() + File.separator + ConstantesArquivos.ARQUIVO_REMESSA_INFO);

        RemessaInfo rem =
            (RemessaInfo)ConfiguracaoControle.carregaDadosArquivoXML(ConfiguracaoControle.REMESSA_INFO,
                                                                     remessaInfo, true);

        return rem;
    }

    /**
     * Passes the remessa data control and the service module found in the binding context, with
     * this object's destination directory, to RelatorioControle.
     */
    public void geraRelatorios(BindingContext binding) {
        RelatorioControle relatorios = new RelatorioControle();
        relatorios.geraRelatorios(DatacontrolHelper.getRemessaDataControl(binding),
                                  DatacontrolHelper.getServicoMCIAppModule(binding), this.diretorioDestino);
    }

    public void geraRemessa(ServicoMCI module, char[] senha, File certificado, boolean compactaTXT) {
        geraRemessa(module, senha, certificado);
    }

    private void fireChangedEvent() {
        // Sem ouvintes quando criado pelo construtor sem listener
        if (_changeListeners == null) {
            return;
        }
        // One event, with this controller as source, is shared by every listener, and each
        // listener can call getSituacao to read the new text.
        ChangeEvent evento = new ChangeEvent(this);
        Iterator it = _changeListeners.iterator();
        while (it.hasNext()) {
            ((ChangeListener)it.next()).stateChanged(evento);
        }
    }

    public int getProgressoEnvio() {
        return this._progresso;
    }

    public String getSituacao() {
        return _situacao;
    }

    /**
     * Listeners are notified synchronously on the calling thread, so they see each step text
     * before that step runs.
     */
    private void setSituacao(String situacao) {
        _situacao = situacao;
        fireChangedEvent();
    }

    /**
     * Absolute path with a trailing separator, so file names can be appended directly. For
     * example, a diretorioDestino of "out" under working directory /home/u gives "/home/u/out/".
     */
    public String getPath() {
        return diretorioDestino.getAbsolutePath() + File.separator;
    }

    /**
     * Copies the list into an array in iteration order; an empty list gives a zero-length array.
     */
    private File[] converteArrayFile(List files) {
        int cont = 0;
        File file[] = new File[files.size()];
        Iterator i = files.iterator();
        while (i.hasNext()) {
            file[cont] = (File)i.next();
            cont++;
        }
        return file;
    }

    /**
     * Deletes intermediate files but keeps remessa_info.xml and relat.crp, which geraZipAssinado
     * packs. ARQUIVO_CRIPTOGRAFADO and ARQUIVO_REMESSA_XML_CRIPTO are both remessa.crp, so the
     * second call finds nothing left to delete.
     */
    public void removeArquivosRemessa() {
        excluiArquivo(ConstantesArquivos.ARQUIVO_ZIP);
        excluiArquivo(ConstantesArquivos.ARQUIVO_CRIPTOGRAFADO);
        excluiArquivo(ConstantesArquivos.RELATORIO_MCI_XSL);
        excluiArquivo(ConstantesArquivos.ARQUIVO_REMESSA_ZIP);
        excluiArquivo(ConstantesArquivos.ARQUIVO_REMESSA_XML_CRIPTO);
        excluiArquivo(ConstantesArquivos.ARQUIVO_RELATORIO_ZIP);
        // In debug mode relmci.xml and remessa.xml stay on disk.
        if (!VersaoUtils.isDebugModeEnabled()) {
            excluiArquivo(ConstantesArquivos.RELATORIO_MCI_XML);
            excluiArquivo(ConstantesArquivos.ARQUIVO_REMESSA_XML);
        }
    }

    /**
     * Prints the canonical path and deletes the file if it is present. Any exception is printed
     * and swallowed, so the remaining deletions still run.
     */
    private void excluiArquivo(String file) {
        File f = new File(getPath() + File.separator + file);
        try {
            System.out.println(f.getCanonicalFile());
            if (f.exists()) {
                f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zips relmci.pdf when it exists, or an empty file list when it does not, into relat.zip, then
     * encrypts that into relat.crp for geraZipAssinado.
     */
    public void geraArquivoCrpPDFs() {
        File relmci = new File(getPath() + File.separator + ConstantesArquivos.RELATORIO_MCI);

        List<File> files = new ArrayList<File>();

        if (relmci.exists()) {
            files.add(relmci);
        }


        try {
            CompactacaoHelper zip = new CompactacaoHelper();

            File relatZip = new File(getPath() + ConstantesArquivos.ARQUIVO_RELATORIO_ZIP);
            File relatCrp = new File(getPath() + ConstantesArquivos.ARQUIVO_RELATORIO_CRIPTO);

            zip.compacta(converteArrayFile(files), relatZip);
            CriptografiaControle.criptografa(relatZip, relatCrp, "ENCRYPTION_KEY_PLACEHOLDER");
        } catch (SegurancaException e) {
            throw new ConfiguracaoException("Erro ao criptografar arquivo de relatórios", e);
        } catch (FileNotFoundException e) {
            throw new ConfiguracaoException("Erro ao criptografar arquivo de relatórios", e);
        }
    }
}
