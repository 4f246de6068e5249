/*
 * Wraps an InitChangePinActionRequestObject under the JSON key "initChangePinAction". It is built
 * with the no-argument constructor and setInitChangePinAction, after which Gson can write it.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.InitChangePinActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * must be constructed as :<br/>
 * {"initChangePinAction":{}}
 */
public class InitChangePinActionRequest {

	public InitChangePinActionRequest() {}

	/**
	 * This annotation fixes the key, so incoming JSON that uses a different key leaves the field
	 * null instead of failing.
	 */
	@SerializedName("initChangePinAction")
	private InitChangePinActionRequestObject initChangePinAction;

	/**
	 * 
	 * @return the InitChangePinAction
	 */
	public InitChangePinActionRequestObject getInitChangePinAction() {
		return initChangePinAction;
	}

	/**
	 * 
	 * @param initChangePinAction set the InitChangePinAction
	 */
	public void setInitChangePinAction(InitChangePinActionRequestObject initChangePinAction) {
		this.initChangePinAction = initChangePinAction;
	}
}
