package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

/**
 * {@link UnknownPackageSafeException} Exception thrown when the application trying to access the SAFE is not registered
 * in the KeySet used.
 * <p>
 */
public class UnknownPackageSafeException extends SafeException {

    /**
     * Construct the exception with the detailed message of the exception
     *
     * @param message Details of the exception.
     */
    public UnknownPackageSafeException(String message) {
        // The message is passed unchanged to SafeException.
        super(message);
    }
}
