/*
 * Signals a secure channel encoding failure. The message-based constructor prefixes "Encoding
 * error: " to the given text; with a cause, the message is just that prefix.
 */
package com.talnora.fpl.ita.secu.bw.client.channel.exceptions;

public class EncodingSecureChannelException extends SecureChannelErrorException {


    public EncodingSecureChannelException(Throwable r) {
        super("Encoding error: ", r);
    }


    public EncodingSecureChannelException(String message) {
        super("Encoding error: " + message);
    }
}
