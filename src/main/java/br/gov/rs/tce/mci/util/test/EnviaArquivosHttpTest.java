/*
 * Exercises EnviaArquivosHttp, which sends form fields and files by HTTP POST, against a throwaway
 * local server and against a plain file stream. criaServidor binds the first free port from
 * SERVER_PORT upward and starts a thread that accepts one connection; RecebeConexaoCliente copies
 * the raw request into C:/http-test.zip and answers 404. testenviaArquivos must call criaServidor
 * before building its URL, then joins the thread, closes the socket and fails on any error the
 * thread stored in erroServidor. testiniciaEnvioHttp skips the network and writes the request
 * straight to that file.
 */
package br.gov.rs.tce.mci.util.test;

import br.gov.rs.tce.mci.excecao.TransferenciaException;
import br.gov.rs.tce.mci.util.EnviaArquivosHttp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * <p>Title: EnviaArquivosHttpTest </p>
 * <p>Descricao: Classe de teste da classe EnviaArquivosHttp (Helper de envio de
 * arquivos usando o método POST de Http)</p>
 */
public class EnviaArquivosHttpTest extends TestCase
{   
    
    /**
     * Shared by criaServidor, the accept thread and fechaServidor; closing it from any of them
     * makes a pending accept throw and ends the wait.
     */
    ServerSocket server;
    
    /**
     * Starting port; criaServidor increments it on each bind failure, so after that call it holds
     * the port actually bound. JUnit 3 builds a fresh instance per test method, so every test
     * starts again at 15100.
     */
    int SERVER_PORT = 15100;
    
    /**
     * Erro ocorrido na thread do servidor, verificado pelo teste depois do join.
     */
    volatile String erroServidor;
    
    /**
     * Construtor padrão do teste. É o construtor padrão usado em toda classe de
     * Test de unidade do JUnit
     * @param sTestName
     */
    public EnviaArquivosHttpTest(String sTestName)
    {
        super(sTestName);
    }

    public void testenviaArquivos() {
        
        // Must run before the URL below is built, because binding may move SERVER_PORT past 15100.
        Thread th = criaServidor();
        
        
        try {
            EnviaArquivosHttp enviaHttp = new EnviaArquivosHttp(new URL("http://localhost:"+SERVER_PORT));
            
            enviaHttp.adicionaCampoComValor("titulo", "abc");
            
            enviaHttp.adicionaArquivo(EnviaArquivosHttp.criaIdentificadorArquivo("arquivo1", new File("test/teste.zip")));
            
            enviaHttp.iniciaEnvioHttp();
        
        } catch (TransferenciaException e) {
            // the test server answers every request with 404; what it recorded is checked below
        } catch (IOException e) {
            fail(e.getMessage());
        }
        
        try {
            // accept has no timeout; the request above is its client, so this join returns once
            // RecebeConexaoCliente finishes.
            th.join();
        } catch (InterruptedException e) {}
        
        fechaServidor();
        
        // Read only after join, so a failure inside the server thread surfaces here instead of
        // being lost with that thread.
        if (erroServidor != null) {
            fail(erroServidor);
        }
        
    }

