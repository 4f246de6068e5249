package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.AuthenticationActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * Class used to describe an Authentication Request <br/>
 * must be constructed as :<br/>
 * {"authenticationAction":{}}
 */
public class AuthenticationActionRequest {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public AuthenticationActionRequest() {}

	/**
	 * The wrapper's only JSON key; if this is left null, Gson omits it by default and writes an
	 * empty object.
	 */
	@SerializedName("authenticationAction")
	private AuthenticationActionRequestObject authenticationAction;

	/**
	 * Gets authentication Wrapper
	 * @return the authenticationAction
	 */
	public AuthenticationActionRequestObject getAuthenticationAction() {
		return authenticationAction;
	}

	/**
	 * Sets the authentication Wrapper
	 * @param authenticationAction the authenticationAction to set
	 */
	public void setAuthenticationAction(AuthenticationActionRequestObject authenticationAction) {
		this.authenticationAction = authenticationAction;
	}

}
