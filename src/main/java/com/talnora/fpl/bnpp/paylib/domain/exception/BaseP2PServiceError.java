/*
 * Holds a non-null error code and service name for peer-to-peer service errors and gives them
 * value semantics, so equality and hashing depend only on those two strings.
 */
package com.talnora.fpl.bnpp.paylib.domain.exception;

public abstract class BaseP2PServiceError extends P2PServiceErrorBase {
    public final String errorCode;
    public final String serviceName;

    public BaseP2PServiceError(String errorCode, String serviceName) {
        if (errorCode == null) {
            throw new NullPointerException("Null errorCode");
        }
        this.errorCode = errorCode;
        if (serviceName == null) {
            throw new NullPointerException("Null serviceName");
        }
        this.serviceName = serviceName;
    }

    @Override
    public String getErrorCode() {
        return errorCode;
    }

    @Override
    public String getServiceName() {
        return serviceName;
    }

    @Override
    public String toString() {
        return "P2PServiceError{"
                + "errorCode=" + errorCode + ", "
                + "serviceName=" + serviceName
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any P2PServiceErrorBase, not only this class, and compares through its
        // accessors, so a different subclass holding the same two values is equal.
        if (o instanceof P2PServiceErrorBase) {
            P2PServiceErrorBase that = (P2PServiceErrorBase) o;
            return (this.errorCode.equals(that.getErrorCode()))
                    && (this.serviceName.equals(that.getServiceName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two string hashes with the multiplier 1000003 over the same fields equals
        // uses, so equal errors hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.errorCode.hashCode();
        h *= 1000003;
        h ^= this.serviceName.hashCode();
        return h;
    }

}