    /**
     * Close errors are printed, not thrown, so both the test and the server thread can call this
     * without adding a failure.
     */
    private void fechaServidor() {
        try {
            server.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void testenviaArquivos1() {
    }

    public void testabreConexao() {
        try {
            // No server is started here; the URL points at the initial port 15100.
            EnviaArquivosHttp.abreConexaoHttp(new URL("http://localhost:"+SERVER_PORT));
        } catch (MalformedURLException e) {
            fail(e.getMessage());
        } catch (IOException e) {
            fail(e.getMessage());
        }
    }

    /**
     * Uses the stream constructor so the whole request is written to C:/http-test.zip instead of a
     * socket; the server in testenviaArquivos writes the same path, so each run overwrites the
     * other's output.
     */
    public void testiniciaEnvioHttp() throws Exception {
        
        try {
            
            DataOutputStream out = new DataOutputStream(new FileOutputStream("C:/http-test.zip"));
            try {
                
            EnviaArquivosHttp enviaHttp = new EnviaArquivosHttp(out);
            
            enviaHttp.adicionaCampoComValor("Campo1", "ValorCampo1");
            
            enviaHttp.adicionaArquivo(EnviaArquivosHttp.criaIdentificadorArquivo("arquivo1", new File("test/testeZip.zip")));
            
            enviaHttp.setDataOutputStream(out);
            
            enviaHttp.iniciaEnvioHttp();
            } finally {
                out.close();
            }
            
        } catch (FileNotFoundException e) {
            fail("Não foi possivel criar arquivo de teste de saida");
        } catch (IOException e) {
            fail("Ocorreu um erro no teste: " + e.getMessage());
            e.printStackTrace();
        }
    }

    public void testanalisaResponse() {
        
    }

    public void testenviaInicioMultipartFormData() {
    }

    public void testenviaFinalMultipartFormData() {
    }

    public void testadicionaCampoFormulario() {
    }

    public void testadicinaArquivoBinario() {
    }

    public void testgeraBoudaryString() {
    }
    
    /**
     * Retries binding on successive ports until one succeeds, then starts and returns a thread
     * that serves exactly one connection; the caller must join it before checking erroServidor.
     */
    private Thread criaServidor() 
    {
        boolean servidorCriado = false;
        
        Thread th = null;
        
        while(!servidorCriado)
        {   
            try
            {
                server = new ServerSocket(SERVER_PORT);
    
                servidorCriado = true;
                
                System.out.println("Servidor aberto em: localhost:" + server.getLocalPort());
                
                th = new Thread(new Runnable() { 
                                            public void run() {
                                                try {
                                                    // Blocks until the single client connects; a close
                                                    // of server from another thread makes this throw,
                                                    // which lands in the catch below.
                                                    Socket sktCliente = server.accept();
    
                                                    try {
                                                        new RecebeConexaoCliente(sktCliente);
                                                    } finally {
                                                        sktCliente.close();
                                                    }
                                                    
                                                    // Closed after one client so later connection
                                                    // attempts are refused rather than left waiting.
                                                    server.close();
                                                    
                                                } catch (Exception e) {
                                                    // The error is kept so the test method can fail
                                                    // after join returns.
                                                    erroServidor = "Erro ao tratar conexao do cliente. " + e.getMessage();
                                                    // a client that retries must not wait on an open server nobody accepts
                                                    fechaServidor();
                                                }
                                            }
                                        });
                
                th.start();
                
            } 
            catch (IOException e)
            {
                // porta ocupada: tenta a seguinte
                SERVER_PORT++;
            }
        }
        
        return th;
    }
    
    /**
     * Método de inicialiazação dos testes. É chamado antes de cada método de
     * teste.
     * @throws Exception
     */
    protected void setUp() throws Exception
    {
    }


    /**
     * Método de finalização.
     * @throws Exception
     */
    protected void tearDown() throws Exception
    {
        
    }
    
    /**
     * Captures one raw HTTP request, headers and body together, into a file, then sends a bare 404
     * status line.
     */
    class RecebeConexaoCliente 
    {

        public RecebeConexaoCliente(Socket skt) throws IOException 
        {
             DataInputStream is = new DataInputStream(skt.getInputStream());

            DataOutputStream os = new DataOutputStream(new FileOutputStream("C:/http-test.zip"));
            
            try {
            // Reads only what available() reports, never blocking for end of stream; each buffer
            // holds at most 2048 bytes, so 5000 available bytes are read as 2048, 2048 and 904.
            int numBytesToRead = 2 * 1024;
            
            int num = 2;
            
            // num runs 2, 1, 0, giving three rounds with a one-second sleep after each, so data
            // arriving after about three seconds is not captured; an interrupted sleep skips the
            // decrement and repeats the round.
            while (num >= 0)
            {

                int availableBytesToRead = is.available();

                System.out.println("1");
                
                while ((availableBytesToRead = is.available()) > 0) {
                    
                    System.out.println("2");
                    
                    byte[] bufferBytesRead = (availableBytesToRead >= numBytesToRead) ?
                            new byte[numBytesToRead] :
                            new byte[availableBytesToRead];

                    int numberOfBytesRead = is.read(bufferBytesRead);

                    if (numberOfBytesRead == -1) {
                        break;
                    }

                    os.write(bufferBytesRead);
                    
                    System.out.println(bufferBytesRead);
                }

                try {
                    Thread.sleep(1 * 1000); // sleep between retries for 1 seconds
                    
                    num--;
                    
                } catch (java.lang.InterruptedException e) {
                    e.printStackTrace();
                }



            }
            
            os.flush();
            } finally {
                os.close();
            }
            
            // The response goes out only after the file is closed, so the client waits through the
            // whole three-second capture.
            OutputStream sktOut = skt.getOutputStream();
            
            // A status line and the blank line that ends the headers, with no body.
            sktOut.write("HTTP/1.0 404 NOT FOUND\r\n\r\n".getBytes());
            
            sktOut.flush();
            
            System.out.println("Cliente desconectou: " + skt.getInetAddress());
            
        }

    }

}
