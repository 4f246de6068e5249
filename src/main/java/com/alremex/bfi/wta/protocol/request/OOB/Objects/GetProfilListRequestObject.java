/*
 * Gson-mapped request holding one seaId, a list of seaIds and the terminal information; the single
 * id and the list travel side by side and are never checked against each other.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetProfilListRequestObject {
	@SerializedName("seaId")
	private String seaId;

	/**
	 * The list is stored and returned by reference, so changes a caller makes after setting it
	 * show up when the object is serialized.
	 */
	@SerializedName("seaIdList")
	private List<String> seaIdList;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	public String getSeaId() {
		return seaId;
	}

	public List<String> getSeaIdList() {
		return seaIdList;
	}

	public SEATerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}

	public void setSeaId(String seaId) {
		this.seaId = seaId;
	}

	public void setSeaIdList(List<String> seaIdList) {
		this.seaIdList = seaIdList;
	}

	public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
		this.seaTerminalInformation = seaTerminalInformation;
	}

}
