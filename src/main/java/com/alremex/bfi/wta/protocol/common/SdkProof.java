/*
 * Gson-mapped proof: a proof string plus a list of SdkMetaContext items, carried by
 * SdkCommonResponse as sdkProof.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SdkProof {

	@SerializedName(value = "proof")
	private String proof;
	/**
	 * Its JSON key is sdkMetaContextProofList, not the sdkMetaContextList used by the other
	 * records, so payloads must use this name.
	 */
	@SerializedName(value = "sdkMetaContextProofList")
	private ArrayList<SdkMetaContext> sdkMetaContextProofList;

	public String getProof() {
		return proof;
	}

	public ArrayList<SdkMetaContext> getSdkMetaContextProofList() {
		return sdkMetaContextProofList;
	}

	public void setProof(String proof) {
		this.proof = proof;
	}

	public void setSdkMetaContextProofList(ArrayList<SdkMetaContext> sdkMetaContextProofList) {
		this.sdkMetaContextProofList = sdkMetaContextProofList;
	}
}
