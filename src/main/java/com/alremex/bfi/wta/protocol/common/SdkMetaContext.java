/*
 * Key/value meta entry mapped by Gson to "key" and "value"; TaCalls.metaContexts copies one from
 * each SEAMetaContext.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * A key/value meta entry of a context.
 */
public class SdkMetaContext {

	@SerializedName(value = "key")
	private String key;
	@SerializedName(value = "value")
	private String value;

	public SdkMetaContext() {
	}

	public SdkMetaContext(String key, String value) {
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
