/*
 * Checked exception for an unsupported type; its four constructors take nothing, a cause, a
 * message, or both, with causes limited to Exception rather than any Throwable.
 */
package com.alremex.bfi.sea.cryptoengine.common;

public class UnsupportedTypeException extends Exception {

    private static final long serialVersionUID = -2414841365871171512L;

    public UnsupportedTypeException() {
        super();
    }

    public UnsupportedTypeException(Exception paramException) {
        super(paramException);
    }

    public UnsupportedTypeException(String paramString) {
        super(paramString);
    }

    public UnsupportedTypeException(String paramString, Exception paramException) {
        super(paramString, paramException);
    }
}
