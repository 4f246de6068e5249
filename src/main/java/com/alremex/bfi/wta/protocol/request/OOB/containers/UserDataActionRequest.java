package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.UserDataActionRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * Class used to describe a User Data Request <br/>
 * must be constructed as :<br/>
 * {"userDataAction":{}}
 */
public class UserDataActionRequest {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public UserDataActionRequest() {}
	
	/**
	 * Uses the same "userDataAction" key as WTATokenRequestData, so the two classes give the same
	 * JSON.
	 */
	@SerializedName("userDataAction")
	private UserDataActionRequestObject userDataAction;

	/**
	 * 
	 * @return the user data sent from the application
	 */
	public UserDataActionRequestObject getUserDataAction() {
		return userDataAction;
	}

	/**
	 * 
	 * @param userDataAction the user's data to set
	 */
	public void setUserDataAction(UserDataActionRequestObject userDataAction) {
		this.userDataAction = userDataAction;
	}
}
