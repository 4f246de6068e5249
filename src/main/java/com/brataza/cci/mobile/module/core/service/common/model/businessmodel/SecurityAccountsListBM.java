/*
 * Holds the same three security account fields as the service model, for use on the business side,
 * with no annotations and no constructor. Every field starts null and is filled through the public
 * fields or the setters. toString lists all three.
 */
package com.brataza.cci.mobile.module.core.service.common.model.businessmodel;

import java.io.Serializable;

/**
 * BusinessModel holds the securityaccount value fields
 */
public class SecurityAccountsListBM implements Serializable {
	/**
	 * Public and also reachable through getters, so writes may come from either path.
	 */
	public String securityAccountName;
	public String securityAccountNumber;
	public String securityAccountOwnerName;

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
		return "SecurityAccountsListBM{"
				+ "securityAccountName='" + securityAccountName + '\''
				+ ", securityAccountNumber='" + securityAccountNumber + '\''
				+ ", securityAccountOwnerName='" + securityAccountOwnerName + '\''
				+ '}';
	}

}
