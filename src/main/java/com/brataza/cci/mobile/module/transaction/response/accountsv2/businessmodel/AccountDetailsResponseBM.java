/*
 * Wraps the result of an account-details request. It carries error messages, two lists of security
 * accounts (one of SecurityAccountsListBM objects, one of plain strings), the user and account
 * identifiers, and one nested AccountDetailsBM. Fields are public, and the getters and setters
 * only read or assign them, with no validation or copying.
 */
package com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel;

import com.brataza.cci.mobile.module.core.service.common.model.businessmodel.SecurityAccountsListBM;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;

import java.util.List;

public class AccountDetailsResponseBM {

	/**
	 * Lists are stored by reference: the setter keeps the caller's list and the getter returns it,
	 * so adding to either side changes this response; a list that is never set stays null.
	 */
	public List<ErrorMessageBM> errorMessage;
	public List<SecurityAccountsListBM> securityAccountsList;
	public List<String> listSecurityAccounts;
	public String userId;
	public String securityAccountNumber;
	public AccountDetailsBM accountDetails;


	public AccountDetailsResponseBM() {
	}

	public AccountDetailsBM getAccountDetails() {
		return this.accountDetails;
	}

	public List<ErrorMessageBM> getErrorMessage() {
		return this.errorMessage;
	}

	public List<String> getListSecurityAccounts() {
		return this.listSecurityAccounts;
	}

	public String getSecurityAccountNumber() {
		return this.securityAccountNumber;
	}

	public List<SecurityAccountsListBM> getSecurityAccountsList() {
		return this.securityAccountsList;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setAccountDetails(AccountDetailsBM accountDetails) {
		this.accountDetails = accountDetails;
	}

	public void setErrorMessage(List<ErrorMessageBM> errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setListSecurityAccounts(List<String> listSecurityAccounts) {
		this.listSecurityAccounts = listSecurityAccounts;
	}

	public void setSecurityAccountNumber(String securityAccountNumber) {
		this.securityAccountNumber = securityAccountNumber;
	}

	public void setSecurityAccountsList(List<SecurityAccountsListBM> securityAccountsList) {
		this.securityAccountsList = securityAccountsList;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Nested values and lists print through their own toString, so the output embeds the full
	 * AccountDetailsBM text; a null list or null details print as null.
	 */
	@Override
	public String toString() {
		return "AccountDetailsResponseBM{" +
				"accountDetails=" + this.accountDetails +
				", listSecurityAccounts=" + this.listSecurityAccounts +
				", securityAccountsList=" + this.securityAccountsList +
				", userId='" + this.userId + '\'' +
				", securityAccountNumber='" + this.securityAccountNumber + '\'' +
				", errorMessage=" + this.errorMessage +
				'}';
	}
}
