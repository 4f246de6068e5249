/*
 * Carries the execution details of one order read from JSON. Gson fills each public field from the
 * key in its @SerializedName, and each getter and setter reads or writes only that field. Every
 * amount, price, quantity and date is a String, so nothing is parsed here and callers must convert
 * before doing arithmetic. Most amounts have a sibling currency field, and odeExecutedTranches
 * holds a nested list of OrderExecutedTranches entries.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class OrderDetailExecuted {
    /**
     * This is a String, unlike the BigDecimal quantity in OrderDetail, so comparing the two needs
     * conversion. For example, "10.0" and "10" differ as strings. new
     * BigDecimal("10.0").compareTo(new BigDecimal("10")) returns 0, while equals returns false
     * because the scales differ.
     */
    @SerializedName("executedQuantity")
    public String executedQuantity;

    @SerializedName("executedCurrency")
    public String executedCurrency;

    /**
     * Read the price together with executionPriceCurrency, since the price text carries no
     * currency of its own.
     */
    @SerializedName("executionPrice")
    public String executionPrice;

    @SerializedName("executionPriceCurrency")
    public String executionPriceCurrency;

    @SerializedName("executedGrossAmount")
    public String executedGrossAmount;

    @SerializedName("executedGrossAmountCurrency")
    public String executedGrossAmountCurrency;

    /**
     * Unlike executedGrossAmount, this amount has no companion currency field.
     */
    @SerializedName("executedGrossAmountEur")
    public String executedGrossAmountEur;

    @SerializedName("executedFeesAmount")
    public String executedFeesAmount;

    @SerializedName("deliverySecuritiesDate")
    public String deliverySecuritiesDate;

    @SerializedName("executedFeesAmountCurrency")
    public String executedFeesAmountCurrency;

    @SerializedName("executedNetAmount")
    public String executedNetAmount;

    @SerializedName("executedNetAmountCurrency")
    public String executedNetAmountCurrency;

    @SerializedName("executionType")
    public String executionType;

    /**
     * executionDate, valueDate and deliverySecuritiesDate hold whatever text the JSON held.
     * Sorting them as text gives the date order only if that format puts the year first.
     */
    @SerializedName("executionDate")
    public String executionDate;

    @SerializedName("valueDate")
    public String valueDate;

    @SerializedName("cashAmount")
    public String cashAmount;

    @SerializedName("cashAmountCurrency")
    public String cashAmountCurrency;

    /**
     * This is null when the key is absent. It has a getter but no setter, so code that builds this
     * object by hand must assign the public field.
     */
    @SerializedName("odeExecutedTranches")
    public List<OrderExecutedTranches> odeExecutedTranches;

    /**
     * Each scalar field has a plain getter and setter pair. None of them trims, parses or
     * validates, so the JSON text passes through unchanged.
     */
    public String getExecutedQuantity() {
        return executedQuantity;
    }

    public void setExecutedQuantity(String executedQuantity) {
        this.executedQuantity = executedQuantity;
    }

    public String getExecutedCurrency() {
        return executedCurrency;
    }

    public void setExecutedCurrency(String executedCurrency) {
        this.executedCurrency = executedCurrency;
    }

    public String getExecutionPrice() {
        return executionPrice;
    }

    public void setExecutionPrice(String executionPrice) {
        this.executionPrice = executionPrice;
    }

    public String getExecutionPriceCurrency() {
        return executionPriceCurrency;
    }

    public void setExecutionPriceCurrency(String executionPriceCurrency) {
        this.executionPriceCurrency = executionPriceCurrency;
    }

    public String getExecutedGrossAmount() {
        return executedGrossAmount;
    }

    public void setExecutedGrossAmount(String executedGrossAmount) {
        this.executedGrossAmount = executedGrossAmount;
    }

    public String getExecutedGrossAmountCurrency() {
        return executedGrossAmountCurrency;
    }

    public void setExecutedGrossAmountCurrency(String executedGrossAmountCurrency) {
        this.executedGrossAmountCurrency = executedGrossAmountCurrency;
    }

    public String getExecutedGrossAmountEur() {
        return executedGrossAmountEur;
    }

    public void setExecutedGrossAmountEur(String executedGrossAmountEur) {
        this.executedGrossAmountEur = executedGrossAmountEur;
    }

    public String getExecutedFeesAmount() {
        return executedFeesAmount;
    }

    public void setExecutedFeesAmount(String executedFeesAmount) {
        this.executedFeesAmount = executedFeesAmount;
    }

    public String getDeliverySecuritiesDate() {
        return deliverySecuritiesDate;
    }

    public void setDeliverySecuritiesDate(String deliverySecuritiesDate) {
        this.deliverySecuritiesDate = deliverySecuritiesDate;
    }

    public String getExecutedFeesAmountCurrency() {
        return executedFeesAmountCurrency;
    }

    public void setExecutedFeesAmountCurrency(String executedFeesAmountCurrency) {
        this.executedFeesAmountCurrency = executedFeesAmountCurrency;
    }

    public String getExecutedNetAmount() {
        return executedNetAmount;
    }

    public void setExecutedNetAmount(String executedNetAmount) {
        this.executedNetAmount = executedNetAmount;
    }

    public String getExecutedNetAmountCurrency() {
        return executedNetAmountCurrency;
    }

    public void setExecutedNetAmountCurrency(String executedNetAmountCurrency) {
        this.executedNetAmountCurrency = executedNetAmountCurrency;
    }

    public String getExecutionType() {
        return executionType;
    }

    public void setExecutionType(String executionType) {
        this.executionType = executionType;
    }

    public String getExecutionDate() {
        return executionDate;
    }

    public void setExecutionDate(String executionDate) {
        this.executionDate = executionDate;
    }

    public String getValueDate() {
        return valueDate;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getCashAmountCurrency() {
        return cashAmountCurrency;
    }

    public void setCashAmountCurrency(String cashAmountCurrency) {
        this.cashAmountCurrency = cashAmountCurrency;
    }

    /**
     * Returns the stored list itself, not a copy, so callers that add or remove tranches change
     * this object.
     */
    public List<OrderExecutedTranches> getOdeExecutedTranches() {
        return odeExecutedTranches;
    }

    @Override
    public String toString() {
        // Every String field is wrapped in single quotes, so a null field prints as 'null' and
        // looks the same as the literal text null. The tranche list prints unquoted, through
        // List.toString and each element's own toString.
        return "OrderDetailExecuted{" +
                "executedQuantity='" + executedQuantity + '\'' +
                ", executedCurrency='" + executedCurrency + '\'' +
                ", executionPrice='" + executionPrice + '\'' +
                ", executionPriceCurrency='" + executionPriceCurrency + '\'' +
                ", executedGrossAmount='" + executedGrossAmount + '\'' +
                ", executedGrossAmountCurrency='" + executedGrossAmountCurrency + '\'' +
                ", executedGrossAmountEur='" + executedGrossAmountEur + '\'' +
                ", executedFeesAmount='" + executedFeesAmount + '\'' +
                ", deliverySecuritiesDate='" + deliverySecuritiesDate + '\'' +
                ", executedFeesAmountCurrency='" + executedFeesAmountCurrency + '\'' +
                ", executedNetAmount='" + executedNetAmount + '\'' +
                ", executedNetAmountCurrency='" + executedNetAmountCurrency + '\'' +
                ", executionType='" + executionType + '\'' +
                ", executionDate='" + executionDate + '\'' +
                ", valueDate='" + valueDate + '\'' +
                ", cashAmount='" + cashAmount + '\'' +
                ", cashAmountCurrency='" + cashAmountCurrency + '\'' +
                ", odeExecutedTranches=" + odeExecutedTranches +
                '}';
    }
}
