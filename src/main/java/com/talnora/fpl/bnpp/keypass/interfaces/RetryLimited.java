package com.talnora.fpl.bnpp.keypass.interfaces;

/**
 * Methods to manage retry limits
 */
public interface RetryLimited {

    /**
     * Retrieve the number of retries
     */
    int getRetryCount();
}
