/*
 * Binds the JSON "response" key to a GetProfileNameActionResponseObject; the value stays null
 * until Gson finds that key or setResponse assigns one.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetProfileNameActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class GetProfileNameActionResponse {
	@SerializedName("response")
	private GetProfileNameActionResponseObject response;

	public GetProfileNameActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(GetProfileNameActionResponseObject response) {
		this.response = response;
	}
}
