package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.TestAuthenticationRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper<br/>
 * initiate a test authentication<br/>
 * must be constructed as :<br/>
 * {"testAuthenticationAction":{}}
 */
public class TestAuthenticationRequest {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public TestAuthenticationRequest() {}
	
	/**
	 * The key includes "Action" although the class name does not.
	 */
	@SerializedName("testAuthenticationAction")
	private TestAuthenticationRequestObject testAuthenticationAction;

	/**
	 * 
	 * @return the TestAuthenticationAction
	 */
	public TestAuthenticationRequestObject getTestAuthenticationAction() {
		return testAuthenticationAction;
	}

	/**
	 * 
	 * @param testAuthenticationAction the TestAuthenticationAction
	 */
	public void setTestAuthenticationAction(TestAuthenticationRequestObject testAuthenticationAction) {
		this.testAuthenticationAction = testAuthenticationAction;
	}
}
