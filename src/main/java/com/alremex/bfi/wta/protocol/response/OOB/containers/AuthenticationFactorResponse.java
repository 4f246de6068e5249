/*
 * Wraps one AuthenticationFactorResponseObject read from the JSON "response" key; getter and
 * setter only pass the reference, with no copy or check.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.AuthenticationFactorResponseObject;
import com.google.gson.annotations.SerializedName;

public class AuthenticationFactorResponse {
	
	@SerializedName("response")
	private AuthenticationFactorResponseObject response;

	public AuthenticationFactorResponseObject getResponse() {
		return response;
	}

	public void setResponse(AuthenticationFactorResponseObject response) {
		this.response = response;
	}

}
