/*
 * Generic Gson-mapped request pairing an action type string and terminal information with a
 * parameters object of any type T.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

public class SendDataActionRequestObject<T> {

	@SerializedName("actionType")
	private String actionType;

	/**
	 * When reading JSON, Gson needs the full parameterized type, for example one built with a
	 * TypeToken, to rebuild T; without it, JSON objects come back as maps.
	 */
	@SerializedName("parameters")
	private T parameters;

	@SerializedName("seaTerminalInformation")
	private SEATerminalInformation seaTerminalInformation;

	public String getActionType() {
		return actionType;
	}

	public T getParameters() {
		return parameters;
	}

	public SEATerminalInformation getSeaTerminalInformation() {
		return seaTerminalInformation;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setParameters(T parameters) {
		this.parameters = parameters;
	}

	public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
		this.seaTerminalInformation = seaTerminalInformation;
	}
}
