/*
 * Receives the account-details reply: Gson fills each field from its JSON key, leaving null any
 * key the reply lacks, and the getters return the values unchanged. Error entries arrive in
 * errorMessage next to the data fields.
 */
package com.brataza.cci.mobile.module.transaction.response.order.accountdetails;

import com.brataza.cci.mobile.module.core.service.common.model.SecurityAccountsList;
import com.brataza.cci.mobile.module.transaction.response.common.servicemodel.ErrorMessage;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AccountDetailResponse {


    @SerializedName("errorMessage")
    public List<ErrorMessage> errorMessage;

    @SerializedName("userId")
    public String userId;

    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;

    /**
     * Holds account numbers as plain strings under "listSecurityAccounts", separate from
     * securityAccountsList further down, which maps a different key to full objects.
     */
    @SerializedName("listSecurityAccounts")
    public List<String> listSecurityAccounts;

    @SerializedName("accountDetails")
    public AccountDetails accountDetails;

    /**
     * Bound to the top-level key, independent of the field with the same key nested inside
     * AccountDetails; this class has no getter for it.
     */
    @SerializedName("securityAccountValorisation")
    public SecurityAccountValorisation securityAccountValorisation;

    public AccountDetails getAccountDetails() {
        return accountDetails;
    }

    public List<String> getListSecurityAccounts() {
        return listSecurityAccounts;
    }

    public List<ErrorMessage> getErrorMessage() {
        return errorMessage;
    }

    public String getUserId() {
        return userId;
    }

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public List<SecurityAccountsList> getSecurityAccountsList() {
        return securityAccountsList;
    }

    @SerializedName("securityAccountsList")
    public List<SecurityAccountsList> securityAccountsList;

    /**
     * Prints five fields; securityAccountValorisation and securityAccountsList are not included in
     * the output.
     */
    @Override
    public String toString() {
        return "AccountDetailResponse{" +
                "accountDetails=" + accountDetails +
                ", listSecurityAccounts=" + listSecurityAccounts +
                ", userId='" + userId + '\'' +
                ", securityAccountNumber='" + securityAccountNumber + '\'' +
                ", errorMessage=" + errorMessage +
                '}';
    }
}
