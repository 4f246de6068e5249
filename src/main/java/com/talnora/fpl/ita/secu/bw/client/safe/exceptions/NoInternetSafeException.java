package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

/**
 * Thrown when no internet connection is required by safe during key generation
 */
public class NoInternetSafeException extends SafeException {

    public NoInternetSafeException(String msg) {
        super(msg);
    }
}
