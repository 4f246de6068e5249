/*
 * Carries one account's details as Gson reads them from JSON: security-account figures, the linked
 * cash account and its balance, management settings, and two nested amount-plus-currency objects.
 * Amounts are BigDecimal so the decimal digits in the JSON are kept exactly, while the booleans
 * and the one float take Java defaults (false, 0.0) when their key is missing. Getters return the
 * stored references directly, so the nested objects and BigDecimals are shared with the caller.
 */
package com.brataza.cci.mobile.module.transaction.response.order.accountdetails;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class AccountDetails {

    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;

    @SerializedName("securityAccountLabel")
    public String securityAccountLabel;

    /**
     * BigDecimal keeps the scale written in the JSON, so 1.0 and 1.00 are not equal under equals;
     * compare amounts with compareTo, which returns 0 for that pair.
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
     * Unlike the other percentages this is a float, so a value such as 12.345678901 is rounded to
     * about seven significant digits, 12.345679, when parsed.
     */
    @SerializedName("accountBalancePercent")
    public float accountBalancePercent;

    @SerializedName("globalValorisation")
    public BigDecimal globalValorisation;

    /**
     * Kept as the raw JSON string; nothing here parses or checks its date format.
     */
    @SerializedName("positionDate")
    public String positionDate;

    @SerializedName("pendingOperations")
    public BigDecimal pendingOperations;

    /**
     * A missing key and an explicit false both read as false.
     */
    @SerializedName("accountManagement")
    public boolean accountManagement;

    @SerializedName("cashAccountCodeNumber")
    public BigDecimal cashAccountCodeNumber;

    @SerializedName("managementTypeBPF")
    public String managementTypeBPF;

    @SerializedName("investmentProfileBPF")
    public String investmentProfileBPF;

    /**
     * Read from inside the "accountDetails" object, not from the top-level key of the same name in
     * AccountDetailResponse; the two can hold different values.
     */
    @SerializedName("securityAccountValorisation")
    public SecurityAccountValorisation securityAccountValorisation;

    @SerializedName("cashAccountValorisation")
    public CashAccountValorisation cashAccountValorisation;

    @SerializedName("cashAccountValorisationPercent")
    public BigDecimal cashAccountValorisationPercent;

    /**
     * The JSON key is all lowercase while the field is camel case; only the annotation decides the
     * match, so the key text must stay as is even if the field is renamed. The blank line below
     * does not detach the annotation from the field.
     */
    @SerializedName("peaaccount")

    public boolean peaAccount;

    public String getInvestmentProfileBPF() {
        return investmentProfileBPF;
    }

    public SecurityAccountValorisation getSecurityAccountValorisation() {
        return securityAccountValorisation;
    }

    public String getManagementTypeBPF() {
        return managementTypeBPF;
    }

    public boolean getPeaAccount() {
        return peaAccount;
    }

    public String getSecurityAccountLabel() {
        return securityAccountLabel;
    }

    public BigDecimal getSecurityAccountValuation() {
        return securityAccountValuation;
    }

    public BigDecimal getCashAccountValorisationPercent() {
        return cashAccountValorisationPercent;
    }

    public CashAccountValorisation getCashAccountValorisation() {
        return cashAccountValorisation;
    }

    public BigDecimal getGlobalValorisation() {
        return globalValorisation;
    }

    public BigDecimal getSecurityAccountValuationPercent() {
        return securityAccountValuationPercent;
    }

    public BigDecimal getAccountBalance() {
        return accountBalance;
    }

    public float getAccountBalancePercent() {
        return accountBalancePercent;
    }

    public BigDecimal getSecurityAccountPerformance() {
        return securityAccountPerformance;
    }

    public BigDecimal getCashAccountCodeNumber() {
        return cashAccountCodeNumber;
    }

    public BigDecimal getPendingOperations() {
        return pendingOperations;
    }

    public String getCashAccountNumber() {
        return cashAccountNumber;
    }

    public String getSecurityAccountOwnerName() {
        return securityAccountOwnerName;
    }

    public boolean isAccountManagement() {
        return accountManagement;
    }

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public String getPositionDate() {
        return positionDate;
    }

    /**
     * Covers the scalar fields and securityAccountValorisation but not cashAccountValorisation or
     * cashAccountValorisationPercent; the two BPF strings are printed without the quotes the other
     * strings get.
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
                ", cashAccountCodeNumber=" + cashAccountCodeNumber +
                ", managementTypeBPF=" + managementTypeBPF +
                ", investmentProfileBPF=" + investmentProfileBPF +
                ", securityAccountValorisation=" + securityAccountValorisation +
                ", peaaccount=" + peaAccount +
                '}';
    }
}
