/*
 * Holds the JSON "response" object as a GetSSENameActionResponseObject, filled by Gson through the
 * annotation; accessors pass the reference unchanged.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetSSENameActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class GetSSENameActionResponse {
	
	@SerializedName("response")
	private GetSSENameActionResponseObject response;

	public GetSSENameActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(GetSSENameActionResponseObject response) {
		this.response = response;
	}

}
