/*
 * Checked exception for an unsupported version; its four constructors take nothing, a cause, a
 * message, or both, and any cause must be an Exception instead of an arbitrary Throwable.
 */
package com.alremex.bfi.sea.cryptoengine.common;

public class UnsupportedVersionException extends Exception {

    private static final long serialVersionUID = -3271398233773085645L;

    public UnsupportedVersionException() {
        super();
    }

    public UnsupportedVersionException(Exception paramException) {
        super(paramException);
    }

    public UnsupportedVersionException(String paramString) {
        super(paramString);
    }

    public UnsupportedVersionException(java.lang.String paramString, Exception paramException) {
        super(paramString, paramException);
    }
}
