/*
 * Wraps a CheckVersionRequestObject under the single JSON key "checkVersionAction", so Gson reads
 * and writes the request body one level down inside that key.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.CheckVersionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for CheckVersionAction<br/>
 * must be constructed as :<br/>
 * {"checkVersionAction":{}}
 */
public class CheckVersionAction {
	
	public CheckVersionAction() {}

	/**
	 * Gson takes the key from this annotation, not from the field name, so renaming the field
	 * leaves the JSON unchanged.
	 */
	@SerializedName("checkVersionAction")
	private CheckVersionRequestObject checkVersionAction;

	public CheckVersionRequestObject getCheckVersionAction() {
		return checkVersionAction;
	}

	public void setCheckVersionAction(CheckVersionRequestObject checkVersionAction) {
		this.checkVersionAction = checkVersionAction;
	}
}
