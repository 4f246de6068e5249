/*
 * Gson-mapped pair of an application name and its list of profile strings, under the JSON keys
 * name and profiles.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SdkAppName {
		
	@SerializedName(value = "profiles")
	private List<String> profiles;
	@SerializedName(value = "name")
	private String name;

	/**
	 * The list is stored by reference, not copied, so later changes to it show through
	 * getProfiles.
	 */
	public SdkAppName(List<String> profiles, String name) {
		this.profiles = profiles;
		this.name = name;
	}

	public SdkAppName() {
	}

	public String getName() {
		return name;
	}

	public List<String> getProfiles() {
		return profiles;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	public void setProfiles(List<String> profiles) {
		this.profiles = profiles;
	}
}
