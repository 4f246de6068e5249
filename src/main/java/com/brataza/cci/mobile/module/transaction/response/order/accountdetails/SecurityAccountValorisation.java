/*
 * Holds an exact BigDecimal amount and its currency string from the "amount" and "currency" keys;
 * same shape as CashAccountValorisation but a distinct type, so neither substitutes for the other.
 */
package com.brataza.cci.mobile.module.transaction.response.order.accountdetails;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class SecurityAccountValorisation {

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
        return "SecurityAccountValorisation{" +
                "amount=" + amount +
                ", currency='" + currency + '\'' +
                '}';
    }
}
