/*
 * Holds the JSON "response" object as an InitEnrollmentActionResponseObject.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.InitEnrollmentActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class InitEnrollmentActionResponse {
	@SerializedName("response")
	private InitEnrollmentActionResponseObject response;

	/**
	 * The accessors are spelled getresponse and setresponse in lower case, so callers must use
	 * exactly that casing.
	 */
	public InitEnrollmentActionResponseObject getresponse() {
		return response;
	}

	public void setresponse(InitEnrollmentActionResponseObject response) {
		this.response = response;
	}	
}
