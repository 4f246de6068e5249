package com.alremex.bfi.sea.wb.client;

/**
 * RuntimeException indicating that reading LUT data failed.
 * 
 */
@SuppressWarnings("serial")
public class WBIOException extends RuntimeException {

	/**
	 * Constructor.
	 * @param message detail message.
	 */
	public WBIOException(String message) {
		super(message);
	}
}
