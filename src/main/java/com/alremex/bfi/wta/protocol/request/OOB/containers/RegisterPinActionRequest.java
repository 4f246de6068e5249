package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.RegisterPinActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * Class used to register a PIN <br/>
 * must be constructed as :<br/>
 * {"registerPinAction":{}}
 */
public class RegisterPinActionRequest {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public RegisterPinActionRequest(){}
	
	/**
	 * Serialized under "registerPinAction"; a null value is left out by default Gson settings.
	 */
	@SerializedName("registerPinAction")
	private RegisterPinActionRequestObject registerPinAction; 

	/**
	 * 
	 * @return the Wrapper for the registerPinAction
	 */
	public RegisterPinActionRequestObject getRegisterPinAction() {
		return registerPinAction;
	}

	/**
	 * 
	 * @param registerPinAction set the Wrapper for the registerPinAction
	 */
	public void setRegisterPinAction(RegisterPinActionRequestObject registerPinAction) {
		this.registerPinAction = registerPinAction;
	}
}
