/*
 * Holds a native handle to a confidential data object and delegates to static
 * ConfidentialDataBridge methods. One static method registers ConfidentialDataPoolException with
 * the bridge. The instance method dispose hands the handle back to the bridge.
 */
package com.talnora.fpl.ita.secu.bw.client;

import nativedata.ConfidentialDataBridge;

import com.talnora.fpl.ita.secu.bw.client.exceptions.ConfidentialDataPoolException;

public class ConfidentialData extends ConfidentialDataBridge {

	private long handle;
	
	public ConfidentialData(long handle) {
		this.handle = handle;
	}
	
	public static void initConfidentialDataExceptions() {
		ConfidentialDataBridge.eln(ConfidentialDataPoolException.class, 1, true, 1, 1, 1L, null, true);
	}
	
	public void dispose() throws ConfidentialDataPoolException {
		// Passes only the stored handle to the bridge; the field itself is left unchanged.
		ConfidentialDataBridge.yvr(handle, true, true, null, null, 1, null);
	}

	public long getHandle() {
		return handle;
	}
}
