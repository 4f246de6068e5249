/*
 * Holds the JSON "response" object for this reply. Gson binds it through the annotation below, and
 * a reply without that key leaves the field null.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.ChangePinActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class ChangePinActionResponse {
	@SerializedName("response")
	private ChangePinActionResponseObject response;

	public ChangePinActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(ChangePinActionResponseObject response) {
		this.response = response;
	}
	
	

}
