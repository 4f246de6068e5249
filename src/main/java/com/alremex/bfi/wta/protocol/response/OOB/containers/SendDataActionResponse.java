/*
 * Wraps a generic SendDataActionResponseObject under the JSON "response" key. Because of erasure,
 * Gson needs the full parameterized type, for example via TypeToken, to rebuild T.
 */
package com.alremex.bfi.wta.protocol.response.OOB.containers;

import com.alremex.bfi.wta.protocol.response.OOB.Objects.SendDataActionResponseObject;
import com.google.gson.annotations.SerializedName;

public class SendDataActionResponse<T> {
	
	@SerializedName("response")
	private SendDataActionResponseObject<T> response;

	public SendDataActionResponseObject<T> getResponse() {
		return response;
	}

	public void setResponse(SendDataActionResponseObject<T> response) {
		this.response = response;
	}

}
