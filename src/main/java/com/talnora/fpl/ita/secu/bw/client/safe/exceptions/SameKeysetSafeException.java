/*
 * SafeException subtype for the same-keyset case; the caller's message is passed through
 * unchanged.
 */
package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

public class SameKeysetSafeException extends SafeException {
    public SameKeysetSafeException(String message) {
        super(message);
    }
}
