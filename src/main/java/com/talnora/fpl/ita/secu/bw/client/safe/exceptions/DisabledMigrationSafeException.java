/*
 * SafeException subtype for the disabled-migration case; the caller's message is passed through
 * unchanged.
 */
package com.talnora.fpl.ita.secu.bw.client.safe.exceptions;

public class DisabledMigrationSafeException extends SafeException {
    public DisabledMigrationSafeException(String message) {
        super(message);
    }
}
