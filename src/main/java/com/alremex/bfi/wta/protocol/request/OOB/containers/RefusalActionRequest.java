package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.RefusalActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * must be constructed as :<br/>
 * {"refusalAction":{}}
 */
public class RefusalActionRequest {
	
	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public RefusalActionRequest(){}
	
	/**
	 * Serialized under "refusalAction"; a null value gives an empty outer object.
	 */
	@SerializedName("refusalAction")
	private RefusalActionRequestObject refusalAction;

	/**
	 * 
	 * @return the RefusalAction
	 */
	public RefusalActionRequestObject getRefusalAction() {
		return refusalAction;
	}

	/**
	 * 
	 * @param refusalAction the definition for a RefusalAction
	 */
	public void setRefusalAction(RefusalActionRequestObject refusalAction) {
		this.refusalAction = refusalAction;
	}
}
