/*
 * Exception that records the name of the low-level method behind an error. The constants below are
 * ready values for that name, but any string is accepted. No message reaches Exception, so
 * getMessage() returns null.
 */
package com.alremex.bfi.wta.protocol.exceptions;

public class WTALowException extends Exception {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Each constant is a candidate methodeLow value to pass to the constructor.
	 */
	public static final String GET_SEA_TERMINAL_INFORMATION = "getSeaTerminalInformation";
	public static final String WRITE_AUTHENT_KEY = "writeAuthentKey";
	public static final String WRITE_CHALLENGE_KEY = "writeChallengeKey";
	public static final String GET_CURRENT_IDENTIFIER = "getCurrentIdentifier";
	public static final String FINALIZE_ACTIVATION = "finalizeActivation";
	public static final String TEST_AUTHENTICATION = "testAuthentication";

	// méthode bas niveau ayant généré l'erreur
    private String methodeLow;

    public WTALowException(String methodeLow) {
        this.methodeLow = methodeLow;
    }
//GETTERS-SETTERS
	public String getMethodeLow() {
		return methodeLow;
	}

	public void setMethodeLow(String methodeLow) {
		this.methodeLow = methodeLow;
	}

}
