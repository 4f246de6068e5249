/*
 * Carries one group of order details as six unparsed string values, which callers read and write
 * through public fields or the matching getter and setter pairs. toString renders all six for
 * logging or debugging. No value is checked, converted or defaulted, so each field starts as null
 * and keeps whatever the last setter or direct field write stored.
 */
package com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response;

/**
 * Instances are the elements of the list that OrderDetailsBM holds in
 * orderDetailsAwaitingForExecution.
 */
public class OrderDetailsAwaitingForExecutionBM {
    public String ipoEndSubscriptionDate;
    public String notExecutedCurrency;
    public String notExecutedQuantity;
    public String notExecutedType;
    public String validityHour;
    public String expirationDate;

    public  String getExpirationDate() {
        return expirationDate;
    }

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

    public String getValidityHour() {
        return validityHour;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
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

    public void setValidityHour(String validityHour) {
        this.validityHour = validityHour;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside the quotes, so an unset value and a stored
        // "null" string look the same in this output.
        return "OrderDetailsAwaitingForExecutionBM{" +
                "ipoEndSubscriptionDate='" + ipoEndSubscriptionDate + '\'' +
                ", notExecutedCurrency='" + notExecutedCurrency + '\'' +
                ", notExecutedQuantity='" + notExecutedQuantity + '\'' +
                ", notExecutedType='" + notExecutedType + '\'' +
                ", validityHour='" + validityHour + '\'' +
                ", expirationDate='" + expirationDate + '\'' +
                '}';
    }
}
