/*
 * Gson-mapped request with the same four fields and JSON keys as the authentication-init request:
 * a SEAClearData list, a seaId, terminal information and a type. The accessors only store and
 * return references.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterAFActionRequestObject {
	/**
	 * The list is neither copied nor checked, so null elements or an empty list go straight into
	 * the JSON.
	 */
	@SerializedName("seaClearDataList")
	private List<SEAClearData> seaClearDataList;

	@SerializedName("seaId")
	private String seaId;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	/**
	 * This class does not limit the type string to any set of values.
	 */
	@SerializedName("type")
	private String type;

	public List<SEAClearData> getSeaClearDataList() {
		return seaClearDataList;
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

	public void setSeaClearDataList(List<SEAClearData> seaClearDataList) {
		this.seaClearDataList = seaClearDataList;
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
