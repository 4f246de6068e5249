/*
 * Maps the JSON "response" key to a TestAuthenticationResponseObject; the field stays null until
 * Gson finds the key or setResponse is called.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.TestAuthenticationResponseObject;
import com.google.gson.annotations.SerializedName;

public class TestAuthenticationResponse {
	
	@SerializedName("response")
	private TestAuthenticationResponseObject response;

	public TestAuthenticationResponseObject getResponse() {
		return response;
	}

	public void setResponse(TestAuthenticationResponseObject response) {
		this.response = response;
	}

}
