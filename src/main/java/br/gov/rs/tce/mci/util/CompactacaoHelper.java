package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.excecao.CompactacaoException;
import br.gov.rs.tce.mci.modelo.ConstantesArquivos;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.event.ChangeListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Classe para efetuar compactacao de arquivos
 */
@SuppressWarnings("deprecation")
public final class CompactacaoHelper {

  /**
   * Instance fields carry progress and continue state between calls, so one instance should drive
   * one copy operation at a time. BUFFER is the chunk size for every read and write loop.
   */
  static final int BUFFER = 2048;

  protected static Log log = LogFactory.getLog(CompactacaoHelper.class);

  private static final int TAMANHO_DISQUETE = 1453000;

  /**
   * Status code left by validaDisquete and passed on in CopiaArquivoEvent.
   */
  private int situacaoDisquete = 0;

  /**
   * Read right after listener callbacks. Listeners change it through setSituacao.
   */
  private boolean _situacao = true;

  /**
   * Starts at 1 so the progress division has a nonzero divisor before copiaArquivoRemessa sets the
   * real size.
   */
  private long tamanhoArquivo = 1;

  /**
   * Bytes copied so far by copiaArquivo calls that have a listener. copiaArquivoRemessa resets it
   * at the start of each copy.
   */
  private long actual = 0;

  /**
   * Compacta um arquivo no formato ZIP.
   * 
   * @param arquivo
   *          O arquivo que se quer compactar
   * @param arquivoDestino
   *          Arquivo compactado
   */
  public void compacta(File arquivo, File arquivoDestino) throws CompactacaoException {
    // Converte arquivo para array de File
    File[] arquivos = new File[1];
    arquivos[0] = arquivo;
    this.compacta(arquivos, arquivoDestino);
  }

  /**
   * Compacta um ou mais arquivos no formato ZIP.
   * 
   * @param arquivos
   *          Array de arquivos para compactar. Deve conter somente arquivos.
   * @param arquivoDestino
   *          Arquivo compactado
   */
  public void compacta(File[] arquivos, File arquivoDestino) throws CompactacaoException {
    byte[] buf = new byte[BUFFER];
    int count = 0;
    ZipOutputStream out = null;
    FileInputStream in = null;
    try {

      out = new ZipOutputStream(new FileOutputStream(arquivoDestino.getAbsolutePath()));
      for (int i = 0; i < arquivos.length; i++) {
        if (log.isDebugEnabled())
          log.debug("Compactando arquivo: " + arquivos[i]);

        in = new FileInputStream(arquivos[i]);
        // Entries are named by file name alone. Two inputs with the same name in different
        // directories make ZipOutputStream throw a ZipException for the duplicate entry.
        out.putNextEntry(new ZipEntry(arquivos[i].getName()));

        int len;
        while ((len = in.read(buf)) > 0)
          out.write(buf, 0, len);

        out.closeEntry();
        in.close();

        count++;
      }
      out.close();
    } catch (IOException e) {
      if (log.isDebugEnabled())
        log.debug("Erro compactando arquivo: " + arquivos[count]);
      // count indexes the file being processed when the error occurred, so the log names that
      // file. Every IOException gets the same wrapper message.
      throw new CompactacaoException("Arquivo n\u00e3o localizado no momento de compacta\u00e7\u00e3o.", null, e);
    } finally {
      fecha(in);
      fecha(out);
    }
  }

