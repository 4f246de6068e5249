/*
 * Reports a secure channel pool error; its message begins with a space before "Secure channel pool
 * error: " and the caller's text.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

public class SecureChannelPoolException extends SecureChannelErrorException {
    public SecureChannelPoolException(String message) {
        super(" Secure channel pool error: " + message);
    }
}
