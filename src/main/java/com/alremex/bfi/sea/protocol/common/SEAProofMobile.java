package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The proof the server gives of an accepted or refused operation, with its meta entries.
 */
public class SEAProofMobile {

	@SerializedName("proof")
	private String proof;

	@SerializedName("seaMetaContextProofList")
	private List<SEAMetaContext> seaMetaContextProofList;

	public String getProof() {
		return proof;
	}

	public List<SEAMetaContext> getSeaMetaContextProofList() {
		return seaMetaContextProofList;
	}

	public void setProof(String proof) {
		this.proof = proof;
	}

	public void setSeaMetaContextProofList(List<SEAMetaContext> seaMetaContextProofList) {
		this.seaMetaContextProofList = seaMetaContextProofList;
	}
}
