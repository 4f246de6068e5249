package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetAuthentKeyActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * Used to ask for the authentication key<br/>
 * must be constructed as :<br/>
 * {"getAuthentKeyAction":{}}
 */
public class GetAuthentKeyActionRequest {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public GetAuthentKeyActionRequest(){}
	
	/**
	 * The field name begins with "get", so its accessors read getGetAuthentKeyAction and
	 * setGetAuthentKeyAction.
	 */
	@SerializedName("getAuthentKeyAction")
	private GetAuthentKeyActionRequestObject getAuthentKeyAction;

	public GetAuthentKeyActionRequestObject getGetAuthentKeyAction() {
		return getAuthentKeyAction;
	}

	public void setGetAuthentKeyAction(GetAuthentKeyActionRequestObject getAuthentKeyAction) {
		this.getAuthentKeyAction = getAuthentKeyAction;
	}
}
