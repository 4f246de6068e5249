package com.alremex.bfi.sea.wb.client;

/**
 * Exception indicates that input length of block is invalid.
 * 
 */
public class InvalidInputLengthException extends Exception {
	/**
	 * Constructor. 
	 * @param message message indicates that input length of block is invalid
	 */
	public InvalidInputLengthException(String message) {
        super(message);

    }
}
