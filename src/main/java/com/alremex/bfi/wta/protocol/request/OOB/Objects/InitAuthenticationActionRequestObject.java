/*
 * Gson-mapped request that adds a list of SEAClearData entries and a type string to a seaId and
 * terminal information. The list is kept by reference, with no copy and no checks.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitAuthenticationActionRequestObject {
	/**
	 * An empty list and a null list differ on the wire: with Gson's default settings the first is
	 * written as [] and the second is left out.
	 */
	@SerializedName("seaClearDataList")
	private List<SEAClearData> seaClearDataList;

	@SerializedName("seaId")
	private String seaId;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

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
