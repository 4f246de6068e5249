/*
 * Serializable holder for one account's name, balance, description and holder name, plus a
 * selection flag. The constructor fills the four text fields through their setters, and isSelected
 * starts false until setSelected changes it. Fields are public, so callers can also read and write
 * them without the accessors.
 */
package com.brataza.cci.mobile.module.accounts.data.model;

import java.io.Serializable;

public class OverViewAccounts implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable as the class changes; altering it makes
	 * earlier serialized data fail to deserialize.
	 */
	public static final long	serialVersionUID	= -997952938763028346L;
	public String				accountName;
	public String				accountBal;
	public String				description;
	public String				accountHolder;
	public boolean				isSelected			= false;



	public OverViewAccounts(String accountName, String accountBal, String description, String accountHolder) {

		setAccountName(accountName);
		setAccountBal(accountBal);
		setDescription(description);
		setAccountHolder(accountHolder);
	}



	public String getAccountBal() {
		return accountBal;
	}



	public String getAccountHolder() {
		return accountHolder;
	}



	public String getAccountName() {
		return accountName;
	}



	public String getDescription() {
		return description;
	}



	public boolean isSelected() {
		return isSelected;
	}



	public void setAccountBal(String accountBal) {
		this.accountBal = accountBal;
	}



	public void setAccountHolder(String accountHolder) {
		this.accountHolder = accountHolder;
	}



	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}



	public void setDescription(String description) {
		this.description = description;
	}



	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}



	@Override
	public String toString() {
		// accountHolder is left out of this text.
		return "OverViewAccounts [accountName=" + accountName + ", accountBal=" + accountBal + ", description=" + description + ", isSelected=" + isSelected
				+ "]";
	}
}
