/*
 * Envelope for a GetProfileNameActionRequestObject under the JSON key "getProfileNameAction". Its
 * accessors are named getGetSSeNameAction and setGetSSeNameAction, the same names that
 * GetSSENameActionRequest uses, yet here they read and write the getProfileNameAction field.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetProfileNameActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * must be constructed as :<br/>
 * {"getProfileNameAction":{}}
 */
public class GetProfileNameActionRequest  {

	public GetProfileNameActionRequest() {}
	
	/**
	 * Gson binds the JSON key to this field directly, so the accessor names have no effect on
	 * serialization.
	 */
	@SerializedName("getProfileNameAction")
	private GetProfileNameActionRequestObject getProfileNameAction;

	/**
	 * 
	 * @return the GetProfileNameAction
	 */
	public GetProfileNameActionRequestObject getGetSSeNameAction() {
		return getProfileNameAction;
	}

	/**
	 * 
	 * @param getProfileNameAction Set GetProfileNameAction
	 */
	public void setGetSSeNameAction(GetProfileNameActionRequestObject getProfileNameAction) {
		this.getProfileNameAction = getProfileNameAction;
	}
	
}
