/*
 * Holds the JSON "response" object as a FinalizeChangePinActionResponseObject; the field remains
 * null unless Gson finds the key or setResponse is called.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.FinalizeChangePinActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class FinalizeChangePinActionResponse {

	@SerializedName("response")
	private FinalizeChangePinActionResponseObject response;

	public FinalizeChangePinActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(FinalizeChangePinActionResponseObject response) {
		this.response = response;
	}
	
	
}
