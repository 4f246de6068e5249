package com.talnora.fpl.bnpp.paylib.domain.model;

/**
 * Paylib OAuth token, holding a token type and a token value.
 */
public abstract class OAuthTokenBase {

    /**
     * Both arguments must be non-null, or NullPointerException is thrown.
     */
    public static OAuthTokenBase create(String tokenType, String tokenValue) {
        return new OAuthToken(tokenType, tokenValue);
    }

    /**
     * Token type.
     *
     * @return Token type
     */
    public abstract String tokenType();

    /**
     * Token value.
     *
     * @return Token value.
     */
    public abstract String tokenValue();

}
