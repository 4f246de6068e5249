package com.talnora.fpl.bnpp.keypass.interfaces;

/**
 * Notified when an error has occurred.
 *
 */

public interface ErrorListener {

    /**
     * @param error an {@link Exception} object containing information about the error
     *              occurred
     */
    void onError(Exception error);
}
