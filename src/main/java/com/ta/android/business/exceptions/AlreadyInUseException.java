package com.ta.android.business.exceptions;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;

/**
 * Thrown when an operation finds the SDK held by another one; the label names the one running.
 */
public class AlreadyInUseException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String label;

    public AlreadyInUseException(String label) {
        super(label);
        this.label = label;
    }

    public ReturnCodeSDK getCode() {
        return ReturnCodeSDK.ERROR_METHOD_USED;
    }

    public String getLabel() {
        return label;
    }
}
