/*
 * Specialises SdkRequest to carry an Integer value through the superclass constructors.
 */
package com.alremex.bfi.wta.protocol.common;

public class SdkIntegerRequest extends SdkRequest<Integer>{

	public SdkIntegerRequest(){
		super();
	}
	
	public SdkIntegerRequest(String requestId, Integer value) {
		super(requestId, value);
	}
}
