/*
 * Gson-mapped request combining a seaId and terminal information with a type string; the type is
 * stored as given, and nothing in this class limits its values.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

public class GetTransactionListActionRequestObject{
	@SerializedName("seaId")
	private String seaId;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	/**
	 * A plain String rather than an enum, so any text, including null or empty, is accepted and
	 * sent as is.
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
