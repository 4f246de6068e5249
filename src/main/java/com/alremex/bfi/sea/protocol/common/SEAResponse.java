/*
 * Carries a service reply that Gson fills from the JSON keys named in @SerializedName: a return
 * code and label, one trusted data object and a list of trusted data details. The fields sit below
 * the accessors, which changes nothing for Gson or Java.
 */
package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SEAResponse {
	
	public String getReturnCode() {
		return returnCode;
	}

	public String getReturnLabel() {
		return returnLabel;
	}
	
	public SEAClearData getSeaClearData(){
		throw new UnsupportedOperationException();
	}

	public List<SEATrustedDataDetail> getSeaTrustedDataDetailList() {
		return seaTrustedDataDetailList;
	}

	public SEATrustedData getSeatrustedData() {
		return seatrustedData;
	}

	public void setReturnCode(String p_returnCode) {
		this.returnCode = p_returnCode;
	}

	public void setReturnLabel(String p_returnLabel) {
		this.returnLabel = p_returnLabel;
	}

	/**
	 * The list is stored by reference, not copied, so edits the caller makes afterwards show
	 * through getSeaTrustedDataDetailList.
	 */
	public void setSeaTrustedDataDetailList(
			List<SEATrustedDataDetail> p_seaTrustedDataDetailList) {
		this.seaTrustedDataDetailList = p_seaTrustedDataDetailList;
	}

	public void setSeatrustedData(SEATrustedData p_seatrustedData) {
		this.seatrustedData = p_seatrustedData;
	}
	
	@SerializedName("returnCode")
	private String returnCode;
	
	@SerializedName("returnLabel")
	private String returnLabel;
	
	@SerializedName("seaTrustedDataDetailList")
	private List<SEATrustedDataDetail> seaTrustedDataDetailList;
	
	@SerializedName("seatrustedData")
	private SEATrustedData seatrustedData;
	
}
