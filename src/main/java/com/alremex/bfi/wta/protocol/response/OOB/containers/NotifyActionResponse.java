/*
 * Binds the JSON "response" key to a NotifyActionResponseObject through Gson; the field stays null
 * when that key is absent.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.NotifyActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class NotifyActionResponse {
	
	@SerializedName("response")
	private NotifyActionResponseObject response;


	public NotifyActionResponseObject getResponse() {
		return response;
	}


	public void setResponse(NotifyActionResponseObject response) {
		this.response = response;
	}
	
	

}
