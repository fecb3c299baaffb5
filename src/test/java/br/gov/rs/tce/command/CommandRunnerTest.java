package br.gov.rs.tce.command;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CommandRunnerTest {

    /** Com wait devolve o código de saída; o argumento entre aspas chega inteiro ao comando. */
    @Test
    public void esperaEDevolveOCodigoDeSaida() throws Exception {
        assertEquals(3, new CommandRunner().execute("sh -c \"exit 3\"", true));
    }
}
