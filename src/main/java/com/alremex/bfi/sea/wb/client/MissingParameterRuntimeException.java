package com.alremex.bfi.sea.wb.client;

/**
 * RuntimeException indicates that parameter is missing
 * 
 */
@SuppressWarnings("serial")
public class MissingParameterRuntimeException extends RuntimeException {
	
	/**
	 * Constructor
	 * @param cause the cause (which is saved for later retrieval by the {@link #getCause()} method). 
	 * 		  (A <tt>null</tt> value is permitted, and indicates that the cause is nonexistent or unknown.)
	 */
	public MissingParameterRuntimeException(Throwable cause) {
        super(cause);
    }
}
