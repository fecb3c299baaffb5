package br.gov.rs.tce.mci.util;

import br.gov.rs.tce.mci.excecao.FormatoInvalidoException;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 
 * Valida CNPJ
 *
 */
public final class ValidaCNPJ {

    /**
     * Mensagem de validação que serão anexadas à uma exceção.
     */
    private String message;

    /**
     * Define a forma de representação de um CNPJ Formatado.
     */
    private static final String formatoCNPJ = "##.###.###/####-##";

    /**
     * Numbers are zero-padded to 14 digits. Example: 123 becomes "00000000000123".
     */
    private static final NumberFormat nfCNPJ =
        new DecimalFormat("00000000000000");

    private static ValidaCNPJ _instance;

    private ValidaCNPJ() {
        super();
    }

    /**
     * Verifica se o CNPJ é válido.
     * 
     * @param cnpj - CNPJ numérico para teste de validade.
     *
     * @return boolean
     */
    public static boolean validaCnpj(Number cnpj) {
        if (cnpj == null)
            return false;

        long valorCNPJ = cnpj.longValue();

        // Values above 99999999999999 return false before the digit check.
        if (valorCNPJ > 99999999999999L)
            return false;

        String cnpjAux = nfCNPJ.format(valorCNPJ);

        return validaCnpj(cnpjAux);
    }

    /**
     * Verifica se o CNPJ é válido.
     * 
     * @param cnpj - CNPJ sem máscara para teste de validade.
     *
     * @return boolean
     * @exception br.gov.rs.tce.mci.excecao.FormatoInvalidoException
     *   Se o valor passado como parâmetro não tiver um formato válido
     *   de um CNPJ numérico (sem máscara), uma exceção será lançada.
     */
    public static boolean validaCnpj(String cnpj) {
        int soma = 0;

        try {
            // Non-numeric text, null and values outside the long range throw
            // FormatoInvalidoException.
            Long.parseLong(cnpj);
        } catch (Exception e) {
            throw new FormatoInvalidoException(cnpj, new Object[] { cnpj });
        }

        // Ajusta o CNPJ para verificação e o torna uniforme com padding à esquerda
        if (cnpj.length() > 8 && cnpj.length() < 14) {
            while (cnpj.length() < 14)
                cnpj = "0" + cnpj;
        }

        if (cnpj.length() == 14) {
            // j é o peso aplicado a cada dígito

            for (int i = 0, j = 5; i < 12; i++) {
                soma += j-- * (cnpj.charAt(i) - '0');
                if (j < 2)
                    j = 9;
            }

            // A remainder of 0 or 1 gives 11 or 10, which become 0. Example: a remainder of 3
            // gives 8.
            soma = 11 - soma % 11;

            if (soma > 9)
                soma = 0;

            if (soma == cnpj.charAt(12) - '0') {
                soma = 0;

                // The weights are 6,5,4,3,2, then 9 down to 2, over 13 digits including the first
                // check digit.
                for (int i = 0, j = 6; i < 13; i++) {
                    soma += j-- * (cnpj.charAt(i) - '0');
                    if (j < 2)
                        j = 9;
                }

                soma = 11 - soma % 11;

                if (soma > 9)
                    soma = 0;

                if (soma == cnpj.charAt(13) - '0')
                    return true;
            }
        }

        return false;
    }


    public static String formataCnpj(String cnpj) {
        char[] chrs = null;

        StringBuffer cnpjFormatado = null;

        int offSet = 0;

        // Cria buffer que mantém o CNPJ Formatado
        cnpjFormatado = new StringBuffer();

        chrs = formatoCNPJ.toCharArray();

        // Formata o CNPJ
        for (int index = 0; index < chrs.length; index++) {
            // Each '#' in formatoCNPJ takes the next cnpj character in order. cnpj needs at least
            // that many characters, or substring throws. Extra characters are ignored.
            if (chrs[index] != '#')
                cnpjFormatado.append(chrs[index]);
            else {
                cnpjFormatado.append(cnpj.substring(offSet, offSet + 1));

                offSet++;
            }
        }

        // return the formatted cnpj
        return new String(cnpjFormatado);
    }
}
