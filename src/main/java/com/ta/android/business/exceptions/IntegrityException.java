package com.ta.android.business.exceptions;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.ta.android.monitoring.Monitor;

/**
 * Thrown when an integrity check of the SDK fails during an operation.
 */
public class IntegrityException extends Exception {

    private static final long serialVersionUID = 1L;

    private final Monitor.Method method;

    private final ReturnCodeSDK returnCodeSDK;

    public IntegrityException(String message, Monitor.Method method, ReturnCodeSDK returnCodeSDK) {
        super(message);
        this.method = method;
        this.returnCodeSDK = returnCodeSDK;
    }

    public ReturnCodeSDK getReturnCodeSDK() {
        return returnCodeSDK;
    }
}
