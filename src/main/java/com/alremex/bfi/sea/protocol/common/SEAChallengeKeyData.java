/*
 * Gson payload of two strings, the challenge key and its parameters, under the keys
 * "challengeKeyInb64" and "paramInb64". The class neither encodes nor decodes the base 64 text it
 * holds.
 */
package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * A challenge key and its parameters, both in base 64.
 */
public class SEAChallengeKeyData implements PlainData {

	@SerializedName("challengeKeyInb64")
	private String challengeKeyInb64;

	@SerializedName("paramInb64")
	private String paramInb64;

	public String getChallengeKeyInb64() {
		return challengeKeyInb64;
	}

	public String getParamInb64() {
		return paramInb64;
	}

	public void setChallengeKeyInb64(String challengeKeyInb64) {
		this.challengeKeyInb64 = challengeKeyInb64;
	}

	public void setParamInb64(String paramInb64) {
		this.paramInb64 = paramInb64;
	}
}
