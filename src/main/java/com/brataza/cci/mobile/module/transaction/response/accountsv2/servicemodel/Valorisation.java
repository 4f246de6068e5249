/*
 * Holds a monetary amount with its currency code as Gson maps them from JSON, exposed through
 * plain getters.
 */
package com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class Valorisation {

    @SerializedName("currency")
    public String currency;

    /**
     * BigDecimal keeps the decimal digits as sent, avoiding binary floating-point rounding; the
     * field is null if the key is absent.
     */
    @SerializedName("amount")
    public BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return "Valorisation{" +
                "currency='" + currency + '\'' +
                ", amount=" + amount +
                '}';
    }
}
