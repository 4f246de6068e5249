/*
 * Holds one tranche record as five strings, with getter and setter pairs and a toString that lists
 * them. Nothing parses the dates, quantities or prices, so formatting and arithmetic are left to
 * whoever reads the values.
 */
package com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response;

/**
 * Fields are public, so callers may bypass the setters; both routes write the same storage and
 * neither validates.
 */
public class OrderExecutedTranchesBM {
    public String trancheDate;
    public String trancheId;
    public String trancheQuantity;
    public String trancheStockexchangeName;
    public String tranchePrice;

    public String getTrancheDate() {
        return trancheDate;
    }

    public String getTrancheId() {
        return trancheId;
    }

    public String getTranchePrice() {
        return tranchePrice;
    }

    public String getTrancheQuantity() {
        return trancheQuantity;
    }

    public String getTrancheStockexchangeName() {
        return trancheStockexchangeName;
    }

    public void setTrancheDate(String trancheDate) {
        this.trancheDate = trancheDate;
    }

    public void setTrancheId(String trancheId) {
        this.trancheId = trancheId;
    }

    public void setTranchePrice(String tranchePrice) {
        this.tranchePrice = tranchePrice;
    }

    public void setTrancheQuantity(String trancheQuantity) {
        this.trancheQuantity = trancheQuantity;
    }

    public void setTrancheStockexchangeName(String trancheStockexchangeName) {
        this.trancheStockexchangeName = trancheStockexchangeName;
    }

    @Override
    public String toString() {
        // Output follows the field declaration order, not the alphabetical order of the accessors,
        // and null fields print as null inside quotes.
        return "OrderExecutedTranchesBM{" +
                "trancheDate='" + trancheDate + '\'' +
                ", trancheId='" + trancheId + '\'' +
                ", trancheQuantity='" + trancheQuantity + '\'' +
                ", trancheStockexchangeName='" + trancheStockexchangeName + '\'' +
                ", tranchePrice='" + tranchePrice + '\'' +
                '}';
    }
}
