/*
 * Maps the JSON "response" key to a RegisterAFActionResponseObject through the Gson annotation;
 * without that key the field stays null.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.RegisterAFActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class RegisterAFActionResponse {
	@SerializedName("response")
	private RegisterAFActionResponseObject response;

	public RegisterAFActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(RegisterAFActionResponseObject response) {
		this.response = response;
	}
	
	
}
