/*
 * Specialises SdkRequest so its carried value is a TAActivationCallback; both constructors only
 * delegate to the superclass.
 */
package com.alremex.bfi.wta.protocol.common;

import com.alremex.bfi.wta.high.client.TAActivationCallback;

public class SdkActivationCallbackRequest extends SdkRequest<TAActivationCallback> {


	public SdkActivationCallbackRequest() {
		super();
	}
	
	public SdkActivationCallbackRequest(String requestId, TAActivationCallback value) {
		super(requestId, value);
	}
	
	
}
