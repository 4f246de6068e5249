/*
 * Wraps a SetProfileNameActionRequestObject under the JSON key "setProfileNameAction", giving the
 * one-key envelope that the class comment shows.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.SetProfileNameActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * must be constructed as :<br/>
 * {"setProfileNameAction":{}}
 */
public class SetProfileNameActionRequest {

	public SetProfileNameActionRequest() {}

	/**
	 * Gson writes the annotated key, so the JSON stays "setProfileNameAction" even if the field is
	 * renamed. JSON read without that key leaves the field null.
	 */
	@SerializedName("setProfileNameAction")
	private SetProfileNameActionRequestObject setProfileNameAction;

	/**
	 * 
	 * @return the SetProfileNameAction
	 */
	public SetProfileNameActionRequestObject getSetProfileNameAction() {
		return setProfileNameAction;
	}

	/**
	 * 
	 * @param setProfileNameAction set the SetProfileNameAction
	 */
	public void setSetProfileNameAction(SetProfileNameActionRequestObject setProfileNameAction) {
		this.setProfileNameAction = setProfileNameAction;
	}
	
}
