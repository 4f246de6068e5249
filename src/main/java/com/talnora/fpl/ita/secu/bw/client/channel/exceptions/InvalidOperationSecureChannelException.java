/*
 * Reports an invalid secure channel operation, with the message "operation invalid: " followed by
 * the caller's text.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

public class InvalidOperationSecureChannelException extends SecureChannelErrorException {

    public InvalidOperationSecureChannelException(String message) {
        super("operation invalid: " + message);
    }
}
