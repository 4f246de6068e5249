/*
 * Gson-mapped request with a seaId, terminal information, a type string and a list of
 * SEATrustedDataDetail entries. OTPRequestData nests this object under the key "userDataAction".
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.alremex.bfi.sea.protocol.common.SEATrustedDataDetail;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDataActionRequestObject {
	@SerializedName("seaId")
	private String seaId;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	/**
	 * The list uses the same key and element type as the enrollment-init request, and it is stored
	 * by reference without copying.
	 */
	@SerializedName("seaTrustedUserDataList")
	private List<SEATrustedDataDetail> seaTrustedUserDataList;

	@SerializedName("type")
	private String type;

	public String getSeaId() {
		return seaId;
	}

	public SEATerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}

	public List<SEATrustedDataDetail> getSeaTrustedUserDataList() {
		return seaTrustedUserDataList;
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

	public void setSeaTrustedUserDataList(List<SEATrustedDataDetail> seaTrustedUserDataList) {
		this.seaTrustedUserDataList = seaTrustedUserDataList;
	}

	public void setType(String type) {
		this.type = type;
	}
}
