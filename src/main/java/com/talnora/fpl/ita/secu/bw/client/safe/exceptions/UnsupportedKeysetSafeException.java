/*
 * SafeException subtype for the unsupported-keyset case; the caller's message is passed through
 * unchanged.
 */
package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

public class UnsupportedKeysetSafeException extends SafeException {
    public UnsupportedKeysetSafeException(String message) {
        super(message);
    }
}
