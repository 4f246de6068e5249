/*
 * Gson-mapped request that carries a new profile name along with a seaId and terminal information;
 * the name is stored exactly as given.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

public class SetProfileNameActionRequestObject {
	/**
	 * No trimming, length or empty check happens here, so an empty name is sent as an empty JSON
	 * string.
	 */
	@SerializedName("profileName")
	private String profileName;

	@SerializedName("seaId")
	private String seaId;
	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	public String getProfileName() {
		return profileName;
	}

	public String getSeaId() {
		return seaId;
	}

	public SEATerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public void setSeaId(String seaId) {
		this.seaId = seaId;
	}

	public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
		this.seaTerminalInformation = seaTerminalInformation;
	}

}
