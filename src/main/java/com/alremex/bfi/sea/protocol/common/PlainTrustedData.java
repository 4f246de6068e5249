/*
 * Holds a class name and a trusted-data string as a PlainData value, reachable both through public
 * fields and through getters and setters that add no checks.
 */
package com.alremex.bfi.sea.protocol.common;

public class PlainTrustedData implements PlainData {
	public String className;
	
	public String trustedData;

	public String getClassName() {
		return className;
	}

	public String getTrustedData() {
		return trustedData;
	}

	public void setClassName(String p_className) {
		this.className = p_className;
	}

	public void setTrustedData(String p_trustedData) {
		this.trustedData = p_trustedData;
	}
	
	
}
