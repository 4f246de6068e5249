/*
 * Maps the JSON "response" key to a GetTerminalNameActionResponseObject. A missing key leaves it
 * null, so callers check before reading nested data.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetTerminalNameActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class GetTerminalNameActionResponse {

	@SerializedName("response")
	private GetTerminalNameActionResponseObject response;

	public GetTerminalNameActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(GetTerminalNameActionResponseObject response) {
		this.response = response;
	}

}
