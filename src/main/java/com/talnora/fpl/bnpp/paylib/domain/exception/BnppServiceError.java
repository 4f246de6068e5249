/*
 * Concrete ServiceError that ServiceError.create and createWithCode build, holding a response
 * code, response message and service name, none of which may be null, compared by value.
 */
package com.talnora.fpl.bnpp.paylib.domain.exception;

public final class BnppServiceError extends ServiceError {
    public final String responseCode;
    public final String responseMessage;
    public final String serviceName;

    public BnppServiceError(String responseCode, String responseMessage, String serviceName) {
        // Each argument is checked just before it is stored, in parameter order, so with several
        // nulls the exception names the first one; an empty string passes.
        if (responseCode == null) {
            throw new NullPointerException("Null responseCode");
        }
        this.responseCode = responseCode;
        if (responseMessage == null) {
            throw new NullPointerException("Null responseMessage");
        }
        this.responseMessage = responseMessage;
        if (serviceName == null) {
            throw new NullPointerException("Null serviceName");
        }
        this.serviceName = serviceName;
    }

    @Override
    public String getResponseCode() {
        return responseCode;
    }

    @Override
    public String getResponseMessage() {
        return responseMessage;
    }

    @Override
    public String getServiceName() {
        return serviceName;
    }

    @Override
    public String toString() {
        return "BnppServiceError{"
                + "responseCode=" + responseCode + ", "
                + "responseMessage=" + responseMessage + ", "
                + "serviceName=" + serviceName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any ServiceError by its three accessor values, so another subclass holding the
        // same code, message and service name compares equal.
        if (o instanceof ServiceError) {
            ServiceError that = (ServiceError) o;
            return (this.responseCode.equals(that.getResponseCode()))
                    && (this.responseMessage.equals(that.getResponseMessage()))
                    && (this.serviceName.equals(that.getServiceName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, each folded in after multiplying by 1000003, which
        // keeps hash codes consistent with equality.
        int h = 1;
        h *= 1000003;
        h ^= this.responseCode.hashCode();
        h *= 1000003;
        h ^= this.responseMessage.hashCode();
        h *= 1000003;
        h ^= this.serviceName.hashCode();
        return h;
    }
}
