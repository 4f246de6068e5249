package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.ChangePinActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * Class used to change the PIN<br/>
 * must be constructed as :<br/>
 * {"changePinAction":{}}
 */
public class ChangePinActionRequest  {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public ChangePinActionRequest() {}
	
	/**
	 * Serialized under "changePinAction"; a null value is dropped from the output under default
	 * Gson settings.
	 */
	@SerializedName("changePinAction")
	private ChangePinActionRequestObject changePinAction;

	/**
	 * 
	 * @return the ChangePinAction
	 */
	public ChangePinActionRequestObject getChangePinAction() {
		return changePinAction;
	}

	/**
	 * 
	 * @param changePinAction the ChangePinAction to set
	 */
	public void setChangePinAction(ChangePinActionRequestObject changePinAction) {
		this.changePinAction = changePinAction;
	}
}
