/*
 * Marks JavaHelp's ServletHelpBroker as Serializable without changing its behavior, adding only a
 * no-argument constructor.
 */
package br.gov.rs.tce.mci.util;

import java.io.Serializable;

import javax.help.ServletHelpBroker;

public class ServletHelpBrokerSerializable extends ServletHelpBroker implements Serializable{

    public ServletHelpBrokerSerializable() {
        super();
    }
}