  /**
   * Descompacta um arquivo no formato ZIP.
   * 
   * @param arquivoCompactado
   *          Arquivo compactado
   * @param diretorioDestino
   *          Diret\u00f3rio onde os arquivos ser\u00e3o descompactados
   */
  public void descompactaSoNome(File arquivoCompactado, File diretorioDestino) throws CompactacaoException {
    ZipFile zipFile = null;
    FileOutputStream fos = null;
    try {
      File sourceZipFile = arquivoCompactado;
      File unzipDestinationDirectory = diretorioDestino;

      System.out.println("Descompactando arquivo: " + sourceZipFile.getAbsolutePath() + " no diretorio: "
          + unzipDestinationDirectory.getAbsolutePath());
      zipFile = new ZipFile(sourceZipFile, ZipFile.OPEN_READ);

      // Open the ZIP file
      Enumeration zipFileEntries = zipFile.entries();

      // Process each entry
      while (zipFileEntries.hasMoreElements()) {
        // grab a zip file entry
        ZipEntry entry = (ZipEntry) zipFileEntries.nextElement();

        // Only backslash separators are stripped, and the kept name starts at the backslash
        // itself. So pasta\a.txt yields \a.txt, while names using forward slashes keep their full
        // path.
        int inicio = entry.getName().lastIndexOf("\\");
        String currentEntry = null;
        if (inicio > -1) {
          int fim = entry.getName().length();
          currentEntry = entry.getName().substring(inicio, fim);
        } else {
          currentEntry = entry.getName();
        }

        // grab file's parent directory structure
        File destFile = arquivoDestino(unzipDestinationDirectory, currentEntry);
        File destinationParent = destFile.getParentFile();

        // create the parent directory structure if needed
        destinationParent.mkdirs();

        if (!entry.isDirectory()) {
          BufferedInputStream is = new BufferedInputStream(zipFile.getInputStream(entry));
          int currentByte;

          // establish buffer for writing file
          byte data[] = new byte[BUFFER];

          // write the current file to disk
          fos = new FileOutputStream(destFile);
          BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER);

          // read and write until last byte is encountered
          while ((currentByte = is.read(data, 0, BUFFER)) != -1) {
            dest.write(data, 0, currentByte);
          }
          dest.flush();
          dest.close();
          fos.close();
          is.close();

        }
      }
      zipFile.close();
    } catch (IOException ioe) {
      System.out.println("ERRO: " + ioe.getMessage());
      System.out.println(">>>> ");
      ioe.printStackTrace();

      if (log.isDebugEnabled())
        log.debug("Erro descompactando arquivo: " + arquivoCompactado.getAbsolutePath() + " no diretorio: "
            + diretorioDestino.getAbsolutePath());
      throw new CompactacaoException("Erro no momento de descompactar arquivo", null, ioe);
    } finally {
      fecha(fos);
      fecha(zipFile);
    }

  }

  /**
   * Descompacta um arquivo no formato ZIP.
   * 
   * @param arquivoCompactado
   *          Arquivo compactado
   * @param diretorioDestino
   *          Diret\u00f3rio onde os arquivos ser\u00e3o descompactados
   */
  public void descompacta(File arquivoCompactado, File diretorioDestino) throws CompactacaoException {
    ZipFile zipFile = null;
    FileOutputStream fos = null;
    try {
      File sourceZipFile = arquivoCompactado;
      File unzipDestinationDirectory = diretorioDestino;

      System.out.println("Descompactando arquivo: " + sourceZipFile.getAbsolutePath() + " no diretorio: "
          + unzipDestinationDirectory.getAbsolutePath());
      zipFile = new ZipFile(sourceZipFile, ZipFile.OPEN_READ);

      // Open the ZIP file
      Enumeration zipFileEntries = zipFile.entries();

      // Process each entry
      while (zipFileEntries.hasMoreElements()) {
        // grab a zip file entry
        ZipEntry entry = (ZipEntry) zipFileEntries.nextElement();
        File destFile = arquivoDestino(unzipDestinationDirectory, entry.getName());
        File destinationParent = destFile.getParentFile();

        // create the parent directory structure if needed
        destinationParent.mkdirs();

        if (!entry.isDirectory()) {
          BufferedInputStream is = new BufferedInputStream(zipFile.getInputStream(entry));
          int currentByte;

          // establish buffer for writing file
          byte data[] = new byte[BUFFER];

          // write the current file to disk
          fos = new FileOutputStream(destFile);
          BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER);

          // read and write until last byte is encountered
          while ((currentByte = is.read(data, 0, BUFFER)) != -1) {
            dest.write(data, 0, currentByte);
          }
          dest.flush();
          dest.close();
          fos.flush();
          fos.close();
          is.close();

        }
      }
      zipFile.close();
    } catch (IOException ioe) {
      System.out.println("ERRO: " + ioe.getMessage());
      System.out.println(">>>> ");
      ioe.printStackTrace();

      if (log.isDebugEnabled())
        log.debug("Erro descompactando arquivo: " + arquivoCompactado.getAbsolutePath() + " no diretorio: "
            + diretorioDestino.getAbsolutePath());
      throw new CompactacaoException("Erro no momento de descompactar arquivo", null, ioe);
    } finally {
      fecha(fos);
      fecha(zipFile);
    }

  }

  private static void fecha(Closeable recurso) {
    if (recurso != null) {
      try {
        recurso.close();
      } catch (IOException e) {
        log.debug(e);
      }
    }
  }

  private static File arquivoDestino(File diretorio, String nome) throws IOException {
    File destino = new File(diretorio, nome);
    String base = diretorio.getCanonicalPath();
    String caminho = destino.getCanonicalPath();
    String prefixo = base.endsWith(File.separator) ? base : base + File.separator;
    // Entries whose canonical path resolves outside the destination directory, such as "../x", are
    // rejected. The trailing separator in prefixo stops a sibling like "/tmp/out2" from passing as
    // inside the base "/tmp/out".
    if (!caminho.equals(base) && !caminho.startsWith(prefixo)) {
      throw new IOException("Entrada fora do diretorio de destino: " + nome);
    }
    return destino;
  }

  /**
   * Divide um arquivo em duas ou mais partes. A divisão se baseia no tamanho maximo possivel em bytes.
   * 
   * @param arquivo
   *          O arquivo que se quer dividir.
   * @param tamanhoParte
   *          Tamanho maximo para cada parte.
   * @return lista de File's que representam as partes do arquivo original.
   */
  public List divideArquivo(File arquivo, long tamanhoParte) {
    byte[] buf = new byte[BUFFER];
    CRC32 crc32 = new CRC32();
    int fileSize = 0;
    byte seq = 1;
    /* Pega o tamanho do arquivo e calcula o numero de partes */
    byte numPartes = (byte) Math.ceil((double) arquivo.length() / (double) tamanhoParte);
    // "##00" pads to at least two digits, so seq 2 gives the suffix ".p02".
    NumberFormat formatter = new DecimalFormat("##00");
    List file = new ArrayList();
    if (log.isDebugEnabled())
      log.debug("Dividindo o arquivo: " + arquivo + " em " + numPartes + " partes. ");
    DataOutputStream out = null;
    FileInputStream in = null;
    try {
      String extensao = ".p01";
      // The part name replaces everything after the last dot of the absolute path. The path must
      // contain a dot, or substring throws StringIndexOutOfBoundsException.
      String nomeArqCorrente = arquivo.getAbsolutePath().substring(0, arquivo.getAbsolutePath().lastIndexOf("."))
          + extensao;

      out = new DataOutputStream(new FileOutputStream(nomeArqCorrente));

      in = new FileInputStream(arquivo);

      int len;

      while ((len = in.read(buf, 0, (int) Math.min(BUFFER, tamanhoParte - fileSize))) > 0) {
        out.write(buf, 0, len);
        crc32.update(buf, 0, len);
        fileSize += len;
        // fileSize counts the bytes written to the current part. Reads never pass tamanhoParte, so
        // every part but the last holds exactly tamanhoParte bytes, plus the trailer.
        if (fileSize >= tamanhoParte && seq < numPartes) {
          // Grava no final da divisao o numero da seq, o numero de partes do
          // arquivo e o valor do crc32
          out.writeByte(seq);
          out.writeByte(numPartes);
          seq++;
          out.writeLong(crc32.getValue());
          out.close();
          file.add(new File(nomeArqCorrente));
          String s = formatter.format((long) (seq));
          extensao = ".p" + s;
          nomeArqCorrente = arquivo.getAbsolutePath().substring(0, arquivo.getAbsolutePath().lastIndexOf("."))
              + extensao;

          out = new DataOutputStream(new FileOutputStream(nomeArqCorrente));
          // The CRC restarts for each part, so each trailer covers only that part's own data. This
          // matches the per-part CRC that montaArquivo computes.
          crc32.reset();
          fileSize = 0;
        }
      }

      // The loop ends when read returns -1 at end of file, or 0 once a full last part leaves no
      // room to read, so this writes the trailer of the last part, which is still open.
      if (len <= 0) {
        // grava o numero da sequencia e o total de partes
        out.writeByte(seq);
        out.writeByte(numPartes);
        // grava o checksum
        out.writeLong(crc32.getValue());
        file.add(new File(nomeArqCorrente));
      }
      in.close();
      out.close();

    } catch (IOException e) {
      if (log.isDebugEnabled())
        log.debug("Erro dividindo o arquivo: " + arquivo + " em " + numPartes + " partes. ");
      // CompactacaoException is thrown here without a throws clause, so it is unchecked and
      // callers are not forced to handle it.
      throw new CompactacaoException("Erro ao dividir arquivos", null, e);
    } finally {
      fecha(in);
      fecha(out);
    }
    return file;
  }

  /**
   * Monta um arquivo a partir das suas partes, verificando o numero de partes e o crc de cada uma.
   * 
   * @param arquivos
   * @param extensao
   */
  public void montaArquivo(File[] arquivos, String extensao) {
    byte[] buf = new byte[BUFFER];
    String nomeArquivo = "";
    FileInputStream in = null;
    DataOutputStream out = null;
    try {
      // All trailers are read first. The output file is created only once every part has been
      // opened.
      Map listaArquivos = ordenaArquivos(arquivos);

      nomeArquivo = arquivos[0].getAbsolutePath().substring(0, arquivos[0].getAbsolutePath().lastIndexOf("."));
      nomeArquivo = nomeArquivo + "." + extensao;

      out = new DataOutputStream(new FileOutputStream(nomeArquivo));

      if (log.isDebugEnabled())
        log.debug("Montando arquivo: " + nomeArquivo);

      Collection valores = listaArquivos.values();
      Iterator it = valores.iterator();
      while (it.hasNext()) {
        CabecalhoArquivoCompactado objectFile = (CabecalhoArquivoCompactado) it.next();
        // Verifica se o numero de partes do arquivo eh o mesmo do indicado
        // no campo numPartes do proprio arquivo.
        if (arquivos.length != objectFile.numPartes) {
          if (log.isDebugEnabled())
            log.debug("NUMERO DE ARQUIVOS INVALIDO!!! Esperado: " 
            		+ arquivos.length + " Encontrado: " + objectFile.numPartes);
          throw new CompactacaoException("10024", new Object[] { new Integer(arquivos.length),
              new Integer(objectFile.numPartes) });
        }
        File file = objectFile.file;
        in = new FileInputStream(file);
        long fileSize = file.length();
        long count = 0;
        // Calcula o crc da parte.
        CRC32 crc = new CRC32();
        int len;
        while ((len = in.read(buf, 0, (int) Math.min(BUFFER, fileSize - 10 - count))) > 0) {
          // Grava no arquivo menos os dados referentes a seq (1),
          // total de partes (1) e crc(8)
          count += len;
          // Reads stop before the last 10 bytes of the part, the trailer, so it is left out of
          // both the output and the CRC whatever the part's size.
          crc.update(buf, 0, len);
          out.write(buf, 0, len);
        }
        in.close();

        // Verifica o valor do crc com o
        // valor registrado no cabecalho do arquivo
        if (crc.getValue() != objectFile.crc) {
          if (log.isDebugEnabled())
            log.debug("CRC INVALIDO!!! Esperado: " 
            		+ objectFile.crc + " Encontrado: " + crc.getValue());

          throw new CompactacaoException("10025", new Object[] { objectFile.file.getName() });
        }

      }
      in.close();
      out.close();
    } catch (IOException e) {
      throw new CompactacaoException("Erro no momento de montagem de arquivo.", null, e);
    } finally {
      fecha(in);
      fecha(out);
    }
  }

  /**
   * Monta um arquivo a partir das suas partes, verificando o numero de partes e o crc de cada uma.
   * 
   * @param arquivos
   * @param extensao
   * @param param
   * @return O arquivo montado
   */
  public File montaArquivo(File[] arquivos, String extensao, String param) {
    File retorno = null;
    byte[] buf = new byte[BUFFER];
    String nomeArquivo = "";
    FileInputStream in = null;
    DataOutputStream out = null;
    try {
      Map listaArquivos = ordenaArquivos(arquivos);

      nomeArquivo = arquivos[0].getAbsolutePath().substring(0, arquivos[0].getAbsolutePath().lastIndexOf("."));
      nomeArquivo = nomeArquivo + "." + extensao;

      out = new DataOutputStream(new FileOutputStream(nomeArquivo));

      if (log.isDebugEnabled())
        log.debug("Montando arquivo: " + nomeArquivo);

      Collection valores = listaArquivos.values();
      Iterator it = valores.iterator();
      while (it.hasNext()) {
        CabecalhoArquivoCompactado objectFile = (CabecalhoArquivoCompactado) it.next();
        // Verifica se o numero de partes do arquivo eh o mesmo do indicado
        // no campo numPartes do proprio arquivo.
        if (arquivos.length != objectFile.numPartes) {
          if (log.isDebugEnabled())
            log.debug("NUMERO DE ARQUIVOS INVALIDO!!! Esperado: " 
            		+ arquivos.length + " Encontrado: " + objectFile.numPartes);
          throw new CompactacaoException("10024", new Object[] { new Integer(arquivos.length),
              new Integer(objectFile.numPartes) });
        }
        File file = objectFile.file;
        in = new FileInputStream(file);
        long fileSize = file.length();
        long count = 0;
        // Calcula o crc da parte.
        CRC32 crc = new CRC32();
        int len;
        while ((len = in.read(buf, 0, (int) Math.min(BUFFER, fileSize - 10 - count))) > 0) {
          // Grava no arquivo menos os dados referentes a seq (1),
          // total de partes (1) e crc(8)
          count += len;
          // The trailer is left out as in the two-argument montaArquivo.
          crc.update(buf, 0, len);
          out.write(buf, 0, len);
        }
        in.close();

        // Verifica o valor do crc com o
        // valor registrado no cabecalho do arquivo
        if (crc.getValue() != objectFile.crc) {
          if (log.isDebugEnabled())
            log.debug("CRC INVALIDO!!! Esperado: " + objectFile.crc + " Encontrado: " + crc.getValue());

          throw new CompactacaoException("10025", new Object[] { objectFile.file.getName() });
        }

      }
      retorno = new File(nomeArquivo);

      in.close();
      out.close();
      return retorno;
    } catch (IOException e) {
      throw new CompactacaoException("Erro no momento de montagem de arquivo.", null, e);
    } finally {
      fecha(in);
      fecha(out);
    }
  }

  /**
   * Busca todos os arquivos de um diretorio
   * 
   * @param file
   * @return Array de File's
   */
  public static File[] buscaArquivos(File file) {
    // listFiles returns null when file is not a directory or cannot be read.
    return file.listFiles();
  }

  /**
   * Ordena o array de arquivos que serao agrupados. Utiliza para isso os bytes finais de cada arquivo.
   * 
   * @param arquivos
   * @return Mapa de arquivos dividos em partes ordenados por partes.
   */
  private Map ordenaArquivos(File[] arquivos) throws IOException {

    // Keys are seq as an Integer, so the TreeMap orders parts by number. A second file with the
    // same seq replaces the first.
    Map listaArquivos = new TreeMap();
    RandomAccessFile raf = null;
    try {
      // Coloca os arquivos listados em uma lista
      // e faz a ordenação de acordo com a ordem do arquivo.
      for (int i = 0; i < arquivos.length; i++) {
        File f = arquivos[i];
        raf = new RandomAccessFile(f, "r");
        // Each part ends with the 10-byte trailer that divideArquivo writes: one byte seq, one
        // byte numPartes, then the 8-byte CRC32 of the part's data. Seeking to length - 10 lands
        // on its first byte. A file shorter than 10 bytes makes the seek fail with IOException.
        raf.seek((long) f.length() - 10);

        byte seq = raf.readByte();
        Integer indice = new Integer(seq);

        byte numPartes = raf.readByte();

        long crc = raf.readLong();
        raf.close();
        listaArquivos.put(indice, new CabecalhoArquivoCompactado(seq, numPartes, crc, arquivos[i]));
      }
    } finally {
      if (raf != null) {
        raf.close();
      }
    }
    return listaArquivos;
  }

  /** Nested Class */
  public static class CabecalhoArquivoCompactado {

    public byte seq;

    public byte numPartes;

    public long crc;

    public File file;

    CabecalhoArquivoCompactado(byte seq, byte numPartes, long crc, File file) {
      this.seq = seq;
      this.numPartes = numPartes;
      this.crc = crc;
      this.file = file;
    }
  }

  /**
   * Realiza a cópia de um arquivo para um diret&oacute;rio, monitorando o andamento da
   * copia.
   * 
   * @param origem
   * @param dirDestino
   * @param listener
   */
  public boolean copiaArquivoRemessa(File origem, File dirDestino, ChangeListener listener) {
    actual = 0;
    // The disk workflow runs only when the destination path equals the drive constant, ignoring
    // case. Any other destination gets a plain copy.
    if (ConstantesArquivos.DRIVE_DISQUETE.equalsIgnoreCase(dirDestino.getPath())) {
    	// setta tamanho do arquivo 
    	tamanhoArquivo = origem.length();
    	
      int sDisq = 0;
      // Files of at least TAMANHO_DISQUETE bytes are split into parts of about that size, each
      // copied to its own disk. Smaller files go in one piece.
      if (origem.length() >= TAMANHO_DISQUETE) {
        List file = divideArquivo(origem, TAMANHO_DISQUETE);
        for (int i = 0; i < file.size(); i++) {
          File f = (File) file.get(i);
          // Negative codes are status signals, while copiaArquivo sends 0 to 100 progress
          // percentages through the same constructor. -3 carries the insert-disk prompt, and -4
          // carries the part number and total.
          CopiaArquivoEvent evento = new CopiaArquivoEvent(-3, this);
          evento.setMensagem("Insira o disco " + (i + 1) + " de " + file.size() + " e clique em Ok");
          listener.stateChanged(evento);
          if (!getSituacao()) {
            return false;
          }

          // Loops until validaDisquete accepts the drive, sending its status each time round. Only
          // a false situacao ends it early.
          while (!validaDisquete()) {
            evento = new CopiaArquivoEvent(situacaoDisquete, this);
            listener.stateChanged(evento);
            if (!getSituacao()) {
              return false;
            }
          }
          copiaArquivo(f, new File(dirDestino.getPath() + File.separator + f.getName()), listener);
          evento = new CopiaArquivoEvent(-4, this);
          evento.setArquivoAtual(i + 1);
          evento.setTotalArquivos(file.size());
          listener.stateChanged(evento);
        }
      } else {
        CopiaArquivoEvent evento = null;
        while (!validaDisquete()) {
          evento = new CopiaArquivoEvent(situacaoDisquete, this);
          listener.stateChanged(evento);
          if (!getSituacao()) {
            return false;
          }
        }
        copiaArquivo(origem, new File(dirDestino.getPath() + File.separator + origem.getName()), listener);
        evento = new CopiaArquivoEvent(-4, this);
        evento.setArquivoAtual(1);
        evento.setTotalArquivos(1);
        listener.stateChanged(evento);
      }
    } else {
      tamanhoArquivo = origem.length();
      String nomeArquivo = dirDestino.getPath() + File.separator + origem.getName();
      copiaArquivo(origem, new File(nomeArquivo), listener);

      CopiaArquivoEvent evento = new CopiaArquivoEvent(-4, this);
      evento.setArquivoAtual(1);
      evento.setTotalArquivos(1);
      listener.stateChanged(evento);
    }
    return true;
  }

  /**
   * @param origem
   * @param destino
   */
  public void copiaArquivo(File origem, File destino) {
    copiaArquivo(origem, destino, null);
  }

  /**
   * @param origem
   * @param destino
   * @param listener
   */
  public void copiaArquivo(File origem, File destino, ChangeListener listener) {
    InputStream in = null;
    OutputStream out = null;

    if (origem == null) {
      throw new IllegalArgumentException("O arquivo de origem n\u00e3o pode ser nulo.");
    }
    if (destino == null) {
      throw new IllegalArgumentException("O arquivo de destino n\u00e3o pode ser nulo.");
    }
    // equals is a cheap path comparison, and the canonical check below also catches different
    // spellings of the same file. If resolving canonical paths fails, the copy still goes ahead
    // after a warning.
    if (origem.equals(destino)) {
      String mensagem = "copiaArquivo: arquivos de origem e destino identicos, impossivel copiar [arquivo = "
          + origem + "]";
      log.warn(mensagem);
      throw new IllegalArgumentException(mensagem);
    }
    try {
      if (origem.getCanonicalFile().equals(destino.getCanonicalFile())) {
        String mensagem = "copiaArquivo: arquivos de origem e destino identicos, impossivel copiar [arquivo = "
            + origem + "]";
        log.warn(mensagem);
        throw new IllegalArgumentException(mensagem);
      }
    } catch (IOException e1) {
      String mensagem = "copiaArquivo: erro inesperado ao copiar arquivo [arquivo = " + origem + "]";
      log.warn(mensagem);
    }

    double fileSize = origem.length();

    try {
      in = new FileInputStream(origem);
      out = new FileOutputStream(destino);
      byte[] buf = new byte[BUFFER];
      int len;
      int status;
      int oldStatus = 0;
      while ((len = in.read(buf)) != -1) {
        out.write(buf, 0, len);
        if (listener != null) {
        	
          actual = actual + len;
          // actual adds up every copy since copiaArquivoRemessa last reset it, while tamanhoArquivo
          // is the whole original's length set there. So the percentage spans all parts:
          // 1,500,000 of 3,000,000 bytes gives 50. An event is sent only when the rounded
          // percentage changes.
          status = Math.round((new Float(actual).floatValue() / new Float(tamanhoArquivo).floatValue()) * 100);
          if (status != oldStatus) {
            oldStatus = status;
            CopiaArquivoEvent evento = new CopiaArquivoEvent(status, this);
            listener.stateChanged(evento);
          }
        }
      }
      out.flush();
    } catch (FileNotFoundException e) {
      throw new CompactacaoException("Erro ao copiar arquivo de diret\u00f3rio tempor\u00e1rio para destino", 
    		  null, e);
    } catch (IOException e) {
      throw new CompactacaoException("Erro ao copiar arquivo de diret\u00f3rio " 
    		  + "tempor\u00e1rio para destino", null, e);
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (out != null) {
        try {
          out.flush();
          out.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public static CabecalhoArquivoCompactado getCabecalho(File arquivo) {
    CabecalhoArquivoCompactado cabecalho = null;

    RandomAccessFile raf = null;
    try {
      raf = new RandomAccessFile(arquivo, "r");
      // Reads the same 10-byte trailer as ordenaArquivos, for a single file.
      raf.seek((long) arquivo.length() - 10);

      byte seq = raf.readByte();
      String indice = Integer.toString(seq);

      byte numPartes = raf.readByte();

      long crc = raf.readLong();
      cabecalho = new CabecalhoArquivoCompactado(seq, numPartes, crc, arquivo);
      raf.close();
    } catch (FileNotFoundException e) {
      throw new CompactacaoException("Erro na verifica\u00e7\u00e3o do caecalho do arquivo", null, e);
    } catch (IOException e) {
      throw new CompactacaoException("Erro na verifica\u00e7\u00e3o do caecalho do arquivo", null, e);
    } finally {
      try {
        if (raf != null) {
          raf.close();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return cabecalho;
  }

  /**
   * Realiza a c&oacute;pia dos arquivos compactados verificando se a c&oacute;pia foi efetivada
   * com sucesso.
   * 
   * @param diretorioOrigem
   * @param diretorioDestino
   * @param listener
   * @return
   */
  public boolean copiaArquivoCompactado(File diretorioOrigem, File diretorioDestino, ChangeListener listener) {
    // return false se não existe disquete
    File arquivoOrigem = diretorioOrigem;
    if (diretorioOrigem.isDirectory()) {
	//- verifica se o disquete eh nulo
      if (diretorioOrigem.listFiles() == null) {
        CopiaArquivoEvent event = new CopiaArquivoEvent(-7, this);
        if (listener != null) {
          listener.stateChanged(event);
        }
        if (!getSituacao() || diretorioOrigem.listFiles() == null) {
          return false;
        }
      }

      // The source directory is expected to hold exactly the one file to be copied.
      if (diretorioOrigem.listFiles().length != 1) {
        CopiaArquivoEvent event = new CopiaArquivoEvent(-5, this);
        if (listener != null) {
          listener.stateChanged(event);
        }
        if (!getSituacao() || diretorioOrigem.listFiles().length == 0) {
          return false;
        }
      }
      arquivoOrigem = diretorioOrigem.listFiles()[0];
    } else if (!arquivoOrigem.exists()) {
      CopiaArquivoEvent event = new CopiaArquivoEvent(-5, this);
      if (listener != null) {
        listener.stateChanged(event);
      }
      if (!getSituacao()) {
        return false;
      }

    }

    if (arquivoOrigem != null && arquivoOrigem.isDirectory()) {
      CopiaArquivoEvent event = new CopiaArquivoEvent(-5, this);
      if (listener != null) {
        listener.stateChanged(event);
      }
      if (!getSituacao()) {
        return false;
      }
    }

    // The source file name must start with "remessa", compared without regard to case.
    if (!arquivoOrigem.getName().toLowerCase().startsWith("remessa")) {
      System.out.println(arquivoOrigem.getName());
      CopiaArquivoEvent event = new CopiaArquivoEvent(-5, this);
      if (listener != null) {
        listener.stateChanged(event);
      }
      if (!getSituacao()) {
        return false;
      }
    }

    CabecalhoArquivoCompactado cabecalho = null;
    try {
      cabecalho = getCabecalho(arquivoOrigem);
    } catch (Exception e) {
      log.error("Erro ao ler cabecalho do arquivo == ", e);
      CopiaArquivoEvent event = new CopiaArquivoEvent(-5, this);
      if (listener != null) {
        listener.stateChanged(event);
      }
      if (!getSituacao()) {
        return false;
      }
    }
    if (cabecalho == null) {
      return false;
    }
    File[] arquivos = new File[cabecalho.numPartes];
    // numPartes from the first disk's trailer decides between reassembling parts and a straight
    // copy.
    if (cabecalho.numPartes > 1) {
      boolean retorno = true;
      File f = diretorioOrigem;
      for (int cont = 0; cont < cabecalho.numPartes && f != null; cont++) {
        // Parts are fetched in order from 1 to numPartes, one per disk. Each is copied into
        // diretorioDestino before the next disk is requested.
        f = copiaArquivoSequencia(diretorioOrigem, diretorioDestino, listener, cont + 1, cabecalho.numPartes);
        if (f == null) {
          return false;
        }
        arquivos[cont] = f;
      }
      /* Monta arquivo do diretorio de destino */
      montaArquivo(arquivos, "dat");

    } else {
      /* Copia arquivo para o diretorio de destino */
      copiaArquivo(arquivoOrigem, new File(diretorioDestino.getPath() + File.separator + arquivoOrigem.getName()));
    }
    return true;
  }

  private File copiaArquivoSequencia(File diretorioOrigem, File diretorioDestino, ChangeListener listener,
      int sequencia, int maximo) {
    File f = null;
    if (diretorioOrigem.listFiles().length != 1) {
      CopiaArquivoEvent event = new CopiaArquivoEvent(-5, this);
      if (listener != null) {
        listener.stateChanged(event);
      }
      if (!getSituacao() || diretorioOrigem.listFiles().length == 0) {
        return f;
      }
    }
    File arquivoOrigem = diretorioOrigem.listFiles()[0];

    CabecalhoArquivoCompactado cabecalho = getCabecalho(arquivoOrigem);
    // A disk holding a different part brings a prompt for the right one and a recursive call. Each
    // wrong disk adds a stack frame until the wanted seq appears or situacao becomes false.
    if (cabecalho.seq == sequencia) {
      f = new File(diretorioDestino.getPath() + File.separator + arquivoOrigem.getName());
      copiaArquivo(arquivoOrigem, f);
    } else {
      CopiaArquivoEvent event = new CopiaArquivoEvent(-3, this);
      event.setMensagem("Insira o disco " + sequencia + " de " + maximo + " e clique em Ok");
      if (listener == null) {
        return f;
      }
      listener.stateChanged(event);

      if (!getSituacao()) {
        return f;
      }
      f = copiaArquivoSequencia(diretorioOrigem, diretorioDestino, listener, sequencia, maximo);
    }
    return f;
  }

  /**
   * @return boolean Indica que o disquete esta OK para realizar a copia do aquivo sem ele ser dividido.(true)
   *         Indica que o disquete nao esta OK para realizar a copia do aquivo sem ele ser dividido.(false)
   */
  private boolean validaDisquete() {
    // verificar se o disco estah pronto para escrita

    File fA = new File(ConstantesArquivos.DRIVE_DISQUETE);
    if (!fA.exists()) {
      File fTeste = null;
      try {
        // When the drive path does not exist, creating a test file draws an error from the system
        // whose message is then classified. Deleting it is attempted in finally.
        fTeste = new File(ConstantesArquivos.DRIVE_DISQUETE + File.separator + "Teste.txt");
        fTeste.createNewFile();
        situacaoDisquete = -1;
      } catch (IOException e) {
        log.error(e);
        e.printStackTrace();
        // TODO verificar outras formas de testar o disquete
        if (e.getMessage().toLowerCase().indexOf("corrupted") > 0
            || e.getMessage().toLowerCase().indexOf("corrompido") > 0
            || e.getMessage().toLowerCase().indexOf("functioning") > 0
            || e.getMessage().toLowerCase().indexOf("funcionando") > 0
            || e.getMessage().toLowerCase().indexOf("incorrect parameter") >= 0
            || e.getMessage().toLowerCase().indexOf("par\u00e2metro incorreto") >= 0) {
          situacaoDisquete = -1;
        } else {
          situacaoDisquete = -6;
        }
      } finally {
        if (fTeste != null) {
          fTeste.delete();
        }
      }
      return false;
    } else {
      // The drive counts as ready only when it exists and, if it is a directory, holds no files.
      if ((fA.isDirectory()) && (fA.listFiles().length > 0)) {
        situacaoDisquete = -1;
        return false;
      }
    }
    return true;
  }

  /**
   * @param situacao
   *          The situacao to set.
   */
  public void setSituacao(boolean situacao) {
    _situacao = situacao;
  }

  /**
   * @return Returns the situacao.
   */
  public boolean getSituacao() {
    return _situacao;
  }

  /**
   * metodo responsavel pela conversao unix to dos
   * 
   * @param path
   */
  public void convertTxtUnixToDos(File path) {
    String so = System.getProperty("os.name").toUpperCase();

    ClassLoader loader = this.getClass().getClassLoader();
    loader.getResource("todos.exe");
    if (so.indexOf("WINDOWS") != -1) {
      try {
        File f = new File(".");
        String caminho = f.getAbsolutePath().substring(0, f.getAbsolutePath().length() - 1) + "lib" + File.separator
            + "todos.exe";
        // exec starts the converter without waiting for it, so conversion may still be running
        // when this method returns.
        Process myProcess = Runtime.getRuntime().exec(new String[] { caminho, path.getPath() + File.separator + "*.txt" });
      } catch (IOException e) {
        log.error("N\u00e3o conseguiu executar o ToDos", e);
      } catch (Exception e) {
        log.error("N\u00e3o conseguiu executar o ToDos", e);
      }

    } else {
      try {
        Process myProcess = Runtime.getRuntime().exec(
            new String[] { "sh", "-c", "unix2dos \"$1\"" + File.separator + "*.TXT", "sh", path.getPath() });
      } catch (IOException e) {
        log.error("N\u00e3o conseguiu executar o UnixToDos", e);
      }
    }
  }

  public static void main(String[] args) {
    CompactacaoHelper comp = new CompactacaoHelper();
    comp.convertTxtUnixToDos(new File("C:\\PCDI\\"));
  }
}
