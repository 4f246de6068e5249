package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * Data protected by the crypto engine: the class name of the plain data and its protected form.
 */
public class SEATrustedData {

	@SerializedName("className")
	private String className;

	@SerializedName("data")
	private String data;

	public String getClassName() {
		return className;
	}

	public String getData() {
		return data;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setData(String data) {
		this.data = data;
	}
}
