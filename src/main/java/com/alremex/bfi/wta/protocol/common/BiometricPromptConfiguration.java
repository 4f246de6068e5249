/*
 * Carries the four texts of a biometric prompt (title, subtitle, description and negative button)
 * as a Gson-mapped bean whose JSON keys match the field names.
 */
package com.alremex.bfi.wta.protocol.common;

import com.google.gson.annotations.SerializedName;

public class BiometricPromptConfiguration {

	@SerializedName(value = "description")
	private String description;
	@SerializedName(value = "negativeButton")
	private String negativeButton;
	@SerializedName(value = "subtitle")
	private String subtitle;
	@SerializedName(value = "title")
	private String title;
	
	/**
	 * No-argument constructor for Gson and other bean-style creation; all four fields stay null
	 * until set.
	 */
	public BiometricPromptConfiguration() {
		
	}

	/**
	 * Arguments come in title, subtitle, description, negativeButton order, which differs from the
	 * field declaration order, so mind positions when calling it.
	 */
	public BiometricPromptConfiguration(String title, String subtitle, String description, String negativeButton) {
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.negativeButton = negativeButton;
	}

	public String getDescription() {
		return description;
	}

	public String getNegativeButton() {
		return negativeButton;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public String getTitle() {
		return title;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setNegativeButton(String negativeButton) {
		this.negativeButton = negativeButton;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
