package com.talnora.fpl.bnpp.paylib.domain.exception;

import java.util.Locale;

public abstract class ServiceError {

    /**
     * Format a code on at least 3 digits and build a {@link ServiceError}.
     *
     * @param responseCode    the wrong response code
     * @param responseMessage the error message
     * @param serviceName     the service name
     * @return the built {@link ServiceError}
     */
    public static ServiceError createWithCode(final int responseCode, final String responseMessage, final String serviceName) {
        // Zero-padded to three digits under Locale.US so the digits stay ASCII. For example, 7
        // becomes "007" and 1234 stays "1234".
        return create(String.format(Locale.US, "%03d", responseCode), responseMessage, serviceName);
    }

    public static ServiceError create(final String responseCode, final String responseMessage, final String serviceName) {
        // Always builds a BnppServiceError, which rejects null arguments.
        return new BnppServiceError(responseCode, responseMessage, serviceName);
    }

    public abstract String getResponseCode();

    public abstract String getResponseMessage();

    public abstract String getServiceName();


}
