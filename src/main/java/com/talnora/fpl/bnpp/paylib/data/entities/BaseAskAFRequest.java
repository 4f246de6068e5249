/*
 * Immutable value holding an email and a strong-authentication type, both required non-null at
 * construction, with value-based equals, hashCode and toString so two requests with the same pair
 * compare equal and hash alike.
 */
package com.talnora.fpl.bnpp.paylib.data.entities;

public abstract class BaseAskAFRequest extends AskAFRequest2 {
    public final String email;
    public final String strongAuthenticationType;

    public BaseAskAFRequest(String email, String strongAuthenticationType) {
        if (email == null) {
            throw new NullPointerException("Null email");
        }
        this.email = email;
        if (strongAuthenticationType == null) {
            throw new NullPointerException("Null strongAuthenticationType");
        }
        this.strongAuthenticationType = strongAuthenticationType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AskAFRequest2, not just this class, and compares through its accessors, so
        // another implementation holding the same two strings is equal.
        if (o instanceof AskAFRequest2) {
            AskAFRequest2 that = (AskAFRequest2) o;
            return email.equals(that.email())
                    && strongAuthenticationType.equals(that.strongAuthenticationType());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so this is ((email hash ^ 1000003) * 1000003) ^
        // type hash, with the product wrapping on int overflow.
        return (email.hashCode() ^ 1000003) * 1000003 ^ strongAuthenticationType.hashCode();
    }

    @Override
    public String email() {
        return email;
    }

    @Override
    public String strongAuthenticationType() {
        return strongAuthenticationType;
    }

    @Override
    public String toString() {
        return "AskAFRequest{email=" + email + ", strongAuthenticationType=" + strongAuthenticationType + "}";
    }
}
