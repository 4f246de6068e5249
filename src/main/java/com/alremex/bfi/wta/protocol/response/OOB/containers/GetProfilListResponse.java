/*
 * Holds the JSON "response" object for this reply.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetProfilListResponseObject;
import com.google.gson.annotations.SerializedName;

public class GetProfilListResponse {
	
	/**
	 * Starts as an empty object, so the getter is not null after construction; Gson replaces it
	 * when the parsed JSON has "response".
	 */
	@SerializedName("response")
	private GetProfilListResponseObject response = new GetProfilListResponseObject();
	
	/**
	 * 
	 * @return The response
	 */
	public GetProfilListResponseObject getResponse() {
		return response;
	}

	/**
	 * 
	 * @param response
	 *            The response
	 */
	public void setResponse(GetProfilListResponseObject response) {
		this.response = response;
	}

}
