/*
 * Gson fills each public field from the JSON key named in its @SerializedName annotation. The
 * getters only read the fields back, and nothing here sets or checks a value. Every field is an
 * object type, so a key missing from the JSON leaves its field null rather than zero or false.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.positionturnover;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Gson model for one row of the "contentList" of a position turnover history response.
 */
public class contentListTurnOvers {

    @SerializedName("turnoverReferenceId")
    public String turnoverReferenceId;
    @SerializedName("securityName")
    public String securityName;
    @SerializedName("securityCode")
    public String securityCode;
    @SerializedName("operationName")
    public String operationName;
    @SerializedName("movementStatusLabel")
    public String movementStatusLabel;
    /**
     * This is a boxed Long, so an absent date stays null instead of becoming 0.
     */
    @SerializedName("movementDate")
    public Long movementDate;
    /**
     * BigDecimal keeps the JSON number's decimal digits exactly, with none of the binary rounding
     * a double would bring.
     */
    @SerializedName("movementQuantity")
    public BigDecimal movementQuantity;
    @SerializedName("movementAmount")
    public BigDecimal movementAmount;
    @SerializedName("movementCurrency")
    public String movementCurrency;
    @SerializedName("currentQuote")
    public BigDecimal currentQuote;
    @SerializedName("event")
    public String event;
    @SerializedName("eventLabel")
    public String eventLabel;

    public String getTurnoverReferenceId() {
        return turnoverReferenceId;
    }

    public String getSecurityName() {
        return securityName;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getOperationName() {
        return operationName;
    }

    public String getMovementStatusLabel() {
        return movementStatusLabel;
    }

    /**
     * This may return null, and unboxing that into a long throws NullPointerException.
     */
    public Long getMovementDate() {
        return movementDate;
    }

    public BigDecimal getMovementQuantity() {
        return movementQuantity;
    }

    public BigDecimal getMovementAmount() {
        return movementAmount;
    }

    public String getMovementCurrency() {
        return movementCurrency;
    }

    public BigDecimal getCurrentQuote() {
        return currentQuote;
    }

    public String getEvent() {
        return event;
    }

    public String getEventLabel() {
        return eventLabel;
    }
}
