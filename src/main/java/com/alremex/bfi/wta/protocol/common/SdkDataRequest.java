package com.alremex.bfi.wta.protocol.common;

/**
 * Request carrying a String value, which may be null.
 */
public class SdkDataRequest extends SdkRequest<String> {

	public SdkDataRequest() {
		super();
	}

	public SdkDataRequest(String requestId, String value) {
		super(requestId, value);
	}
}
