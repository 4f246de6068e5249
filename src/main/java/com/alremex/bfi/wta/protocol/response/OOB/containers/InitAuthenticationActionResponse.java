/*
 * Wraps the JSON "response" object as an InitAuthenticationActionResponseObject. Gson fills it
 * through the annotation, and absence of the key leaves it null.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.InitAuthenticationActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class InitAuthenticationActionResponse {

	@SerializedName("response")
	private InitAuthenticationActionResponseObject response;

	public InitAuthenticationActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(InitAuthenticationActionResponseObject response) {
		this.response = response;
	}
	

}
