/*
 * Holds the JSON "response" object for this reply.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.GetChallengeKeyActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class GetChallengeKeyActionResponse {

	/**
	 * Public, so callers may read or replace it directly as well as through the accessors; it is
	 * null until it is set.
	 */
	@SerializedName("response")
	public GetChallengeKeyActionResponseObject response;

	public GetChallengeKeyActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(GetChallengeKeyActionResponseObject response) {
		this.response = response;
	}

}
