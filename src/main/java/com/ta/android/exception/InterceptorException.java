/*
 * Checked IOException that carries the caller's message unchanged.
 */
package com.ta.android.exception;

import java.io.IOException;

public class InterceptorException extends IOException {

    public InterceptorException(String message) {
        super(message);
    }
}
