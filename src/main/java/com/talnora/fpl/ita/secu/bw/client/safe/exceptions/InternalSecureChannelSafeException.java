package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

/**
 * Thrown when error occurred while validate server channel key.
 */
public class InternalSecureChannelSafeException extends InternalErrorSafeException {

    public InternalSecureChannelSafeException(String msg) {
        super(msg);

    }
}
