/*
 * Holds the detail figures of one security account and its linked cash account as a mutable bean.
 * Balances, valuations, percentages and performance are BigDecimal; identifiers and labels are
 * String; there are two flags and two nested ValorisationBM objects. Every field is public and
 * also has a getter and setter that only read or assign it, so values can be filled either way and
 * no setter checks, converts or copies its argument. Nothing in the class derives one field from
 * another; each value is whatever the filler stored. toString renders all twenty fields on one
 * line.
 */
package com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel;

import java.math.BigDecimal;

/**
 * Does not override equals or hashCode, so two instances holding identical values are still
 * unequal and hash by identity.
 */
public class AccountDetailsBM {

	/**
	 * Kept as an unparsed String, so any date format is accepted as is, and nothing here compares
	 * or orders it.
	 */
	public String   positionDate;
	/**
	 * Numeric BigDecimal, unlike the String cashAccountNumber; if it is built from text such as
	 * 00123, the leading zeros are lost, because BigDecimal keeps only the numeric value and
	 * scale.
	 */
	public BigDecimal cashAccountCodeNumber;
	public String   cashAccountNumber;
	/**
	 * The only float among the amounts, so it is binary floating point and a value like 0.1f is
	 * stored approximately, while the other percentages are exact BigDecimal values; it reads 0.0
	 * when never set.
	 */
	public float    accountBalancePercent;
	public String   investmentProfileBPF;
	public String   managementTypeBPF;
	public String   securityAccountOwnerName;
	public BigDecimal    accountBalance;
	public String   securityAccountNumber;
	/**
	 * Primitive flags default to false, so an unset flag cannot be told apart from an explicit
	 * false; the same holds for accountManagement.
	 */
	public boolean  peaAccount;
	public BigDecimal    pendingOperations;
	public BigDecimal    globalValorisation;
	public BigDecimal    securityAccountValuationPercent;
	public BigDecimal cashAccountValorisationPercent;
	public BigDecimal    securityAccountPerformance;
	public BigDecimal    securityAccountValuation;
	public String   securityAccountLabel;
	public boolean  accountManagement;
	/**
	 * Nested objects are held by reference, and the getter returns that same instance, so changes
	 * made through it show up in this object.
	 */
	public ValorisationBM cashAccountValorisation;
	public ValorisationBM securityAccountValorisation;

	/**
	 * Leaves every reference field null, the float at 0.0 and both flags false; callers fill the
	 * rest through setters or direct field access.
	 */
	public AccountDetailsBM() {
	}

	public BigDecimal getAccountBalance() {
		return this.accountBalance;
	}

	public float getAccountBalancePercent() {
		return this.accountBalancePercent;
	}

	public BigDecimal getCashAccountCodeNumber() {
		return this.cashAccountCodeNumber;
	}

	public String getCashAccountNumber() {
		return this.cashAccountNumber;
	}

	public ValorisationBM getCashAccountValorisation() {
		return this.cashAccountValorisation;
	}

	public BigDecimal getCashAccountValorisationPercent() {
		return this.cashAccountValorisationPercent;
	}

	public BigDecimal getGlobalValorisation() {
		return this.globalValorisation;
	}

	public String getInvestmentProfileBPF() {
		return this.investmentProfileBPF;
	}

	public String getManagementTypeBPF() {
		return this.managementTypeBPF;
	}

	public BigDecimal getPendingOperations() {
		return this.pendingOperations;
	}

	public String getPositionDate() {
		return this.positionDate;
	}

	public String getSecurityAccountLabel() {
		return this.securityAccountLabel;
	}

	public String getSecurityAccountNumber() {
		return this.securityAccountNumber;
	}

	public String getSecurityAccountOwnerName() {
		return this.securityAccountOwnerName;
	}

	public BigDecimal getSecurityAccountPerformance() {
		return this.securityAccountPerformance;
	}

	public ValorisationBM getSecurityAccountValorisation() {
		return this.securityAccountValorisation;
	}

	public BigDecimal getSecurityAccountValuation() {
		return this.securityAccountValuation;
	}

	public BigDecimal getSecurityAccountValuationPercent() {
		return this.securityAccountValuationPercent;
	}

	public boolean isAccountManagement() {
		return this.accountManagement;
	}

	public boolean isPeaAccount() {
		return this.peaAccount;
	}

	public void setAccountBalance(BigDecimal accountBalance) {
		this.accountBalance = accountBalance;
	}

