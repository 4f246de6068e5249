/*
 * Gson-mapped request pairing a seaId and terminal information with a session key held as a
 * SEATrustedData object. Its terminal-information accessors carry the plural names
 * getSeaTerminalInformations and setSeaTerminalInformations.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.google.gson.annotations.SerializedName;

public class InitChangePinActionRequestObject {
	@SerializedName("seaId")
	private String seaId;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	/**
	 * The key is fixed by the annotation, and the value is written as a nested object through its
	 * own class.
	 */
	@SerializedName("seaTrustedSessionKey")
	private SEATrustedData seaTrustedSessionKey;

	public String getSeaId() {
		return seaId;
	}

	/**
	 * The plural accessor name does not affect the JSON: Gson uses the field and its annotation,
	 * so the key stays "seaTerminalInformation".
	 */
	public SEATerminalInformation getSeaTerminalInformations() {
		return seaTerminalInformation;
	}

	public SEATrustedData getSeaTrustedSessionKey() {
		return seaTrustedSessionKey;
	}

	public void setSeaId(String seaId) {
		this.seaId = seaId;
	}

	public void setSeaTerminalInformations(SEATerminalInformation seaTerminalInformation) {
		this.seaTerminalInformation = seaTerminalInformation;
	}

	public void setSeaTrustedSessionKey(SEATrustedData seaTrustedSessionKey) {
		this.seaTrustedSessionKey = seaTrustedSessionKey;
	}

}
