package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetTerminalNameActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * Used to ask for the terminal name<br/>
 * must be constructed as :<br/>
 * {"getTerminalNameAction":{}}
 */
public class GetTerminalNameActionRequest  {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public GetTerminalNameActionRequest(){}
	
	/**
	 * Serialized under "getTerminalNameAction"; the field name begins with "get", so the accessors
	 * carry a doubled prefix.
	 */
	@SerializedName("getTerminalNameAction")
	private GetTerminalNameActionRequestObject getTerminalNameAction;

	/**
	 * 
	 * @return the GetTerminalNameAction
	 */
	public GetTerminalNameActionRequestObject getGetTerminalNameAction() {
		return getTerminalNameAction;
	}

	/**
	 * 
	 * @param getTerminalNameAction Set GetTerminalNameAction
	 */
	public void setGetTerminalNameAction(GetTerminalNameActionRequestObject getTerminalNameAction) {
		this.getTerminalNameAction = getTerminalNameAction;
	}
	
}
