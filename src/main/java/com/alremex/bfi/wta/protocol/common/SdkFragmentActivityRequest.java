/*
 * Specialises SdkRequest to carry an androidx FragmentActivity; both constructors only delegate to
 * the superclass.
 */
package com.alremex.bfi.wta.protocol.common;

import androidx.fragment.app.FragmentActivity;

public class SdkFragmentActivityRequest extends SdkRequest<FragmentActivity>{

	public SdkFragmentActivityRequest(){
		super();
	}
	
	public SdkFragmentActivityRequest(String requestId, FragmentActivity value) {
		super(requestId, value);
	}
}
