package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.UnregisterAFActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * Class used to delete ONE Authentication Factor
 * must be constructed as :<br/>
 * {"authenticationFactorAction":{}}
 */
public class UnregisterAFActionRequest {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public UnregisterAFActionRequest(){}

	/**
	 * The key is "authenticationFactorAction", not "unregisterAFAction", so it does not follow the
	 * field name.
	 */
	@SerializedName("authenticationFactorAction")
	private UnregisterAFActionRequestObject unregisterAFAction; 

	/**
	 * 
	 * @return the UnregisterAF Action
	 */
	public UnregisterAFActionRequestObject getUnregisterAFAction() {
		return unregisterAFAction; 
	}

	/**
	 * 
	 * @param unregisterAFAction the UnregisterAFAction
	 */
	public void setUnregisterAFAction(UnregisterAFActionRequestObject unregisterAFAction) {
		this.unregisterAFAction = unregisterAFAction; 
	}
}
