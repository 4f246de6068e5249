/*
 * Holds the JSON object under the "response" key; Gson fills the field by its SerializedName, and
 * the field stays null if that key is absent.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.AuthenticationActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class AuthenticationActionResponse {
	
	@SerializedName("response")
	private AuthenticationActionResponseObject response;

	public AuthenticationActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(AuthenticationActionResponseObject response) {
		this.response = response;
	}	
}
