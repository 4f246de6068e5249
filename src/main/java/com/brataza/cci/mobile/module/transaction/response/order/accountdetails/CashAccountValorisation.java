/*
 * Pairs an amount with its currency code from two separate JSON keys; Gson leaves either null when
 * absent, and toString then prints "amount=null" or "currency='null'".
 */
package com.brataza.cci.mobile.module.transaction.response.order.accountdetails;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class CashAccountValorisation {

    @SerializedName("amount")
    public BigDecimal amount;


    @SerializedName("currency")
    public String currency;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return "CashAccountValorisation{" +
                "amount=" + amount +
                ", currency='" + currency + '\'' +
                '}';
    }
}
