package br.gov.rs.tce.siapc.exception;

/** A entidade nao tem responsavel conhecido pelo servico de responsaveis. */
public class ResponsavelNaoEncontradoFault extends ResponsaveisFault {

    public ResponsavelNaoEncontradoFault() {
        this("Responsável não encontrado para a entidade.");
    }

    public ResponsavelNaoEncontradoFault(String message) {
        super(message);
    }
}
