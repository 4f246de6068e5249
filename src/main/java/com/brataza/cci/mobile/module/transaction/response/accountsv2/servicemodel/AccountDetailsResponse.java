/*
 * Gson-mapped response that wraps one AccountDetails object with the user id and two forms of
 * security-account list, plain strings and SecurityAccountsList entries. It also holds a separate
 * security account number, a Valorisation and a list of ErrorMessage entries. Fields are public
 * with getters only, and every field is a reference type, so any key missing from the JSON leaves
 * its field null.
 */
package com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel;

import com.brataza.cci.mobile.module.core.service.common.model.SecurityAccountsList;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AccountDetailsResponse {

    @SerializedName("userId")
    public String userId;

    @SerializedName("listSecurityAccounts")
    public List<String> listSecurityAccounts;

    @SerializedName("securityAccountsList")
    public List<SecurityAccountsList> securityAccountsList;

    @SerializedName("accountDetails")
    public AccountDetails accountDetails;

    /**
     * These sit beside accountDetails, which has its own securityAccountNumber and
     * securityAccountValorisation; nothing here keeps the two copies equal.
     */
    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;

    @SerializedName("securityAccountValorisation")
    public Valorisation securityAccountValorisation;

    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;

    public String getUserId() {
         return userId;
    }

    public List<String> getListSecurityAccounts() {
        return listSecurityAccounts;
    }

    public List<SecurityAccountsList> getSecurityAccountsList() {
        return securityAccountsList;
    }

    public AccountDetails getAccountDetails() {
        return accountDetails;
    }

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public Valorisation getSecurityAccountValorisation() {
        return securityAccountValorisation;
    }

    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    /**
     * Lists accountDetails first rather than in field order, and prints the nested AccountDetails
     * in full through its own toString.
     */
    @Override
    public String toString() {
        return "AccountDetailsResponse{" +
                "accountDetails=" + accountDetails +
                ", listSecurityAccounts=" + listSecurityAccounts +
                ", securityAccountsList=" + securityAccountsList +
                ", userId='" + userId + '\'' +
                ", securityAccountNumber='" + securityAccountNumber + '\'' +
                ", securityAccountValorisation=" + securityAccountValorisation +
                ", errorMessage=" + errorMessage +
                '}';
    }
}
