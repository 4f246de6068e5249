/*
 * Immutable error value made of a numeric code plus an optional message and description; unlike
 * the request entities it accepts nulls and handles them in equals and hashCode.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

public abstract class BaseGenericError extends GenericError {
    public final int code;
    public final String message;
    public final String description;

    public BaseGenericError(int code, String message, String description) {
        // No range check: any int, including 0 or a negative value, is stored.
        this.code = code;
        this.message = message;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GenericError) {
            GenericError that = (GenericError) o;
            // A null text field is equal only to null; for example, two errors with code 500 and a
            // null message and description compare equal.
            return code == that.code()
                    && (message == null ? that.message() == null : message.equals(that.message()))
                    && (description == null ? that.description() == null : description.equals(that.description()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = (code ^ 1000003) * 1000003;
        // A null field contributes 0, so equal errors with null fields still hash alike.
        h = (h ^ (message == null ? 0 : message.hashCode())) * 1000003;
        return h ^ (description != null ? description.hashCode() : 0);
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public String toString() {
        return "GenericError{code=" + code + ", message=" + message + ", description=" + description + "}";
    }
}
