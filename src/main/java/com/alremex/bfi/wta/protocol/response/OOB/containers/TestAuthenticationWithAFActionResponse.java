/*
 * Wraps the JSON "response" object as a TestAuthenticationWithAFActionResponseObject. Gson binds
 * it by the annotated name, and getter and setter share that reference unchanged.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.TestAuthenticationWithAFActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class TestAuthenticationWithAFActionResponse {
	
	@SerializedName("response")
	private TestAuthenticationWithAFActionResponseObject response;

	public TestAuthenticationWithAFActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(TestAuthenticationWithAFActionResponseObject response) {
		this.response = response;
	}

}
