package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.InitRegisterAFActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * Class used to initiate the registration of an Authentication Factor <br/>
 * must be constructed as :<br/>
 * {"initRegisterAFAction":{}}
 */
public class InitRegisterAFActionRequest  {
	
	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public InitRegisterAFActionRequest(){}

	/**
	 * Serialized under "initRegisterAFAction", the key that pairs with the "registerAFAction" used
	 * by RegisterAFActionRequest.
	 */
	@SerializedName("initRegisterAFAction")
	private InitRegisterAFActionRequestObject initRegisterAFAction;

	public InitRegisterAFActionRequestObject getInitRegisterAFAction() {
		return initRegisterAFAction;
	}

	public void setInitRegisterAFAction(InitRegisterAFActionRequestObject initRegisterAFAction) {
		this.initRegisterAFAction = initRegisterAFAction;
	}


}
