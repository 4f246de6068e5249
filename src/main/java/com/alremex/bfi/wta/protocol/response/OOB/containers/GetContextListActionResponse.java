/*
 * Maps the JSON "response" key onto a GetContextListActionResponseObject through the Gson
 * annotation; getter and setter share that single reference without copying.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetContextListActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class GetContextListActionResponse {
	
	@SerializedName("response")
	private GetContextListActionResponseObject response;

	public GetContextListActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(GetContextListActionResponseObject response) {
		this.response = response;
	}
	

}
