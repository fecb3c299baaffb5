/*
 * Starts an external process from one command line and writes each line of its combined output to
 * the log. execute turns the line into an argument list with separaArgumentos and starts the
 * process. Then it either reads the output on the calling thread and waits for the exit code, or
 * hands the reading to a new thread and returns at once.
 */
package br.gov.rs.tce.command;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Executa uma linha de comando. Argumentos entre aspas duplas ficam inteiros, sem as aspas.
 */
public class CommandRunner {
    private static final Log log = LogFactory.getLog(CommandRunner.class);

    public CommandRunner() {
    }

    /**
     * Registra a saída do processo. Com wait, devolve seu código de saída; sem wait, devolve 0
     * assim que o processo inicia e a saída é lida numa outra thread.
     */
    public int execute(String commandLine, boolean wait) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(separaArgumentos(commandLine));
        // Merging stderr into stdout lets a single reader drain both streams.
        pb.redirectErrorStream(true);
        final Process processo = pb.start();
        if (!wait) {
            new Thread() {
                public void run() {
                    try {
                        registraSaida(processo);
                    } catch (IOException e) {
                        log.error("Erro ao ler a saída do processo", e);
                    }
                }
            }.start();
            return 0;
        }
        // Output is read to end of stream before waitFor, so the exit code is fetched only after
        // the process has closed its output.
        registraSaida(processo);
        return processo.waitFor();
    }

    private static void registraSaida(Process processo) throws IOException {
        BufferedReader saida = new BufferedReader(new InputStreamReader(processo.getInputStream()));
        try {
            for (String linha; (linha = saida.readLine()) != null; ) {
                log.info(linha);
            }
        } finally {
            saida.close();
        }
    }

    /**
     * Whitespace inside double quotes stays in the argument and the quotes themselves are dropped,
     * so cp "a b" c gives [cp, a b, c], and ab"c d" gives [abc d].
     */
    static List<String> separaArgumentos(String commandLine) {
        List<String> argumentos = new ArrayList<String>();
        StringBuilder atual = null;
        boolean entreAspas = false;
        for (char c : commandLine.toCharArray()) {
            if (Character.isWhitespace(c) && !entreAspas) {
                if (atual != null) {
                    argumentos.add(atual.toString());
                    atual = null;
                }
                continue;
            }
            // A quote also starts an argument, so a bare "" followed by a space yields an
            // empty-string argument.
            if (atual == null) {
                atual = new StringBuilder();
            }
            if (c == '"') {
                entreAspas = !entreAspas;
            } else {
                atual.append(c);
            }
        }
        if (atual != null) {
            argumentos.add(atual.toString());
        }
        return argumentos;
    }
}
