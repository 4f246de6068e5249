/*
 * Base checked exception for the manager errors; it stores the given message as is.
 */
package com.ta.android.exception;

public class ManagerException extends Exception {
    public ManagerException(String message) {
        super(message);
    }
}
