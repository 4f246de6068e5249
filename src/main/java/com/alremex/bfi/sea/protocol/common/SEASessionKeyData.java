package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

public class SEASessionKeyData implements PlainData {
	@SerializedName("paramInb64")
	private String paramInB64;
	
	@SerializedName("skeyInb64")
	private String skeyInB64;
	
	/**
	 * Getter of inline attribute paramInB64
	 * @return The parameters of the sessionKey in base 64
	 */
	public String getParamInB64() {
		return paramInB64;
	}

	/**
	 * Getter of inline attribute skeyInB64
	 * @return The session key in base 64
	 */
	public String getSkeyInB64() {
		return skeyInB64;
	}

	/**
	 * Setter of inline attribute paramInB64
	 * @param p_paramInB64 The parameters of the sessionKey in base 64
	 */
	public void setParamInB64(String p_paramInB64) {
		this.paramInB64 = p_paramInB64;
	}

	/**
	 * Setter of inline attribute skeyInB64
	 * @param p_skeyInB64 The session key in base 64
	 */
	public void setSkeyInB64(String p_skeyInB64) {
		this.skeyInB64 = p_skeyInB64;
	}
	
}
