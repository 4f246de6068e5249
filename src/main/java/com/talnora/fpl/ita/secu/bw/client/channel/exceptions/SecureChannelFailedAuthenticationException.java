/*
 * Reports failed authentication with the message "Failed Authentication " plus the caller's text.
 * It extends SecureChannelException directly rather than SecureChannelErrorException.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

public class SecureChannelFailedAuthenticationException extends SecureChannelException {

    public SecureChannelFailedAuthenticationException(String message) {
        super("Failed Authentication " + message);
    }
}
