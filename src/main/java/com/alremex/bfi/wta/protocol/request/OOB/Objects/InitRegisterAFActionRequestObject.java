/*
 * Gson-mapped request with a seaId, terminal information and a type string, the same three fields
 * as the transaction-list request; values are stored as given.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

public class InitRegisterAFActionRequestObject {
	@SerializedName("seaId")
	private String seaId;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	/**
	 * Any string is accepted here, including null, which Gson leaves out of the JSON under its
	 * default settings.
	 */
	@SerializedName("type")
	private String type;


	public String getSeaId() {
		return seaId;
	}

	public SEATerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}

	public String getType() {
		return type;
	}

	public void setSeaId(String seaId) {
		this.seaId = seaId;
	}

	public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
		this.seaTerminalInformation = seaTerminalInformation;
	}

	public void setType(String type) {
		this.type = type;
	}
}