	public void setAccountBalancePercent(float accountBalancePercent) {
		this.accountBalancePercent = accountBalancePercent;
	}

	public void setAccountManagement(boolean accountManagement) {
		this.accountManagement = accountManagement;
	}

	public void setCashAccountCodeNumber(BigDecimal cashAccountCodeNumber) {
		this.cashAccountCodeNumber = cashAccountCodeNumber;
	}

	public void setCashAccountNumber(String cashAccountNumber) {
		this.cashAccountNumber = cashAccountNumber;
	}

	public void setCashAccountValorisation(ValorisationBM cashAccountValorisation) {
		this.cashAccountValorisation = cashAccountValorisation;
	}

	public void setCashAccountValorisationPercent(BigDecimal cashAccountValorisationPercent) {
		this.cashAccountValorisationPercent = cashAccountValorisationPercent;
	}

	public void setGlobalValorisation(BigDecimal globalValorisation) {
		this.globalValorisation = globalValorisation;
	}

	public void setInvestmentProfileBPF(String investmentProfileBPF) {
		this.investmentProfileBPF = investmentProfileBPF;
	}

	public void setManagementTypeBPF(String managementTypeBPF) {
		this.managementTypeBPF = managementTypeBPF;
	}

	public void setPeaAccount(boolean peaAccount) {
		this.peaAccount = peaAccount;
	}

	public void setPendingOperations(BigDecimal pendingOperations) {
		this.pendingOperations = pendingOperations;
	}

	public void setPositionDate(String positionDate) {
		this.positionDate = positionDate;
	}

	public void setSecurityAccountLabel(String securityAccountLabel) {
		this.securityAccountLabel = securityAccountLabel;
	}

	public void setSecurityAccountNumber(String securityAccountNumber) {
		this.securityAccountNumber = securityAccountNumber;
	}

	public void setSecurityAccountOwnerName(String securityAccountOwnerName) {
		this.securityAccountOwnerName = securityAccountOwnerName;
	}

	public void setSecurityAccountPerformance(BigDecimal securityAccountPerformance) {
		this.securityAccountPerformance = securityAccountPerformance;
	}

	public void setSecurityAccountValorisation(ValorisationBM securityAccountValorisation) {
		this.securityAccountValorisation = securityAccountValorisation;
	}

	public void setSecurityAccountValuation(BigDecimal securityAccountValuation) {
		this.securityAccountValuation = securityAccountValuation;
	}

	public void setSecurityAccountValuationPercent(BigDecimal securityAccountValuationPercent) {
		this.securityAccountValuationPercent = securityAccountValuationPercent;
	}

	/**
	 * Built by string concatenation, so null fields print as null. String fields are wrapped in
	 * single quotes, which makes a null and the text null look the same ('null'). BigDecimal
	 * values print via BigDecimal.toString, which keeps scale and may use exponent form: 1.50
	 * prints as 1.50, and new BigDecimal("1E+3") prints as 1E+3. The printed order differs from
	 * the declaration order.
	 */
	@Override
	public java.lang.String toString() {
		return "AccountDetailsBM{" +
				"securityAccountNumber='" + this.securityAccountNumber + '\'' +
				", securityAccountLabel='" + this.securityAccountLabel + '\'' +
				", securityAccountValuation=" + this.securityAccountValuation +
				", securityAccountValuationPercent=" + this.securityAccountValuationPercent +
				", securityAccountOwnerName='" + this.securityAccountOwnerName + '\'' +
				", securityAccountPerformance=" + this.securityAccountPerformance +
				", cashAccountNumber='" + this.cashAccountNumber + '\'' +
				", accountBalance=" + this.accountBalance +
				", accountBalancePercent=" + this.accountBalancePercent +
				", globalValorisation=" + this.globalValorisation +
				", positionDate='" + this.positionDate + '\'' +
				", pendingOperations=" + this.pendingOperations +
				", accountManagement=" + this.accountManagement +
				", cashAccountValorisationPercent=" + this.cashAccountValorisationPercent +
				", cashAccountCodeNumber=" + this.cashAccountCodeNumber +
				", cashAccountValorisation=" + this.cashAccountValorisation +
				", securityAccountValorisation=" + this.securityAccountValorisation +
				", managementTypeBPF='" + this.managementTypeBPF + '\'' +
				", investmentProfileBPF='" + this.investmentProfileBPF + '\'' +
				", peaAccount=" + this.peaAccount +
				'}';
	}

}
