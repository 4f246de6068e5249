/*
 * Holds the JSON "response" object as a GetDynamicKeyboardActionResponseObject. The field stays
 * null when the parsed JSON lacks the key and no setter call follows.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetDynamicKeyboardActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class GetDynamicKeyboardActionResponse {
	
	@SerializedName("response")
	private GetDynamicKeyboardActionResponseObject response;

	public GetDynamicKeyboardActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(GetDynamicKeyboardActionResponseObject response) {
		this.response = response;
	}
}
