package com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel;

import java.math.BigDecimal;

/**
 * Business model of an amount and its currency, mapped from the service model Valorisation.
 */
public class ValorisationBM {

    public String currency;

    public BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
