/*
 * Key/value entry that Gson maps to "key" and "value"; TaCalls.userData builds one from each data
 * name and value the server returns.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * A key/value entry of a response.
 */
public class SdkDataResponse {

	@SerializedName(value = "key")
	private String key;
	@SerializedName(value = "value")
	private String value;

	public SdkDataResponse() {
	}

	public SdkDataResponse(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
