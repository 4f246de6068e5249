/*
 * Checked exception for crypto failures, built from a message and an underlying cause.
 */
package com.alremex.bfi.sea.cryptoengine.common;

public class CryptoException extends Exception {

    private static final long serialVersionUID = -5802021912678198L;

    public CryptoException(String paramString, Throwable paramThrowable) {
        super(paramString, paramThrowable);
    }
}
