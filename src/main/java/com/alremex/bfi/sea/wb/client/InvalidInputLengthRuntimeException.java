package com.alremex.bfi.sea.wb.client;

/**
 * RuntimeException indicates that input length of block is invalid.
 * 
 */
@SuppressWarnings("serial")
public class InvalidInputLengthRuntimeException extends RuntimeException {

	/**
	 * Constructor.
	 * @param errorMessage indicates input length is invalid
	 * @param cause the cause (which is saved for later retrieval by the {@link #getCause()} method). 
	 * 		  (A <tt>null</tt> value is permitted, and indicates that the cause is nonexistent or unknown.)
	 */
	public InvalidInputLengthRuntimeException(String errorMessage, Throwable cause) {
        super(errorMessage, cause);
    }
}
