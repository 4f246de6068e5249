/*
 * Envelope for a GetDynamicKeyboardActionRequestObject under the single JSON key
 * "getDynamicKeyboardAction". The no-argument constructor lets Gson create it before filling the
 * field.
 */
package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetDynamicKeyboardActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper
 * Used to get the dynamic Keyboard<br/>
 * must be constructed as :<br/>
 * {"getDynamicKeyboardAction":{}}
 */
public class GetDynamicKeyboardActionRequest {
	public GetDynamicKeyboardActionRequest(){}
	
	/**
	 * Gson writes and expects the annotated key, not the field name, so change the annotation only
	 * when the JSON key itself must change.
	 */
	@SerializedName("getDynamicKeyboardAction")
	private GetDynamicKeyboardActionRequestObject  getDynamicKeyboardAction;

	public GetDynamicKeyboardActionRequestObject getGetDynamicKeyboardAction() {
		return getDynamicKeyboardAction;
	}

	public void setGetDynamicKeyboardAction(GetDynamicKeyboardActionRequestObject getDynamicKeyboardAction) {
		this.getDynamicKeyboardAction = getDynamicKeyboardAction;
	}
}
