/*
 * Wraps one user data request as a nested JSON object under the key "userDataAction", even though
 * the Java field is named userData.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.google.gson.annotations.SerializedName;

public class OTPRequestData {
	@SerializedName("userDataAction")
	private UserDataActionRequestObject userData;

	public UserDataActionRequestObject getUserData() {
		return userData;
	}

	public void setUserData(UserDataActionRequestObject userData) {
		this.userData = userData;
	}
}
