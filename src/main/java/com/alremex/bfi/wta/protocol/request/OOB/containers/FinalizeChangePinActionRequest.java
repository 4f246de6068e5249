package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.FinalizeChangePinActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper
 * Class used to finalize the change of the PIN<br/>
 * must be constructed as :<br/>
 * {"finalizeChangePinAction":{}}
 */
public class FinalizeChangePinActionRequest {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public FinalizeChangePinActionRequest() {}
	
	/**
	 * Serialized under "finalizeChangePinAction"; a null value is left out by default Gson
	 * settings.
	 */
	@SerializedName("finalizeChangePinAction")
	private FinalizeChangePinActionRequestObject finalizeChangePinAction;

	/**
	 * 
	 * @return the FinalizeChangePinAction
	 */
	public FinalizeChangePinActionRequestObject getFinalizeChangePinAction() {
		return finalizeChangePinAction;
	}

	/**
	 * 
	 * @param finalizeChangePinAction set the FinalizeChangePinAction
	 */
	public void setFinalizeChangePinAction(FinalizeChangePinActionRequestObject finalizeChangePinAction) {
		this.finalizeChangePinAction = finalizeChangePinAction;
	}
}
