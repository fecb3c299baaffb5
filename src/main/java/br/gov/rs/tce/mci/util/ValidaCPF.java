package br.gov.rs.tce.mci.util;

/**
 * Valida CPF (digitos verificadores modulo 11, pesos 10..2 e 11..2).
 */
public final class ValidaCPF {

    private ValidaCPF() {
        super();
    }

    /**
     * Verifica se o CPF (11 digitos, sem mascara) e valido. Texto nao numerico, tamanho diferente
     * de 11 ou digitos todos iguais dao false.
     */
    public static boolean validaCPF(String cpf) {
        if (cpf == null || !cpf.matches("\\d{11}") || cpf.matches("(\\d)\\1{10}"))
            return false;

        for (int dv = 9; dv <= 10; dv++) {
            int soma = 0;
            for (int i = 0; i < dv; i++)
                soma += (dv + 1 - i) * (cpf.charAt(i) - '0');
            soma = 11 - soma % 11;
            if (soma > 9)
                soma = 0;
            if (soma != cpf.charAt(dv) - '0')
                return false;
        }
        return true;
    }
}
