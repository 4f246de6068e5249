/*
 * Holds the JSON "response" object for this reply.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.CheckVersionResponseObject;
import com.google.gson.annotations.SerializedName;

public class CheckVersionResponse {
	
	/**
	 * Public, and starts as an empty object, so getResponse is not null after plain construction;
	 * Gson overwrites it when the key is present.
	 */
	@SerializedName("response")
	public CheckVersionResponseObject response = new CheckVersionResponseObject();

	public CheckVersionResponseObject getResponse() {
		return response;
	}

	public void setResponse(CheckVersionResponseObject response) {
		this.response = response;
	}

}
