/*
 * Gson payload carrying one challenge string under the JSON key "challenge".
 */
package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * A challenge sent by the server.
 */
public class SEAChallengeData implements PlainData {

	@SerializedName("challenge")
	private String challenge;

	public String getChallenge() {
		return challenge;
	}

	public void setChallenge(String challenge) {
		this.challenge = challenge;
	}
}
