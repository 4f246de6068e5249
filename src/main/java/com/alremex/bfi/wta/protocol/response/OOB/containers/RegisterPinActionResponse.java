/*
 * Holds the JSON "response" object for this reply.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.RegisterPinActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class RegisterPinActionResponse {
    
    /**
     * Public, so it is reachable without the accessors; it remains null until Gson or a caller
     * assigns it.
     */
    @SerializedName("response")
	public RegisterPinActionResponseObject response;

	public RegisterPinActionResponseObject getResponse() {
		return response;
	}

	public void setResponse(RegisterPinActionResponseObject response) {
		this.response = response;
	}
}
