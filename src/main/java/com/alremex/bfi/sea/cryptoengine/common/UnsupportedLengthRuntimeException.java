/*
 * Unchecked form of the unsupported-length failure, built from a message and an underlying cause.
 */
package com.alremex.bfi.sea.cryptoengine.common;

public class UnsupportedLengthRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -5567057529022690822L;

    public UnsupportedLengthRuntimeException(String paramString, Throwable paramThrowable) {
        super(paramString, paramThrowable);
    }
}
