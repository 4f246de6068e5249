/*
 * Base session token with a required user ID and an optional timestamp. Equality, hashing and
 * string output are built from both values.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

/**
 * Paylib Session token.
 * <p>
 * Holds the user ID with an optional timestamp.
 */
public abstract class BaseSessionToken extends SessionToken {

    public final String userId;
    public final String timestamp;

    public BaseSessionToken(String userId, String timestamp) {
        // userId must be non-null, while timestamp may be null and is stored as given.
        if (userId == null) {
            throw new NullPointerException("Null userId");
        }
        this.userId = userId;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SessionToken) {
            SessionToken that = (SessionToken) o;
            // userId is compared directly because it can never be null here. timestamp uses a
            // null-aware comparison, so two tokens with the same user and null timestamps match.
            return userId.equals(that.userId())
                    && (timestamp == null ? that.timestamp() == null : timestamp.equals(that.timestamp()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = (userId.hashCode() ^ 0xf4243) * 1000003;
        // A null timestamp adds 0, which keeps hashCode null-safe and consistent with the
        // null-aware equals.
        return hash ^ (timestamp == null ? 0 : timestamp.hashCode());
    }

    /**
     * Timestamp, may be null.
     *
     * @return Timestamp
     */
    @Override
    public String timestamp() {
        return timestamp;
    }

    /**
     * Paylib Application User ID
     *
     * @return Paylib Application User ID
     */
    @Override
    public String userId() {
        return userId;
    }

    @Override
    public String toString() {
        return "SessionToken{userId=" + userId + ", timestamp=" + timestamp + "}";
    }

}
