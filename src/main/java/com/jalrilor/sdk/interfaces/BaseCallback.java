package com.jalrilor.sdk.interfaces;

/**
 * The BaseCallback interface provide the common error codes for all other callbacks interface.
 */
public interface BaseCallback {
    /**
     * These are shared codes, and each callback's own codes start at 10 so the two sets never
     * overlap.
     */
    int ERROR_NETWORK = 1;
    int ERROR_API = 2;
    int ERROR_TOKEN_EXPIRED = 3;
}
