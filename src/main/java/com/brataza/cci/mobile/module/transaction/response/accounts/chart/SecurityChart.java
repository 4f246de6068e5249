/*
 * Holds one security line of a portfolio chart as bound by Gson from the JSON keys named in the
 * annotations, with amounts and quantities kept as BigDecimal so decimal digits and scale come
 * through unchanged. Nothing is derived here: valorization, quote, quantity and profit or loss are
 * each stored as sent, and no check ties them together.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.chart;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/*
 * Model class - Security chart
 */
public class SecurityChart {
    /**
     * Fields are public; the accessors below read and write them with no validation, and any key
     * absent from the JSON leaves its field null.
     */
    @SerializedName("securityName")
    public String securityName;
    @SerializedName("valorizationValue")
    public BigDecimal valorizationValue;
    @SerializedName("valorizationPercentage")
    public BigDecimal valorizationPercentage;
    /**
     * BigDecimal allows fractional quantities, so a payload value such as 12.5 is held exactly
     * rather than cut to a whole number.
     */
    @SerializedName("quantityOwned")
    public BigDecimal quantityOwned;
    @SerializedName("currentQuote")
    public BigDecimal currentQuote;
    @SerializedName("profitLossValorisation")
    public BigDecimal profitLossValorisation;
    @SerializedName("currency")
    public String currency;
    @SerializedName("code")
    public String code;

    public String getCode() {
        return code;
    }

    public String getCurrency() {
        return currency;
    }

    public BigDecimal getCurrentQuote() {
        return currentQuote;
    }

    public BigDecimal getProfitLossValorisation() {
        return profitLossValorisation;
    }

    public BigDecimal getQuantityOwned() {
        return quantityOwned;
    }

    public String getSecurityName() {
        return securityName;
    }

    public BigDecimal getValorizationPercentage() {
        return valorizationPercentage;
    }

    public BigDecimal getValorizationValue() {
        return valorizationValue;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Setters replace the stored reference as given, null included, so later getters return
     * whatever was last set or parsed.
     */
    public void setCurrentQuote(BigDecimal currentQuote) {
        this.currentQuote = currentQuote;
    }

    public void setProfitLossValorisation(BigDecimal profitLossValorisation) {
        this.profitLossValorisation = profitLossValorisation;
    }

    public void setQuantityOwned(BigDecimal quantityOwned) {
        this.quantityOwned = quantityOwned;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public void setValorizationPercentage(BigDecimal valorizationPercentage) {
        this.valorizationPercentage = valorizationPercentage;
    }

    public void setValorizationValue(BigDecimal valorizationValue) {
        this.valorizationValue = valorizationValue;
    }

    /**
     * Same layout as the CategoryChart text: quoted strings, unquoted numbers in their BigDecimal
     * form, and null for any unset field.
     */
    @Override
    public String toString() {
        return "SecurityChart{" +
                "securityName='" + securityName + '\'' +
                ", valorizationValue=" + valorizationValue +
                ", valorizationPercentage=" + valorizationPercentage +
                ", quantityOwned=" + quantityOwned +
                ", currentQuote=" + currentQuote +
                ", profitLossValorisation=" + profitLossValorisation +
                ", currency='" + currency + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
