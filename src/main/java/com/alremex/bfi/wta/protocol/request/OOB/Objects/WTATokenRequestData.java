package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for User data<br/>
 * must be constructed as :<br/>
 * {"userDataAction":{}}
 */
public class WTATokenRequestData  {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public WTATokenRequestData(){}
	
	/**
	 * The JSON key "userDataAction" is the same key UserDataActionRequest uses, so both produce
	 * the same outer shape.
	 */
	@SerializedName("userDataAction")
	private UserDataActionRequestObject userData;
	
	/**
	 * Obtain the user Data
	 * @return the userData Data sent 
	 */
	public UserDataActionRequestObject getUserData() {
		return userData;
	}

	/**
	 * Store User Data
	 * @param userData the user Data to set
	 */
	public void setUserData(UserDataActionRequestObject userData) {
		this.userData = userData;
	}
}
