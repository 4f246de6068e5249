/*
 * Unchecked form of the missing-parameter failure that wraps only an underlying cause.
 */
package com.alremex.bfi.sea.cryptoengine.common;

public class MissingParameterRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 4087687672462201117L;

    public MissingParameterRuntimeException(Throwable paramThrowable) {
        super(paramThrowable);
    }
}
