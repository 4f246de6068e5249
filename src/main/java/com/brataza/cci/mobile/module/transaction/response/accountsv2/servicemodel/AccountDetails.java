/*
 * Gson-mapped record of one account's details: security-account number, label, owner name and
 * amounts, cash-account number and amounts, a position date kept as text, two nested Valorisation
 * objects and several flags. Each @SerializedName names the JSON key Gson reads into or writes
 * from that field, so renaming a Java field leaves the JSON format unchanged, while changing the
 * annotation string changes it. All fields are public and have getters only, so values come from
 * Gson or from direct field writes.
 */
package com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class AccountDetails {

    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;

    @SerializedName("securityAccountLabel")
    public String securityAccountLabel;

    /**
     * BigDecimal keeps the decimal digits of the JSON number as written, so an amount like 1234.10
     * is held exactly with scale 2 rather than as a binary double. A missing key leaves the field
     * null.
     */
    @SerializedName("securityAccountValuation")
    public BigDecimal securityAccountValuation;

    @SerializedName("securityAccountValuationPercent")
    public BigDecimal securityAccountValuationPercent;

    @SerializedName("securityAccountOwnerName")
    public String securityAccountOwnerName;

    @SerializedName("securityAccountPerformance")
    public BigDecimal securityAccountPerformance;

    @SerializedName("cashAccountNumber")
    public String cashAccountNumber;

    @SerializedName("accountBalance")
    public BigDecimal accountBalance;

    /**
     * Unlike the BigDecimal amounts, this is a primitive float. A missing key leaves 0.0, and a
     * value such as 12.3456789 is held to about seven significant digits.
     */
    @SerializedName("accountBalancePercent")
    public float accountBalancePercent;

    @SerializedName("globalValorisation")
    public BigDecimal globalValorisation;

    /**
     * Kept as the raw JSON string; no date parsing or format check happens here.
     */
    @SerializedName("positionDate")
    public String positionDate;

    @SerializedName("pendingOperations")
    public BigDecimal pendingOperations;

    /**
     * Primitive boolean: Gson leaves it false when the key is absent, so an absent key and a false
     * value cannot be told apart.
     */
    @SerializedName("accountManagement")
    public boolean accountManagement;

    @SerializedName("cashAccountValorisationPercent")
    public BigDecimal cashAccountValorisationPercent;

    /**
     * Held as a BigDecimal, so any leading zeros in the incoming value are not kept and toString
     * prints the number in BigDecimal form.
     */
    @SerializedName("cashAccountCodeNumber")
    public BigDecimal cashAccountCodeNumber;

    @SerializedName("cashAccountValorisation")
    public Valorisation cashAccountValorisation;

    @SerializedName("securityAccountValorisation")
    public Valorisation securityAccountValorisation;

    @SerializedName("managementTypeBPF")
    public String managementTypeBPF;

    @SerializedName("investmentProfileBPF")
    public String investmentProfileBPF;

    /**
     * The JSON key is all lower case, peaaccount, while the field is peaAccount. Gson matches keys
     * exactly, so without this annotation it would look for peaAccount and leave the field false.
     */
    @SerializedName("peaaccount")
    public boolean peaAccount;

    /**
     * Explicit no-argument constructor that sets nothing, so every field starts at its Java
     * default. Gson can call it to create an instance before filling fields from JSON.
     */
    public AccountDetails() {
    }

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public String getSecurityAccountLabel() {
        return securityAccountLabel;
    }

    public BigDecimal getSecurityAccountValuation() {
        return securityAccountValuation;
    }

    public BigDecimal getSecurityAccountValuationPercent() {
        return securityAccountValuationPercent;
    }

    public String getSecurityAccountOwnerName() {
        return securityAccountOwnerName;
    }

    public BigDecimal getSecurityAccountPerformance() {
        return securityAccountPerformance;
    }

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public float getAccountBalancePercent() {
        return accountBalancePercent;
    }

    public BigDecimal getGlobalValorisation() {
        return globalValorisation;
    }

    public String getPositionDate() {
        return positionDate;
    }

    public BigDecimal getPendingOperations() {
        return pendingOperations;
    }

    public boolean isAccountManagement() {
        return accountManagement;
    }

    public BigDecimal getCashAccountValorisationPercent() {
        return cashAccountValorisationPercent;
    }

    public BigDecimal getCashAccountCodeNumber() {
        return cashAccountCodeNumber;
    }
    public String getCashAccountNumber() {
        return cashAccountNumber;
    }


    public Valorisation getCashAccountValorisation() {
        return cashAccountValorisation;
    }

    public String getManagementTypeBPF() {
        return managementTypeBPF;
    }

    public String getInvestmentProfileBPF() {
        return investmentProfileBPF;
    }

    public Valorisation getSecurityAccountValorisation() {
        return securityAccountValorisation;
    }

    public boolean isPeaAccount() {
        return peaAccount;
    }

    /**
     * Prints all twenty fields in declaration order, including the owner name and the account
     * numbers, with String fields in single quotes. The nested Valorisation objects appear through
     * their own toString.
     */
    @Override
    public String toString() {
        return "AccountDetails{" +
                "securityAccountNumber='" + securityAccountNumber + '\'' +
                ", securityAccountLabel='" + securityAccountLabel + '\'' +
                ", securityAccountValuation=" + securityAccountValuation +
                ", securityAccountValuationPercent=" + securityAccountValuationPercent +
                ", securityAccountOwnerName='" + securityAccountOwnerName + '\'' +
                ", securityAccountPerformance=" + securityAccountPerformance +
                ", cashAccountNumber='" + cashAccountNumber + '\'' +
                ", accountBalance=" + accountBalance +
                ", accountBalancePercent=" + accountBalancePercent +
                ", globalValorisation=" + globalValorisation +
                ", positionDate='" + positionDate + '\'' +
                ", pendingOperations=" + pendingOperations +
                ", accountManagement=" + accountManagement +
                ", cashAccountValorisationPercent=" + cashAccountValorisationPercent +
                ", cashAccountCodeNumber=" + cashAccountCodeNumber +
                ", cashAccountValorisation=" + cashAccountValorisation +
                ", securityAccountValorisation=" + securityAccountValorisation +
                ", managementTypeBPF='" + managementTypeBPF + '\'' +
                ", investmentProfileBPF='" + investmentProfileBPF + '\'' +
                ", peaAccount=" + peaAccount +
                '}';
    }
}
