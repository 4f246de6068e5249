/*
 * Checked exception for an absent required parameter, built from a message alone or from a message
 * with its cause.
 */
package com.alremex.bfi.sea.cryptoengine.common;

public class MissingParameterException extends Exception {

    private static final long serialVersionUID = 7482978035053041569L;

    public MissingParameterException(String paramString, Throwable paramThrowable) {
        super(paramString, paramThrowable);
    }

    public MissingParameterException(String message) {
        super(message);
    }
}
