/*
 * Builds TelaUC011 with jbInit and reads its private label and radio-button fields by reflection,
 * checking that each of the five questions has its Sim and Nao buttons on the label's row.
 */
package br.gov.rs.tce.mci.visao.panel;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.lang.reflect.Field;

import org.junit.Test;

/** Os botões Sim/Não de cada pergunta ficam na linha do texto dessa pergunta. */
public class TelaUC011Test {

    /**
     * getDeclaredField looks only at the object's own class, so the field must be declared in
     * TelaUC011 itself, not in a superclass.
     */
    private static Component campo(Object o, String nome) throws Exception {
        Field f = o.getClass().getDeclaredField(nome);
        f.setAccessible(true);
        return (Component) f.get(o);
    }

    @Test
    public void botoesNaLinhaDaPergunta() throws Exception {
        TelaUC011 tela = new TelaUC011();
        tela.jbInit();
        for (int n = 1; n <= 5; n++) {
            Component rotulo = campo(tela, "jlPergunta" + n);
            for (String b : new String[] { "Sim", "Nao" }) {
                Component botao = campo(tela, "jrbPergunta" + n + b);
                // A button passes when its vertical midpoint lies inside the label's span; for
                // example, a label at y 40 with height 20 accepts midpoints from 40 to 60.
                int meio = botao.getY() + botao.getHeight() / 2;
                assertTrue("pergunta " + n + " " + b, meio >= rotulo.getY() && meio <= rotulo.getY() + rotulo.getHeight());
            }
        }
    }
}
