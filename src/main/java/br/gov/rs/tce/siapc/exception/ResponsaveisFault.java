package br.gov.rs.tce.siapc.exception;

/** Falha do servico de responsaveis. */
public class ResponsaveisFault extends Exception {

    public ResponsaveisFault(String message) {
        super(message);
    }
}
