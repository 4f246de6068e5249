/*
 * Gson payload of a PIN authentication. The SerializedName values fix the JSON keys, so renaming a
 * Java field leaves the wire format unchanged, while editing an annotation changes it.
 */
package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * PIN authentication data, with the context it answers.
 */
public class SEAAuthData implements PlainData {

	@SerializedName("pin")
	private String pin;

	@SerializedName("authContext")
	private SEAAuthContext authContext;

	@SerializedName("contextualData")
	private String contextualData;

	public String getPin() {
		return pin;
	}

	public SEAAuthContext getAuthContext() {
		return authContext;
	}

	public String getContextualData() {
		return contextualData;
	}

	public void setPin(String pin) {
		this.pin = pin;
	}

	public void setAuthContext(SEAAuthContext authContext) {
		this.authContext = authContext;
	}

	public void setContextualData(String contextualData) {
		this.contextualData = contextualData;
	}
}
