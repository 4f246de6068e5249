/*
 * Immutable OAuth token holding a required type and value, compared, hashed and printed by both.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

/**
 * Paylib OAuth token, holding a token type and a token value.
 */
public final class OAuthToken extends OAuthTokenBase {

    public final String tokenType;
    public final String tokenValue;

    public OAuthToken(String tokenType, String tokenValue) {
        // Both parts are checked in order, so a null type is reported before the value is looked
        // at.
        if (tokenType == null) {
            throw new NullPointerException("Null tokenType");
        }
        this.tokenType = tokenType;
        if (tokenValue == null) {
            throw new NullPointerException("Null tokenValue");
        }
        this.tokenValue = tokenValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any OAuthTokenBase and compares type, then value, through its accessors.
        if (o instanceof OAuthTokenBase) {
            OAuthTokenBase that = (OAuthTokenBase) o;
            return tokenType.equals(that.tokenType()) && tokenValue.equals(that.tokenValue());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the type hash and the value hash with a multiply-and-xor step, so tokens with
        // the same two strings get the same hash.
        return (tokenType.hashCode() ^ 0xf4243) * 1000003 ^ tokenValue.hashCode();
    }

    @Override
    public String tokenType() {
        return tokenType;
    }

    @Override
    public String tokenValue() {
        return tokenValue;
    }

    @Override
    public String toString() {
        return "OAuthToken{tokenType=" + tokenType + ", tokenValue=" + tokenValue + "}";
    }

}
