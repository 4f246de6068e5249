package com.ta.android.diagtool.exception;

/**
 * Thrown when the diagnostic tool of the SDK cannot be set up.
 */
public class DiagtoolException extends Exception {

    private static final long serialVersionUID = 1L;

    public DiagtoolException(String message) {
        super(message);
    }
}
