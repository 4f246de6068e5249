/*
 * Carries the part of an order still waiting for execution, deserialized by Gson from JSON into
 * six public String fields bound to their @SerializedName keys, each with a plain getter and
 * setter. Dates, quantity and currency arrive and stay as text, and no conversion, check or
 * default is applied, so a key absent from the response leaves its field null.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo;

import com.google.gson.annotations.SerializedName;

public class OrderDetailsAwaitingForExecution {
    @SerializedName("ipoEndSubscriptionDate")
    public String ipoEndSubscriptionDate;
    @SerializedName("notExecutedCurrency")
    public String notExecutedCurrency;
    /**
     * Holds the quantity as text, so a caller that does arithmetic on it must parse it and handle
     * null when the key is missing.
     */
    @SerializedName("notExecutedQuantity")
    public String notExecutedQuantity;
    @SerializedName("notExecutedType")
    public String notExecutedType;
    @SerializedName("expirationDate")
    public String expirationDate;
    @SerializedName("validityHour")
    public String validityHour;

    public String getIpoEndSubscriptionDate() {
        return ipoEndSubscriptionDate;
    }

    public String getNotExecutedCurrency() {
        return notExecutedCurrency;
    }

    public String getNotExecutedQuantity() {
        return notExecutedQuantity;
    }

    public String getNotExecutedType() {
        return notExecutedType;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getValidityHour() {
        return validityHour;
    }

    public void setIpoEndSubscriptionDate(String ipoEndSubscriptionDate) {
        this.ipoEndSubscriptionDate = ipoEndSubscriptionDate;
    }

    public void setNotExecutedCurrency(String notExecutedCurrency) {
        this.notExecutedCurrency = notExecutedCurrency;
    }

    public void setNotExecutedQuantity(String notExecutedQuantity) {
        this.notExecutedQuantity = notExecutedQuantity;
    }

    public void setNotExecutedType(String notExecutedType) {
        this.notExecutedType = notExecutedType;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setValidityHour(String validityHour) {
        this.validityHour = validityHour;
    }

    @Override
    public String toString() {
        // Concatenates fields as name='value' pairs for logging; a null value prints as the text
        // null inside the quotes.
        return "OrderDetailsAwaitingForExecution{" +
                "ipoEndSubscriptionDate='" + ipoEndSubscriptionDate + '\'' +
                "notExecutedCurrency='" + notExecutedCurrency + '\'' +
                "notExecutedQuantity='" + notExecutedQuantity + '\'' +
                "notExecutedType='" + notExecutedType + '\'' +
                "validityHour='" + validityHour + '\'' +
                '}';
    }
}
