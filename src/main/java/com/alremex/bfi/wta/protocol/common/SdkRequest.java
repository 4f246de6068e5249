package com.alremex.bfi.wta.protocol.common;

/**
 * A parameter handed to an SDK call: a key (the request id) and the value it carries.
 */
public class SdkRequest<T> {

	private String key;

	private T value;

	public SdkRequest() {
	}

	public SdkRequest(String requestId, T value) {
		this.key = requestId;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public T getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
