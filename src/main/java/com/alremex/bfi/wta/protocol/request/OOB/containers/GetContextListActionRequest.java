package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetContextListActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper
 * Used to ask for a List of Context<br/>
 * must be constructed as :<br/>
 * {"getContextListAction":{}}
 */
public class GetContextListActionRequest {
	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public GetContextListActionRequest(){}

	/**
	 * The field name begins with "get", which gives the getter the name getGetContextListAction.
	 */
	@SerializedName("getContextListAction")
	private GetContextListActionRequestObject getContextListAction;

	/**
	 * 
	 * @return the Context List Action
	 */
	public GetContextListActionRequestObject getGetContextListAction() {
		return getContextListAction;
	}

	/**
	 * 
	 * @param getContextListAction Context List Action
	 */
	public void setGetContextListAction(GetContextListActionRequestObject getContextListAction) {
		this.getContextListAction = getContextListAction;
	}
}
