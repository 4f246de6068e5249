/*
 * Plain data holder for the details of an executed order. It covers quantity, price, gross, fee,
 * net and cash amounts, each paired with a currency field, plus execution type, dates and a list
 * of executed tranches. Every scalar is kept as a String, so no arithmetic, parsing or format
 * check happens here and callers convert as needed. Public fields and the accessors reach the same
 * storage.
 */
package com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response;

import java.util.List;

public class OrderDetailExecutedBM {
    /**
     * Quantity is text, so a value such as "10.5" is kept exactly as received and a non-numeric
     * one is not rejected.
     */
    public String executedQuantity;
    public String executedCurrency;
    public String executionPrice;
    public String executionPriceCurrency;
    /**
     * Amount fields come in value and currency pairs. Nothing ties a pair together, so setting one
     * neither clears nor checks the other.
     */
    public String executedGrossAmount;
    public String executedGrossAmountCurrency;
    /**
     * This amount has no companion currency field, unlike the other amounts.
     */
    public String executedGrossAmountEur;
    public String executedFeesAmount;
    /**
     * Declared between the fee amount and its currency, which is also where toString prints it.
     */
    public String deliverySecuritiesDate;
    public String executedFeesAmountCurrency;
    public String executedNetAmount;
    public String executedNetAmountCurrency;
    /**
     * Execution type is free text, and no set of allowed values is enforced.
     */
    public String executionType;
    /**
     * Dates are held as text in whatever format the source supplied.
     */
    public String executionDate;
    public String valueDate;
    /**
     * Cash amount and its currency are a separate pair from the net amount, and nothing here
     * derives one from the other.
     */
    public String cashAmount;
    public String cashAmountCurrency;

    /**
     * Per-tranche breakdown of the execution, null until set.
     */
    public List<OrderExecutedTranchesBM> orderExecutedTranches;

    public String getCashAmount() {
        return this.cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getCashAmountCurrency() {
        return this.cashAmountCurrency;
    }

    public void setCashAmountCurrency(String cashAmountCurrency) {
        this.cashAmountCurrency = cashAmountCurrency;
    }

    public String getDeliverySecuritiesDate() {
        return this.deliverySecuritiesDate;
    }

    public void setDeliverySecuritiesDate(String deliverySecuritiesDate) {
        this.deliverySecuritiesDate = deliverySecuritiesDate;
    }

    public String getExecutedCurrency() {
        return this.executedCurrency;
    }

    public void setExecutedCurrency(String executedCurrency) {
        this.executedCurrency = executedCurrency;
    }

    public String getExecutedFeesAmount() {
        return this.executedFeesAmount;
    }

    public void setExecutedFeesAmount(String executedFeesAmount) {
        this.executedFeesAmount = executedFeesAmount;
    }

    public String getExecutedFeesAmountCurrency() {
        return this.executedFeesAmountCurrency;
    }

    public void setExecutedFeesAmountCurrency(String executedFeesAmountCurrency) {
        this.executedFeesAmountCurrency = executedFeesAmountCurrency;
    }

    public String getExecutedGrossAmount() {
        return this.executedGrossAmount;
    }

    public void setExecutedGrossAmount(String executedGrossAmount) {
        this.executedGrossAmount = executedGrossAmount;
    }

    public String getExecutedGrossAmountCurrency() {
        return this.executedGrossAmountCurrency;
    }

    public void setExecutedGrossAmountCurrency(String executedGrossAmountCurrency) {
        this.executedGrossAmountCurrency = executedGrossAmountCurrency;
    }

    public String getExecutedGrossAmountEur() {
        return this.executedGrossAmountEur;
    }

    public void setExecutedGrossAmountEur(String executedGrossAmountEur) {
        this.executedGrossAmountEur = executedGrossAmountEur;
    }

    public String getExecutedNetAmount() {
        return this.executedNetAmount;
    }

    public void setExecutedNetAmount(String executedNetAmount) {
        this.executedNetAmount = executedNetAmount;
    }

    public String getExecutedNetAmountCurrency() {
        return this.executedNetAmountCurrency;
    }

    public void setExecutedNetAmountCurrency(String executedNetAmountCurrency) {
        this.executedNetAmountCurrency = executedNetAmountCurrency;
    }

    public String getExecutedQuantity() {
        return this.executedQuantity;
    }

    public void setExecutedQuantity(String executedQuantity) {
        this.executedQuantity = executedQuantity;
    }

    public String getExecutionDate() {
        return this.executionDate;
    }

    public void setExecutionDate(String executionDate) {
        this.executionDate = executionDate;
    }

    public String getExecutionPrice() {
        return this.executionPrice;
    }

    public void setExecutionPrice(String executionPrice) {
        this.executionPrice = executionPrice;
    }

    public String getExecutionPriceCurrency() {
        return this.executionPriceCurrency;
    }

    public void setExecutionPriceCurrency(String executionPriceCurrency) {
        this.executionPriceCurrency = executionPriceCurrency;
    }

    public String getExecutionType() {
        return this.executionType;
    }

    public void setExecutionType(String executionType) {
        this.executionType = executionType;
    }

    public String getValueDate() {
        return this.valueDate;
    }

    public void setValueDate(String valueDate) {
        this.valueDate = valueDate;
    }

    public List<OrderExecutedTranchesBM> getOrderExecutedTranches() {
        return this.orderExecutedTranches;
    }

    /**
     * Keeps the caller's list reference, so changes made to that list afterwards are visible here.
     */
    public void setOrderExecutedTranches(List<OrderExecutedTranchesBM> orderExecutedTranches) {
        this.orderExecutedTranches = orderExecutedTranches;
    }

    /**
     * Prints all fields in declaration order with each String quoted. A null String appears as
     * 'null' within the quotes and an empty one as ''. The tranche list prints through its own
     * toString.
     */
    @Override
    public String toString() {
        return "OrderDetailExecutedBM{" +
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
                ", orderExecutedTranches=" + orderExecutedTranches +
                '}';
    }
}
