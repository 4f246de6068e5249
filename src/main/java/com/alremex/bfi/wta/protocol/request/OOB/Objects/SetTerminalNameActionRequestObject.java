/*
 * Gson-mapped request carrying a terminal name with a seaId and terminal information; the setter
 * stores the name exactly as given.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

public class SetTerminalNameActionRequestObject {

	@SerializedName("seaId")
	private String seaId;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;
	/**
	 * The terminal name is separate from the nested terminal information object, and setting one
	 * does not change the other.
	 */
	@SerializedName("terminalName")
	private String terminalName;

	public String getSeaId() {
		return seaId;
	}

	public SEATerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}

	public String getTerminalName() {
		return terminalName;
	}

	public void setSeaId(String seaId) {
		this.seaId = seaId;
	}

	public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
		this.seaTerminalInformation = seaTerminalInformation;
	}

	public void setTerminalName(String terminalName) {
		this.terminalName = terminalName;
	}
}
