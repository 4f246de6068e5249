/*
 * Binds the JSON "response" key to a FinalizeAuthenticationActionResponseObject. Gson sets it
 * directly, and the accessors below read or replace that same reference.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.FinalizeAuthenticationActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class FinalizeAuthenticationActionResponse {
	
	@SerializedName("response")
	private FinalizeAuthenticationActionResponseObject response;

	public FinalizeAuthenticationActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(FinalizeAuthenticationActionResponseObject response) {
		this.response = response;
	}

}
