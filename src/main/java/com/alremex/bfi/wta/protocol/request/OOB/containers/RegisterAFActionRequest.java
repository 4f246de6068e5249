package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.RegisterAFActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * Class used to describe the registration of an Authentication Factor <br/>
 * must be constructed as :<br/>
 * {"registerAFAction":{}}
 */
public class RegisterAFActionRequest {
	
	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public RegisterAFActionRequest(){} 

	/**
	 * Serialized under "registerAFAction"; a null value is left out by default Gson settings.
	 */
	@SerializedName("registerAFAction")
	private RegisterAFActionRequestObject registerAFAction; 

	public RegisterAFActionRequestObject getRegisterAFAction() {
		return registerAFAction;
	}

	public void setRegisterAFAction(RegisterAFActionRequestObject registerAFAction) {
		this.registerAFAction = registerAFAction;
	} 
}
