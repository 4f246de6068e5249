/*
 * Represents one security account in the siiSecurityAccounts list of
 * SecurityAccountDetailResponse, with its number, name, type, a default flag and two child lists.
 * Each cash account in siiCashAccounts and each exchange in siiStockexchanges belongs to this
 * account, so a caller picks an account first and then reads its cash accounts and exchanges from
 * it.
 */
package com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SiiSecurityAccounts {

    @SerializedName("securityAccountNumber")
    public String securityAccountNumber;

    @SerializedName("securityAccountName")
    public String securityAccountName;

    @SerializedName("securityAccountType")
    public String securityAccountType;

    @SerializedName("siiCashAccounts")
    public List<SiiCashAccounts> siiCashAccounts;

    @SerializedName("defaultSecurityAccount")
    public boolean defaultSecurityAccount;

    /**
     * The field and its key keep a lowercase e in siiStockexchanges, unlike the type name
     * SiiStockExchanges, and the JSON key must match this spelling.
     */
    @SerializedName("siiStockexchanges")
    public List<SiiStockExchanges> siiStockexchanges;

    public String getSecurityAccountName() {
        return securityAccountName;
    }

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public String getSecurityAccountType() {
        return securityAccountType;
    }

    public List<SiiCashAccounts> getSiiCashAccounts() {
        return siiCashAccounts;
    }

    public List<SiiStockExchanges> getSiiStockexchanges() {
        return siiStockexchanges;
    }

    public boolean isDefaultSecurityAccount() {
        return defaultSecurityAccount;
    }

    @Override
    public String toString() {
        // Prints the stock exchanges before the cash accounts, the reverse of the field order.
        return "SiiSecurityAccounts{" +
                "securityAccountNumber='" + securityAccountNumber + '\'' +
                ", securityAccountName='" + securityAccountName + '\'' +
                ", securityAccountType='" + securityAccountType + '\'' +
                ", defaultSecurityAccount=" + defaultSecurityAccount +
                ", siiStockexchanges=" + siiStockexchanges +
                ", siiCashAccounts=" + siiCashAccounts +
                '}';
    }

}
