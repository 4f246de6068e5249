/*
 * Checked exception for an unsupported length, built only from both a message and a cause.
 */
package com.alremex.bfi.sea.cryptoengine.common;

public class UnsupportedLengthException extends Exception {

    private static final long serialVersionUID = -3196189012174172681L;

    public UnsupportedLengthException(String paramString, Throwable paramThrowable) {
        super(paramString, paramThrowable);
    }
}
