package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.SetTerminalNameActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * must be constructed as :<br/>
 * {"setTerminalNameAction":{}}
 */
public class SetTerminalNameActionRequest {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public SetTerminalNameActionRequest() {}

	/**
	 * Serialized under "setTerminalNameAction"; the accessors carry a doubled "set" prefix.
	 */
	@SerializedName("setTerminalNameAction")
	private SetTerminalNameActionRequestObject setTerminalNameAction;

	/**
	 * 
	 * @return the SetTerminalNameAction
	 */
	public SetTerminalNameActionRequestObject getSetTerminalNameAction() {
		return setTerminalNameAction;
	}

	/**
	 * set a new Terminal name
	 * @param setTerminalNameAction set the SetTerminalNameAction
	 */
	public void setSetTerminalNameAction(SetTerminalNameActionRequestObject setTerminalNameAction) {
		this.setTerminalNameAction = setTerminalNameAction;
	}
	
}
