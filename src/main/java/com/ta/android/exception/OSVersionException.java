package com.ta.android.exception;

/**
 * Thrown when the device's Android version is older than the one a feature needs.
 */
public class OSVersionException extends ManagerException {

    public OSVersionException(int version) {
        super("Android API level " + version + " required");
    }
}
