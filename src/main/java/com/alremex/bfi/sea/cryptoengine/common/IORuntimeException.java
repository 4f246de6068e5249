/*
 * Unchecked wrapper around an underlying cause, letting I/O failures pass through methods that
 * have no throws clause.
 */
package com.alremex.bfi.sea.cryptoengine.common;

public class IORuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1096905181788448159L;

    public IORuntimeException(Throwable paramThrowable) {
        super(paramThrowable);
    }
}
