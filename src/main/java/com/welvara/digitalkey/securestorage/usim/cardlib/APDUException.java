package com.welvara.digitalkey.securestorage.usim.cardlib;

/**
 * A malformed APDU, with the status word that answers it.
 */
public class APDUException extends Exception {
    public APDUException(SW sw) {
        super(sw.toString());
    }
}
