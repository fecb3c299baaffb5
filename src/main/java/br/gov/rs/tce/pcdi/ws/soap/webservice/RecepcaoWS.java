/*
 * JAX-WS interface for sending a PCDI package to the reception service; each operation takes the
 * file as a DataHandler, a remessaInfo string and the declared size, and returns a Response
 * carrying codigo and mensagem.
 */
package br.gov.rs.tce.pcdi.ws.soap.webservice;

import javax.activation.DataHandler;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;

/**
 * Interface (SEI) do servico de recepcao de remessas do PCDI, porta RecepcaoWSImplPort do
 * servico recepcao.
 */
@WebService(name = "RecepcaoWS", targetNamespace = "http://webservice.soap.ws.pcdi.tce.rs.gov.br/")
public interface RecepcaoWS {

    @WebMethod
    @WebResult(name = "return")
    Response receberNormal(@WebParam(name = "arquivo") DataHandler arquivo,
                           @WebParam(name = "remessaInfo") String remessaInfo,
                           @WebParam(name = "tamanhoArquivo") Long tamanhoArquivo);

    /**
     * Signature matches receberNormal; the two differ only in the SOAP operation name.
     */
    @WebMethod
    @WebResult(name = "return")
    Response receberComplementar(@WebParam(name = "arquivo") DataHandler arquivo,
                                 @WebParam(name = "remessaInfo") String remessaInfo,
                                 @WebParam(name = "tamanhoArquivo") Long tamanhoArquivo);
}
