/*
 * Unchecked exception carrying a functional case code, with an optional ServiceError and a payload
 * of any type; the payload has no getter and is read through the public field.
 */
package com.talnora.fpl.bnpp.paylib.domain.exception;

/**
 * Exceptions thrown when a functional case occurs.
 */
public class BnppFunctionalException extends RuntimeException {

    public final String code;
    public final ServiceError serviceError;
    public final Object payload;

    public BnppFunctionalException(final String code) {
        // Code-only form: serviceError and payload stay null.
        this(code, null, null);
    }

    public BnppFunctionalException(final String code,
                                   final ServiceError serviceError,
                                   Object payload) {
        this.code = code;
        this.serviceError = serviceError;
        this.payload = payload;
    }

    public ServiceError getServiceError() {
        return serviceError;
    }

    public String getCode() {
        return code;
    }
}
