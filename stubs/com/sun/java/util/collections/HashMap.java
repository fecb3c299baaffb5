/*
 * Stand-in for the JDK 1.1 collections back-port com.sun.java.util.collections.HashMap (a
 * JDeveloper jar, not served by any registry): the map that ExportacaoDados and ExportacaoBackup
 * hand to ViewObject.writeXML.
 */
package com.sun.java.util.collections;

public class HashMap extends java.util.HashMap {
    public HashMap(int initialCapacity) {
        super(initialCapacity);
    }
}
