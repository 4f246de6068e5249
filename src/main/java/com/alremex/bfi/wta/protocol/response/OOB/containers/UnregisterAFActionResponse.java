/*
 * Maps the JSON "response" key onto an UnregisterAFActionResponseObject; accessors pass the one
 * reference through, which is null until populated.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.UnregisterAFActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class UnregisterAFActionResponse {
	
	@SerializedName("response")
	private UnregisterAFActionResponseObject response;

	public UnregisterAFActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(UnregisterAFActionResponseObject response) {
		this.response = response;
	}
	
	

}
