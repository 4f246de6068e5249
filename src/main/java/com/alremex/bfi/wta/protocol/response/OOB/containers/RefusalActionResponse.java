/*
 * Holds the JSON "response" object as a RefusalActionResponseObject; accessors share the one
 * reference, which is null until populated.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.RefusalActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class RefusalActionResponse {
	
	@SerializedName("response")
	private RefusalActionResponseObject response;

	public RefusalActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(RefusalActionResponseObject response) {
		this.response = response;
	}
	
	

}
