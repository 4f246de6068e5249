/*
 * Describes one cash account that belongs to a security account: number, name and currency as
 * strings, several money amounts as BigDecimal, and a flag marking the default. Gson fills one
 * from each element of the siiCashAccounts array inside SiiSecurityAccounts. No code here computes
 * or checks the amounts, so any relation between the available amount, buying power and open
 * orders comes only from the JSON.
 */
package com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class SiiCashAccounts {

    @SerializedName("cashAccountNumber")
    public String cashAccountNumber;

    @SerializedName("cashAccountName")
    public String cashAccountName;

    @SerializedName("cashAccountCurrency")
    public String cashAccountCurrency;

    /**
     * The amounts are BigDecimal, so JSON decimals keep their exact digits: 1250.10 stays 1250.10
     * rather than becoming a binary double approximation. Each amount is null when its key is
     * missing.
     */
    @SerializedName("cashAmountAvailable")
    public BigDecimal cashAmountAvailable;

    @SerializedName("cashMovements")
    public BigDecimal cashMovements;

    @SerializedName("accountAuthorization")
    public BigDecimal accountAuthorization;

    @SerializedName("pendingBalance")
    public BigDecimal pendingBalance;

    @SerializedName("buyingPower")
    public BigDecimal buyingPower;

    @SerializedName("openOrders")
    public BigDecimal openOrders;

    /**
     * A primitive boolean, so an element without this key counts as not the default; nothing stops
     * several elements of one list from all being true.
     */
    @SerializedName("defaultCashAccount")
    public boolean defaultCashAccount;

    public BigDecimal getAccountAuthorization() {
        return accountAuthorization;
    }

    public BigDecimal getBuyingPower() {
        return buyingPower;
    }

    public String getCashAccountCurrency() {
        return cashAccountCurrency;
    }

    public String getCashAccountName() {
        return cashAccountName;
    }

    public String getCashAccountNumber() {
        return cashAccountNumber;
    }

    public BigDecimal getCashAmountAvailable() {
        return cashAmountAvailable;
    }

    public BigDecimal getCashMovements() {
        return cashMovements;
    }

    public BigDecimal getOpenOrders() {
        return openOrders;
    }

    public BigDecimal getPendingBalance() {
        return pendingBalance;
    }

    public boolean isDefaultCashAccount() {
        return defaultCashAccount;
    }

    @Override
    public String toString() {
        return "SiiCashAccounts{" +
                "cashAccountNumber='" + cashAccountNumber + '\'' +
                ", cashAccountName='" + cashAccountName + '\'' +
                ", cashAccountCurrency='" + cashAccountCurrency + '\'' +
                ", cashAmountAvailable=" + cashAmountAvailable +
                ", cashMovements=" + cashMovements +
                ", accountAuthorization=" + accountAuthorization +
                ", pendingBalance=" + pendingBalance +
                ", buyingPower=" + buyingPower +
                ", openOrders=" + openOrders +
                ", defaultCashAccount=" + defaultCashAccount +
                '}';
    }

}
