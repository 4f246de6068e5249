/*
 * Wraps a FinalizeAuthenticationActionRequestObject under the JSON key
 * "finalizeAuthenticationAction", giving the payload the one-key envelope shape that the class
 * comment shows.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.FinalizeAuthenticationActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper
 * must be constructed as :<br/>
 * {"finalizeAuthenticationAction":{}}
 */
public class FinalizeAuthenticationRequest {

	public FinalizeAuthenticationRequest() {}

	/**
	 * If the incoming JSON lacks this key, Gson leaves the field null, and
	 * getFinalizeAuthenticationAction then returns null rather than an empty object.
	 */
	@SerializedName("finalizeAuthenticationAction")
	private FinalizeAuthenticationActionRequestObject finalizeAuthenticationAction;

	/**
	 * 
	 * @return the FinalizeAuthenticationAction
	 */
	public FinalizeAuthenticationActionRequestObject getFinalizeAuthenticationAction() {
		return finalizeAuthenticationAction;
	}

	/**
	 * 
	 * @param finalizeAuthenticationAction the FinalizeAuthenticationAction to set
	 */
	public void setFinalizeAuthenticationAction(FinalizeAuthenticationActionRequestObject finalizeAuthenticationAction) {
		this.finalizeAuthenticationAction = finalizeAuthenticationAction;
	}
}
