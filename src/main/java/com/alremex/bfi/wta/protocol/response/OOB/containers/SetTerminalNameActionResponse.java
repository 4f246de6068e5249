/*
 * Holds the JSON "response" object as a SetTerminalNameActionResponseObject. Gson fills it through
 * the annotation, and a missing key leaves it null.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.SetTerminalNameActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class SetTerminalNameActionResponse {
	
	@SerializedName("response")
	private SetTerminalNameActionResponseObject response;

	public SetTerminalNameActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(SetTerminalNameActionResponseObject response) {
		this.response = response;
	}
	

}
