package com.talnora.fpl.bnpp.keypass.interfaces;

/**
 *
 * Handle connection status of keypass
 */
public interface ConnectionState {

    /**
     * Verify keypass is connected
     * @return true when connected
     */
    boolean isConnected();

    /**
     * @return true when ready
     */
    boolean isReady();
}
