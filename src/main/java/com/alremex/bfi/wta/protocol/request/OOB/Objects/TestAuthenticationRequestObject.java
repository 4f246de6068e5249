/*
 * Gson-mapped request pairing a seaId and terminal information with authentication data held as a
 * SEATrustedData object, all set and read by reference.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.google.gson.annotations.SerializedName;

public class TestAuthenticationRequestObject {
	@SerializedName("seaId")
	private String seaId;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	/**
	 * The value is written as a nested object through its own class, and a null value is left out
	 * under Gson's default settings.
	 */
	@SerializedName("seaTrustedAuthData")
	private SEATrustedData seaTrustedAuthData;

	public String getSeaId() {
		return seaId;
	}

	public SEATerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}

	public SEATrustedData getSeaTrustedAuthData() {
		return seaTrustedAuthData;
	}

	public void setSeaId(String seaId) {
		this.seaId = seaId;
	}

	public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
		this.seaTerminalInformation = seaTerminalInformation;
	}

	public void setSeaTrustedAuthData(SEATrustedData seaTrustedAuthData) {
		this.seaTrustedAuthData = seaTrustedAuthData;
	}

}
