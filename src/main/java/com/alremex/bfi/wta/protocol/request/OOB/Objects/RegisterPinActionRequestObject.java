/*
 * Gson-mapped request pairing a seaId and terminal information with a PIN held as a SEATrustedData
 * object; the PIN is kept as an object reference and written as a nested JSON object.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.google.gson.annotations.SerializedName;

public class RegisterPinActionRequestObject {
	@SerializedName("seaId")
	private String seaId;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	/**
	 * The key "seaTrustedPin" is fixed by the annotation, so renaming the field does not change
	 * what is sent.
	 */
	@SerializedName("seaTrustedPin")
	private SEATrustedData seaTrustedPin;

	public String getSeaId() {
		return seaId;
	}

	public SEATerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}

	public SEATrustedData getSeaTrustedPin() {
		return seaTrustedPin;
	}

	public void setSeaId(String seaId) {
		this.seaId = seaId;
	}

	public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
		this.seaTerminalInformation = seaTerminalInformation;
	}

	public void setSeaTrustedPin(SEATrustedData seaTrustedPin) {
		this.seaTrustedPin = seaTrustedPin;
	}

}
