/*
 * Gson-mapped request carrying terminal information, a session key as a SEATrustedData object and
 * a list of SEATrustedDataDetail entries. Unlike most requests in this package it has no seaId
 * field, so no seaId key is ever written from it.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.protocol.common.SEATrustedDataDetail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitEnrollmentActionRequestObject {

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	@SerializedName("seaTrustedSessionKey")
	private SEATrustedData seaTrustedSessionKey;

	/**
	 * Each element is serialized as a JSON object through its own class; the list itself is kept
	 * by reference, not copied.
	 */
	@SerializedName("seaTrustedUserDataList")
	private List<SEATrustedDataDetail> seaTrustedUserDataList;


	/**
	 * Plural accessor name; the JSON key is still "seaTerminalInformation" because Gson reads the
	 * field, not the getter.
	 */
	public SEATerminalInformation getSeaTerminalInformations() {
		return seaTerminalInformation;
	}

	public SEATrustedData getSeaTrustedSessionKey() {
		return seaTrustedSessionKey;
	}

	public List<SEATrustedDataDetail> getSeaTrustedUserDataList() {
		return seaTrustedUserDataList;
	}

	public void setSeaTerminalInformations(SEATerminalInformation seaTerminalInformation) {
		this.seaTerminalInformation = seaTerminalInformation;
	}

	public void setSeaTrustedSessionKey(SEATrustedData seaTrustedSessionKey) {
		this.seaTrustedSessionKey = seaTrustedSessionKey;
	}

	public void setSeaTrustedUserDataList(List<SEATrustedDataDetail> seaTrustedUserDataList) {
		this.seaTrustedUserDataList = seaTrustedUserDataList;
	}

}
