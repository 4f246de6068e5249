package com.fenrero.android.network.request;

/**
 * Contains a user defined error.
 * An identifier can be used to differenciate two errors with
 * the same code and same user
 * 
 */
public class RequestError {
	public int code;
	public String message;
	public int identifier;

	
	public int getCode() {
		return code;
	}

	
	public int getIdentifier() {
		return identifier;
	}


	public String getMessage() {
		return message;
	}
	
	/**
	 * @param aCode
	 * 			the application defined error code
	 */
	public void setCode(int aCode) {
		code = aCode;
	}

	/**
	 * This generally shall not be used, but can be used
	 * to differentiate two error instances of the same message
	 * for the same user
	 * @param anIdentifier any interger value
	 */
	public void setIdentifier(int anIdentifier) {
		identifier = anIdentifier;
	}
	
	/**
	 * This shall generally be a user defined key
	 * to an error message reportable by the service consumer 
	 * to the end-user
	 * @param aMessage
	 */
	public void setMessage(String aMessage) {
		message = aMessage;
	}
	
	@Override
	public String toString() {
		// Identifier and code are always shown; a null message prints as "null".
		return new String("[RequestError: identifier: " + identifier +
				" + code: " + getCode() + 
				"\n Message: "+ getMessage() + "]");
	}

	public RequestError() {
	}

	/**
	 * Arguments are in the order identifier, code, message, which is not the order of the setters.
	 */
	public RequestError(int anIdentifier, int anErrorCode, String aMessage) {
		identifier = anIdentifier;
		code = anErrorCode;
		message = aMessage;
	}
}
