/*
 * Gson payload pairing a value with its name under the keys "userData" and "userDataName". Unlike
 * SEAUserDataReturn, it implements PlainData.
 */
package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * A named piece of user data.
 */
public class SEAUserData implements PlainData {

	@SerializedName("userData")
	private String userData;

	@SerializedName("userDataName")
	private String userDataName;

	public String getUserData() {
		return userData;
	}

	public String getUserDataName() {
		return userDataName;
	}

	public void setUserData(String userData) {
		this.userData = userData;
	}

	public void setUserDataName(String userDataName) {
		this.userDataName = userDataName;
	}
}
