/*
 * Checked exception for configuration errors, created with or without a message passed to
 * Exception.
 */
package com.alremex.bfi.sea.wrapper.client.exception;

/**
 * Exception raised for configuration errors.
 */

public class ConfigurationException extends Exception {
    public ConfigurationException() {
    }

    public ConfigurationException(String msg) {
        super(msg);
    }
}
