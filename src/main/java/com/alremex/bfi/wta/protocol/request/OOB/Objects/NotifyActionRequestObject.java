/*
 * Gson-mapped request that sends a type and a detail string together with a seaId and terminal
 * information; all four are plain references, set without checks.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

public class NotifyActionRequestObject {
	/**
	 * The detail is free text with no length or format limit in this class; Gson escapes it as a
	 * JSON string when writing.
	 */
	@SerializedName("detail")
	private String detail;

	@SerializedName("seaId")
	private String seaId;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	@SerializedName("type")
	private String type;

	public String getDetail() {
		return detail;
	}

	public String getSeaId() {
		return seaId;
	}

	public SEATerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}

	public String getType() {
		return type;
	}

	public void setDetail(String detail) {
		this.detail = detail;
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
