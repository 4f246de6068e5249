/*
 * Holds the JSON "response" object as an InitChangePinActionResponseObject, read or replaced by
 * reference through the two accessors; null until populated.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.InitChangePinActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class InitChangePinActionResponse {
	
	@SerializedName("response")
	private InitChangePinActionResponseObject response;

	public InitChangePinActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(InitChangePinActionResponseObject response) {
		this.response = response;
	}
	

}
