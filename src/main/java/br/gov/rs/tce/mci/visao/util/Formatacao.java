/*
 * Loads the native library Formatacao when the class initializes; main only calls its native
 * format routine.
 */
package br.gov.rs.tce.mci.visao.util;

public class Formatacao {

    static {
        System.loadLibrary("Formatacao");
    }

    public native static void format();


    public static void main(String[] args) {

        Formatacao.format();

    }

}
