/*
 * Describes one cash account as Gson reads it: identity (number, name, currency), then balance
 * figures held as BigDecimal, and a flag marking the default account. The only currency field is
 * cashAccountCurrency; the amounts carry none of their own. The getters and toString only read the
 * fields, and toString prints all ten.
 */
package com.brataza.cci.mobile.module.transaction.response.order.cashaccount;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class CashAccountDetail {

    @SerializedName("cashAccountNumber")
    public String cashAccountNumber;

    @SerializedName("cashAccountName")
    public String cashAccountName;

    @SerializedName("cashAccountCurrency")
    public String cashAccountCurrency;

    /**
     * Each BigDecimal keeps the exact decimal text of the JSON and stays null when its key is
     * missing, so arithmetic on these figures needs a null check first.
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
     * Primitive boolean, so an account whose JSON omits the key reads as not default; if several
     * entries set it true, nothing here picks one.
     */
    @SerializedName("defaultCashAccount")
    public boolean defaultCashAccount;

    public String getCashAccountNumber() {
        return cashAccountNumber;
    }

    public String getCashAccountName() {
        return cashAccountName;
    }

    public String getCashAccountCurrency() {
        return cashAccountCurrency;
    }

    public BigDecimal getCashAmountAvailable() {
        return cashAmountAvailable;
    }

    public BigDecimal getCashMovements() {
        return cashMovements;
    }

    public boolean isDefaultCashAccount() {
        return defaultCashAccount;
    }

    public BigDecimal getAccountAuthorization() {
        return accountAuthorization;
    }

    public BigDecimal getPendingBalance() {
        return pendingBalance;
    }

    public BigDecimal getBuyingPower() {
        return buyingPower;
    }

    public BigDecimal getOpenOrders() {
        return openOrders;
    }

    @Override
    public String toString() {
        return "CashAccountDetail{" +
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
