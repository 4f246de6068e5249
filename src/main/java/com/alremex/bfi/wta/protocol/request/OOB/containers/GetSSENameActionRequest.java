/*
 * Envelope for a GetSSENameActionRequestObject under the single JSON key "getSSENameAction". Gson
 * reads and writes it through the annotated field.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetSSENameActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * must be constructed as :<br/>
 * {"getSSENameAction":{}}
 */
public class GetSSENameActionRequest  {

	public GetSSENameActionRequest() {}
	
	/**
	 * The annotation fixes the key as "getSSENameAction" with a capital SSE, while the accessors
	 * spell it SSe. Only the annotated key matters to Gson.
	 */
	@SerializedName("getSSENameAction")
	private GetSSENameActionRequestObject getSSENameAction;

	/**
	 * 
	 * @return the GetSSENameAction
	 */
	public GetSSENameActionRequestObject getGetSSeNameAction() {
		return getSSENameAction;
	}

	/**
	 * 
	 * @param getSSENameAction Set GetSSENameAction
	 */
	public void setGetSSeNameAction(GetSSENameActionRequestObject getSSENameAction) {
		this.getSSENameAction = getSSENameAction;
	}
	
}
