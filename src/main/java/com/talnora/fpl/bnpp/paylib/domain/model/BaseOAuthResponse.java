/*
 * Base class for OAuth responses. It rejects a null URL at construction and builds equality,
 * hashing and text output from that URL alone.
 */
package com.talnora.fpl.bnpp.paylib.domain.model;

/**
 * Base {@link OAuthResponse} holding the OAuth URL.
 *
 * @see OAuthResponse
 */
public abstract class BaseOAuthResponse extends OAuthResponse {

    public final String url;

    public BaseOAuthResponse(String url) {
        // Refusing null here lets equals and hashCode dereference url without checks.
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any OAuthResponse with an equal URL counts as equal, whatever its concrete subclass.
        if (o instanceof OAuthResponse) {
            OAuthResponse that = (OAuthResponse) o;
            return url.equals(that.url());
        }
        return false;
    }

    /**
     * OAuth URL.
     *
     * @return The OAuth URL
     */
    @Override
    public String url() {
        return url;
    }

    @Override
    public int hashCode() {
        return url.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return "OAuthResponse{url=" + url + "}";
    }

}
