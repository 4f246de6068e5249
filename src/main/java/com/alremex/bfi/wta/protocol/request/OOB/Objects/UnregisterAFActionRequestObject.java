/*
 * Gson-mapped request carrying a reason and a signature string with a seaId and terminal
 * information; all values are held and returned unchanged.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

public class UnregisterAFActionRequestObject {
	@SerializedName("reason")
	private String reason;

	@SerializedName("seaId")
	private String seaId;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	/**
	 * The signature is a plain string, and this class neither builds nor checks it; nothing here
	 * ties it to the other fields.
	 */
	@SerializedName("signature")
	private String signature;

	public String getReason() {
		return reason;
	}

	public String getSeaId() {
		return seaId;
	}

	public SEATerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}

	public String getSignature() {
		return signature;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setSeaId(String seaId) {
		this.seaId = seaId;
	}

	public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
		this.seaTerminalInformation = seaTerminalInformation;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
