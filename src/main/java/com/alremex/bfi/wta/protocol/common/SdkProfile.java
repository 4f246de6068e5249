/*
 * Gson-mapped profile record with alias, device name, profile name, seaId, status, nbPendingTrs
 * and a list of SdkMetaContext items. SdkCommonResponse lists these under sdkProfileList.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * No declared constructor, so all fields start null.
 */
public class SdkProfile {

	@SerializedName(value = "alias")
	private String alias;
	@SerializedName(value = "deviceName")
	private String deviceName;
	/**
	 * Typed String even where the JSON holds a number. Gson's String handling turns a JSON 3 into
	 * "3", so callers must parse it themselves.
	 */
	@SerializedName(value = "nbPendingTrs")
	private String nbPendingTrs;
	@SerializedName(value = "profileName")
	private String profileName;
	@SerializedName(value = "sdkMetaContextList")
	private ArrayList<SdkMetaContext> sdkMetaContextList;
	@SerializedName(value = "seaId")
	private String seaId;
	/**
	 * Status is free text; no set of allowed values is enforced here.
	 */
	@SerializedName(value = "status")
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

	public String getProfileName() {
		return profileName;
	}

	public ArrayList<SdkMetaContext> getSdkMetaContextList() {
		return sdkMetaContextList;
	}

	public String getSeaId() {
		return seaId;
	}

	public String getStatus() {
		return status;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setNbPendingTrs(String nbPendingTrs) {
		this.nbPendingTrs = nbPendingTrs;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public void setSdkMetaContextList(ArrayList<SdkMetaContext> sdkMetaContextList) {
		this.sdkMetaContextList = sdkMetaContextList;
	}

	public void setSeaId(String seaId) {
		this.seaId = seaId;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
