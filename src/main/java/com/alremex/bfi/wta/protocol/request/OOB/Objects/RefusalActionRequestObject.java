/*
 * Gson-mapped request carrying a context id with a seaId and terminal information, the same fields
 * as the dynamic-keyboard request minus the transaction id.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

public class RefusalActionRequestObject {
	/**
	 * The context id is passed through untouched; this class does not check that it is set or
	 * non-empty.
	 */
	@SerializedName("contextId")
	private String contextId;

	@SerializedName("seaId")
	private String seaId;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	public String getContextId() {
		return contextId;
	}

	public String getSeaId() {
		return seaId;
	}

	public SEATerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

	public void setSeaId(String seaId) {
		this.seaId = seaId;
	}

	public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
		this.seaTerminalInformation = seaTerminalInformation;
	}

}
