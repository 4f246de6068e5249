package com.alremex.bfi.wta.protocol.request.OOB.containers;

import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetProfilListRequestObject;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper
 * Used to get a list of Profiles <br/>
 * must be constructed as :<br/>
 * {"getProfilListAction":{}}
 */
public class GetProfilListAction {

	/**
	 * No-argument constructor kept for Gson deserialization.
	 */
	public GetProfilListAction() {}
	
	/**
	 * The key is spelled "Profil" and must match the server exactly.
	 */
	@SerializedName("getProfilListAction")
	private GetProfilListRequestObject getProfilListAction;

	public GetProfilListRequestObject getGetProfilListAction() {
		return getProfilListAction;
	}

	public void setGetProfilListAction(GetProfilListRequestObject getProfilListAction) {
		this.getProfilListAction = getProfilListAction;
	}
}
