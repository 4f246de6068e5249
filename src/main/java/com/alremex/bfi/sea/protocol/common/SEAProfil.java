/*
 * Carries a profile record that Gson maps to and from JSON, with each field bound by
 * @SerializedName to a key spelled like the field. Every accessor reads or writes its field
 * directly with no checks, so a null or missing key leaves the field null.
 */
package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SEAProfil {
	@SerializedName("alias")
	private String alias;
	
	@SerializedName("deviceName")
	private String deviceName;
	
	/**
	 * The pending count is kept as a String, so no numeric form or range is enforced on it here.
	 */
	@SerializedName("nbPendingTrs")
	private String nbPendingTrs;
	
	@SerializedName("profilName")
	private String profilName;
	
	@SerializedName("seaId")
	private String seaId;
	
	@SerializedName("seaMetaContextList")
	private List<SEAMetaContext> seaMetaContextList;
	
	@SerializedName("status")
	private String status;

	public String getAlias() {
		return alias;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getNbPendingTrs() {
		return nbPendingTrs;
	}

	public String getProfilName() {
		return profilName;
	}

	public String getSeaId() {
		return seaId;
	}

	public List<SEAMetaContext> getSeaMetaContextList() {
		return seaMetaContextList;
	}

	public String getStatus() {
		return status;
	}

	public void setAlias(String p_alias) {
		this.alias = p_alias;
	}

	public void setDeviceName(String p_deviceName) {
		this.deviceName = p_deviceName;
	}

	public void setNbPendingTrs(String p_nbPendingTrs) {
		this.nbPendingTrs = p_nbPendingTrs;
	}

	public void setProfilName(String p_profilName) {
		this.profilName = p_profilName;
	}

	public void setSeaId(String p_seaId) {
		this.seaId = p_seaId;
	}

	/**
	 * Keeps the caller's list reference rather than a copy, so later changes to that list show
	 * through getSeaMetaContextList.
	 */
	public void setSeaMetaContextList(List<SEAMetaContext> p_seaMetaContextList) {
		this.seaMetaContextList =  p_seaMetaContextList;
	}

	public void setStatus(String p_status) {
		this.status = p_status;
	}
	
	

}
