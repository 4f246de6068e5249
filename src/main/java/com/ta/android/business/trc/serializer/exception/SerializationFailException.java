/*
 * Checked exception that carries only a message.
 */
package com.ta.android.business.trc.serializer.exception;

public class SerializationFailException extends Exception {

    public SerializationFailException(String message) {
        super(message);
    }

}
