/*
 * Carries one security account as read from the service, with JSON keys bound to fields through
 * Gson's SerializedName. The constructor fills only the name and number and leaves the owner name
 * null until setSecurityAccountOwnerName is called. toString prints all three fields for logging.
 */
package com.brataza.cci.mobile.module.core.service.common.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Service Model holds the value of security account fields
 */
public class SecurityAccountsList implements Serializable {

	/**
	 * The annotation keys match the field names, so renaming a field in Java keeps the JSON key
	 * unchanged.
	 */
	@SerializedName("securityAccountOwnerName")
	public String securityAccountOwnerName;

	@SerializedName("securityAccountName")
	public String securityAccountName;

	@SerializedName("securityAccountNumber")
	public String securityAccountNumber;

	/**
	 * Gson can still build instances from JSON even though no no-argument constructor is declared
	 * here.
	 */
	public SecurityAccountsList(String secAccName, String secAccNumber) {
		this.securityAccountName = secAccName;
		this.securityAccountNumber = secAccNumber;
	}

	public String getSecurityAccountName() {
		return securityAccountName;
	}

	public String getSecurityAccountNumber() {
		return securityAccountNumber;
	}

	public String getSecurityAccountOwnerName() {
		return securityAccountOwnerName;
	}

	public void setSecurityAccountName(String securityAccountName) {
		this.securityAccountName = securityAccountName;
	}

	public void setSecurityAccountNumber(String securityAccountNumber) {
		this.securityAccountNumber = securityAccountNumber;
	}

	public void setSecurityAccountOwnerName(String securityAccountOwnerName) {
		this.securityAccountOwnerName = securityAccountOwnerName;
	}

	@Override
	public String toString() {
		// Prints name, number and owner, in that order, so a null owner appears as the text null.
		return "SecurityAccountsList{"
				+ "securityAccountName='" + securityAccountName + '\''
				+ ", securityAccountNumber='" + securityAccountNumber + '\''
				+ ", securityAccountOwnerName='" + securityAccountOwnerName + '\''
				+ '}';
	}
}
