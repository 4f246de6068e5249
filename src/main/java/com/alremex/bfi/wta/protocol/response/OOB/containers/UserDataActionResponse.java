/*
 * Holds the JSON "response" object as a UserDataActionResponseObject, filled by Gson through the
 * annotation and null when that key is missing.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.UserDataActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class UserDataActionResponse {
	
	@SerializedName("response")
	private UserDataActionResponseObject response;

	public UserDataActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(UserDataActionResponseObject response) {
		this.response = response;
	}
	
	

}
