package com.ta.android.exception;

/**
 * Thrown when an exchange with the TA server fails: the server cannot be reached or answers with
 * an HTTP error.
 */
public class NetworkException extends ManagerException {

    public NetworkException(String message) {
        super(message);
    }
}
