/*
 * Holds the JSON "response" object for this reply.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetTransactionListActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class GetTransactionListActionResponse {
	
	/**
	 * Public, so it can be read or assigned without the accessors; it is null until Gson or a
	 * caller sets it.
	 */
	@SerializedName("response")
	public GetTransactionListActionResponseObject response;

	public GetTransactionListActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(GetTransactionListActionResponseObject response) {
		this.response = response;
	}

}
