/*
 * Gson-mapped request holding only a seaId and terminal information, with no other payload; the
 * setters accept null and do no checks.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

public class UninstallSecretsActionRequestObject {
	
	/**
	 * With both fields null and Gson's default settings, this object serializes to an empty JSON
	 * object.
	 */
	@SerializedName("seaId")
	private String seaId;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;
	
	public String getSeaId() {
		return seaId;
	}
	
	public SEATerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}
	
	public void setSeaId(String seaId) {
		this.seaId = seaId;
	}
	
	public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
		this.seaTerminalInformation = seaTerminalInformation;
	}
}
