/*
 * Plain data holder that Gson maps to and from JSON, pairing a context id and a transaction id
 * with a seaId and terminal information. Nothing is validated: each setter stores whatever it
 * gets, including null, and each getter returns the stored reference.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

public class GetDynamicKeyboardActionRequestObject {
	/**
	 * Gson takes the JSON key from this annotation, so renaming the field leaves the wire format
	 * unchanged.
	 */
	@SerializedName("contextId")
	private String contextId;

	@SerializedName("seaId")
	private String seaId;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	@SerializedName("transactionId")
	private String transactionId;

	public String getContextId() {
		return contextId;
	}

	public String getSeaId() {
		return seaId;
	}

	public SEATerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}

	public String getTransactionId() {
		return transactionId;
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

	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
}
