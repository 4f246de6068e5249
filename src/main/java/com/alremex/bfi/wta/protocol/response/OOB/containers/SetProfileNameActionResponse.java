/*
 * Binds the JSON "response" key to a SetProfileNameActionResponseObject; accessors pass the same
 * reference through, and it is null until set.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.SetProfileNameActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class SetProfileNameActionResponse {
	@SerializedName("response")
	private SetProfileNameActionResponseObject response;

	public SetProfileNameActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(SetProfileNameActionResponseObject response) {
		this.response = response;
	}
}
