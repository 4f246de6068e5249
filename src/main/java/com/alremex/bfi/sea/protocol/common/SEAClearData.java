package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * A named piece of data sent in clear beside the protected data.
 */
public class SEAClearData {

	@SerializedName("dataName")
	private String dataName;

	@SerializedName("data")
	private String data;

	public String getDataName() {
		return dataName;
	}

	public String getData() {
		return data;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	public void setData(String data) {
		this.data = data;
	}
}
