/*
 * Unchecked exception wrapping a ServiceError that may be null.
 */
package com.talnora.fpl.bnpp.paylib.domain.exception;

/**
 * Exceptions thrown when a domain exceptions occurs.
 */
public class BnppServiceException extends RuntimeException {

    public final ServiceError serviceError;

    public BnppServiceException(final ServiceError errorResource) {
        this.serviceError = errorResource;
    }

    /**
     * Returns the wrapped error's service name, not its response message, or an empty string when
     * no error was given.
     */
    public String getErrorMessage() {
        if (serviceError != null) {
            return serviceError.getServiceName();
        } else {
            return "";
        }
    }

    public ServiceError getServiceError() {
        return serviceError;
    }
}
