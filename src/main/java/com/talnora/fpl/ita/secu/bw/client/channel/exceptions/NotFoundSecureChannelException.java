/*
 * Reports a secure channel lookup failure, with the given identifier after the prefix "Secure
 * channel not found: ".
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

public class NotFoundSecureChannelException extends SecureChannelErrorException {

    public NotFoundSecureChannelException(String identifier) {
        super("Secure channel not found: " + identifier);
    }
}
