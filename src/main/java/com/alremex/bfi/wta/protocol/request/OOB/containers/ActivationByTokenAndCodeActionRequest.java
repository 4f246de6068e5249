package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.ActivationByTokenAndCodeRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper
 * Class used to describe an Activation by Token and Code Request <br/>
 * must be constructed as :<br/>
 * {"activationByTokenAndCodeRequestObject":{}}
 */
public class ActivationByTokenAndCodeActionRequest  {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public ActivationByTokenAndCodeActionRequest() {}

	/**
	 * The JSON key is the full object name, not an "...Action" name like most wrappers, and the
	 * server expects exactly this key.
	 */
	@SerializedName("activationByTokenAndCodeRequestObject")
	private ActivationByTokenAndCodeRequestObject requestObject;

	/**
	 * Gets the request object
	 * @return the requestObject
	 */
	public ActivationByTokenAndCodeRequestObject getRequestObject() {
		return requestObject;
	}

	/**
	 * Sets the request object
	 * @param requestObject the requestObject to set
	 */
	public void setRequestObject(ActivationByTokenAndCodeRequestObject requestObject) {
		this.requestObject = requestObject;
	}
}
