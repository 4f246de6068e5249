/*
 * Unchecked exception that carries only a detail message. It can be thrown through methods that
 * declare no exceptions.
 */
package com.talnora.fpl.bnpp.keypass.api.exception;

public class ServiceException extends RuntimeException {

    //*********************************************************************************************
    // Constructors.
    //*********************************************************************************************

    /**
     * Class constructor.
     *
     *  @param message the detail message
     */
    public ServiceException(final String message) {
        super(message);
    }

}
