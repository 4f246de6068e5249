/*
 * Holds the cancellation details of an order as Gson reads them from a JSON response, with one
 * public String field per JSON key and a plain getter and setter for each. Every value, quantities
 * and dates included, is kept as the raw text received, so any parsing or formatting is left to
 * the caller. Nothing is validated or derived here, and toString is the one method that reads more
 * than one field.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo;

import com.google.gson.annotations.SerializedName;

public class OrderDetailsAwaitingCancellation {
    @SerializedName("cancelledQuantity")
    public String cancelledQuantity;
    @SerializedName("cancelledQuantityCurrency")
    public String cancelledQuantityCurrency;
    @SerializedName("cancellationRecordDate")
    public String cancellationRecordDate;
    @SerializedName("cancellationReference")
    public String cancellationReference;
    @SerializedName("cancellationStatus")
    public String cancellationStatus;
    @SerializedName("validityHour")
    public String validityHour;
    @SerializedName("market")
    public String market;
    @SerializedName("orderValidity")
    public String orderValidity;

    public String getCancelledQuantity() {
        return cancelledQuantity;
    }

    public String getCancelledQuantityCurrency() {
        return cancelledQuantityCurrency;
    }

    public String getCancellationRecordDate() {
        return cancellationRecordDate;
    }

    public String getCancellationReference() {
        return cancellationReference;
    }

    public String getCancellationStatus() {
        return cancellationStatus;
    }

    public String getValidityHour() {
        return validityHour;
    }

    public String getMarket() {
        return market;
    }

    public String getOrderValidity() {
        return orderValidity;
    }

    public void setCancelledQuantity(String cancelledQuantity) {
        this.cancelledQuantity = cancelledQuantity;
    }

    public void setCancelledQuantityCurrency(String cancelledQuantityCurrency) {
        this.cancelledQuantityCurrency = cancelledQuantityCurrency;
    }

    public void setCancellationRecordDate(String cancellationRecordDate) {
        this.cancellationRecordDate = cancellationRecordDate;
    }

    public void setCancellationReference(String cancellationReference) {
        this.cancellationReference = cancellationReference;
    }

    public void setCancellationStatus(String cancellationStatus) {
        this.cancellationStatus = cancellationStatus;
    }

    public void setValidityHour(String validityHour) {
        this.validityHour = validityHour;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setOrderValidity(String orderValidity) {
        this.orderValidity = orderValidity;
    }

    @Override
    public String toString() {
        // Lists all eight fields in declaration order as name='value', so a null field shows as
        // 'null' inside the quotes, e.g. a cancelledQuantity of 5 prints as cancelledQuantity='5'.
        return "OrderDetailsAwaitingCancellation{" +
                "cancelledQuantity='" + cancelledQuantity + '\'' +
                ", cancelledQuantityCurrency='" + cancelledQuantityCurrency + '\'' +
                ", cancellationRecordDate='" + cancellationRecordDate + '\'' +
                ", cancellationReference='" + cancellationReference + '\'' +
                ", cancellationStatus='" + cancellationStatus + '\'' +
                ", validityHour='" + validityHour + '\'' +
                ", market='" + market + '\'' +
                ", orderValidity='" + orderValidity + '\'' +
                '}';
    }
}
