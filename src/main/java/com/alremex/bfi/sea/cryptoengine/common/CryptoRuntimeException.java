/*
 * Unchecked exception for crypto failures, constructible from a cause, a message, or both, so
 * callers need not declare it.
 */
package com.alremex.bfi.sea.cryptoengine.common;

public class CryptoRuntimeException extends RuntimeException {

    private static final long serialVersionUID = -5802021912678198L;

    public CryptoRuntimeException(Throwable paramThrowable) {
        super(paramThrowable);
    }

    public CryptoRuntimeException(String message, Throwable e) {
        super(message, e);
    }

    public CryptoRuntimeException(String paramString) {
        super(paramString);
    }
}
