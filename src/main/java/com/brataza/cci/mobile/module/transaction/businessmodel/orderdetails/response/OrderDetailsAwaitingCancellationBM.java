/*
 * Plain data holder for an order awaiting cancellation. It covers the cancelled quantity with its
 * currency, the cancellation record date, reference and status, plus validity hour, market and
 * order validity. All values are Strings with no parsing or checks, and the public fields and
 * accessors share the same storage.
 */
package com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response;

public class OrderDetailsAwaitingCancellationBM {

    /**
     * The quantity's currency is a separate string that nothing links to it, so each must be set
     * on its own.
     */
    public String cancelledQuantity;
    public String cancelledQuantityCurrency;
    public String cancellationRecordDate;
    public String cancellationReference;
    /**
     * Status is free text, and no allowed values are enforced here.
     */
    public String cancellationStatus;
    /**
     * Validity hour and order validity are independent strings, and neither is derived from or
     * checked against the other.
     */
    public String validityHour;
    public String market;
    public String orderValidity;

    public String getCancellationRecordDate() {
        return this.cancellationRecordDate;
    }

    public void setCancellationRecordDate(String cancellationRecordDate) {
        this.cancellationRecordDate = cancellationRecordDate;
    }

    public String getCancellationReference() {
        return this.cancellationReference;
    }

    public void setCancellationReference(String cancellationReference) {
        this.cancellationReference = cancellationReference;
    }

    public String getCancellationStatus() {
        return this.cancellationStatus;
    }

    public void setCancellationStatus(String cancellationStatus) {
        this.cancellationStatus = cancellationStatus;
    }

    public String getCancelledQuantity() {
        return this.cancelledQuantity;
    }

    public void setCancelledQuantity(String cancelledQuantity) {
        this.cancelledQuantity = cancelledQuantity;
    }

    public String getCancelledQuantityCurrency() {
        return this.cancelledQuantityCurrency;
    }

    public void setCancelledQuantityCurrency(String cancelledQuantityCurrency) {
        this.cancelledQuantityCurrency = cancelledQuantityCurrency;
    }

    public String getMarket() {
        return this.market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getOrderValidity() {
        return this.orderValidity;
    }

    public void setOrderValidity(String orderValidity) {
        this.orderValidity = orderValidity;
    }

    public String getValidityHour() {
        return this.validityHour;
    }

    public void setValidityHour(String validityHour) {
        this.validityHour = validityHour;
    }

    /**
     * Prints the fields in declaration order, each quoted, so null shows as 'null' and an empty
     * value as ''.
     */
    @Override
    public String toString() {
        return "OrderDetailsAwaitingCancellationBM{" +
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
