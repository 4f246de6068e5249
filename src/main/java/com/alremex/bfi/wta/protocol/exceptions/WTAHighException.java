/*
 * Exception that carries a ReturnCodeSDK reason instead of a text; no message reaches Exception,
 * so getMessage() returns null.
 */
package com.alremex.bfi.wta.protocol.exceptions;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;

public class WTAHighException extends Exception {

	private static final long serialVersionUID = 1L;

	// raison pour laquelle l'erreur a été générée
    private ReturnCodeSDK raison;

    public WTAHighException(ReturnCodeSDK raison) {
        this.raison = raison;
    }
//GETTERS-SETTERS

	public ReturnCodeSDK getraison() {
		return raison;
	}

	public void setraison(ReturnCodeSDK raison) {
		this.raison = raison;
	}

}
