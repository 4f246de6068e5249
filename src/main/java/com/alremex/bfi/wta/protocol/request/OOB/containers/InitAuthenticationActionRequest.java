/*
 * Wraps an InitAuthenticationActionRequestObject as the value of the JSON key
 * "initAuthenticationAction", so the serialized form is one object holding that single key.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.InitAuthenticationActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * must be constructed as :<br/>
 * {"initAuthenticationAction":{}}
 */
public class InitAuthenticationActionRequest {

	public InitAuthenticationActionRequest(){}
	
	/**
	 * With Gson's default settings a null field is left out, which gives "{}" instead of the
	 * {"initAuthenticationAction":{}} shape. Set an object, even an empty one, to get that key.
	 */
	@SerializedName("initAuthenticationAction")
	private InitAuthenticationActionRequestObject initAuthenticationAction;

	/**
	 * 
	 * @return the InitAuthenticationAction
	 */
	public InitAuthenticationActionRequestObject getInitAuthenticationAction() {
		return initAuthenticationAction;
	}

	/**
	 * 
	 * @param initAuthenticationAction set the InitAuthenticationAction
	 */
	public void setInitAuthenticationAction(InitAuthenticationActionRequestObject initAuthenticationAction) {
		this.initAuthenticationAction = initAuthenticationAction;
	}
}
