/*
 * Holds the JSON "response" object as an UninstallSecretsActionResponseObject, bound by Gson; if
 * the key is absent the field stays null.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.UninstallSecretsActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class UninstallSecretsActionResponse {

	@SerializedName("response")
	private UninstallSecretsActionResponseObject response;

	public UninstallSecretsActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(UninstallSecretsActionResponseObject response) {
		this.response = response;
	}
	
	
}
