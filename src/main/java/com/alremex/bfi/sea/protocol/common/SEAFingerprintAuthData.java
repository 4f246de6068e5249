/*
 * Gson payload of a fingerprint authentication: the challenge, the SEAAuthContext being answered
 * and free contextual text. It uses the same authContext and contextualData JSON keys as
 * SEAAuthData, but carries a challenge where SEAAuthData carries a pin.
 */
package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * Fingerprint authentication data: the signed challenge and the context it answers.
 */
public class SEAFingerprintAuthData implements PlainData {

	@SerializedName("challenge")
	private String challenge;

	@SerializedName("authContext")
	private SEAAuthContext authContext;

	@SerializedName("contextualData")
	private String contextualData;

	public String getChallenge() {
		return challenge;
	}

	public SEAAuthContext getAuthContext() {
		return authContext;
	}

	public String getContextualData() {
		return contextualData;
	}

	public void setChallenge(String challenge) {
		this.challenge = challenge;
	}

	public void setAuthContext(SEAAuthContext authContext) {
		this.authContext = authContext;
	}

	public void setContextualData(String contextualData) {
		this.contextualData = contextualData;
	}
}
