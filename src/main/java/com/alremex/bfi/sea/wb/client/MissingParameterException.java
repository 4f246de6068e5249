package com.alremex.bfi.sea.wb.client;

/**
 * Exception when missing parameter.
 * 
 */
public class MissingParameterException extends Exception {
	/**
	 * Constructor. 
	 * @param message message indicates that parameter is missing.
	 */
    public MissingParameterException(String message) {
        super(message);

    }
}
