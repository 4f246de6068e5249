package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

/**
 * {@link UnknownKeysetSafeException} Exception thrown when the Keyset used is not registered in the trusted KeySet
 * file.
 * <p>
 */
public class UnknownKeysetSafeException extends SafeException {

    /**
     * Construct the exception with the detailed message of the exception
     *
     * @param message Details of the exception
     */
    public UnknownKeysetSafeException(String message) {
        // The message is passed unchanged to SafeException.
        super(message);
    }
}
