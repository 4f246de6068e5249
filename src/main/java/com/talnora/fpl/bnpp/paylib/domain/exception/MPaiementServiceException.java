package com.talnora.fpl.bnpp.paylib.domain.exception;

/**
 * A payment service answered with a non-zero return code: the code, the server's message (shown to
 * the user as it is) and the service that answered.
 */
public class MPaiementServiceException extends RuntimeException {

    public final int code;
    public final String service;

    public MPaiementServiceException(int code, String message, String service) {
        super(message);
        this.code = code;
        this.service = service;
    }

    public int getCode() {
        return code;
    }

    public String getService() {
        return service;
    }
}
