/*
 * Holds the details of one order as a mutable bean: callers fill it through setters and read it
 * back through getters, and no method validates, converts or derives any value. Besides the main
 * order it keeps a stop-loss leg and a take-profit leg, each with its own reference, status and
 * BigDecimal level. Each field starts as null, or false for the booleans, until its setter runs.
 * toString renders all instance fields for logging.
 */
package com.brataza.cci.mobile.module.transaction.response.intelligentorder.businessmodel;

import java.math.BigDecimal;

/**
 * Business Model for IntelligentOrderData
 */

public class IntelligentOrderDataBM {

    /**
     * These are compile-time constants, so their text is copied into any class that uses them, and
     * changing a value means recompiling those classes too.
     */
    public static final String STATUS_ORDER_PROTECTION = "ORDER_PROTECTION";
    public static final String STATUS_POSITION_PROTECTION = "POSITION_PROTECTION";

    /**
     * The security is identified through several fields: a code, its type, an alternate code and
     * an internal ISIN, each set separately and not cross-checked here.
     */
    public String securityCode;

    public String securityCodeType;

    public String alternateSecurityCode;

    public String internalISIN;

    /**
     * A plain flag read through isIpoSwitchISIN; it stays false until setIpoSwitchISIN is called.
     */
    public boolean ipoSwitchISIN;

    public String securityName;

    public String orderReference;

    public String orderChannel;

    public String orderCurrency;

    /**
     * BigDecimal keeps exact decimals; compare quantities with compareTo, because equals also
     * checks scale and treats 1.0 and 1.00 as different.
     */
    public BigDecimal quantity;

    public String stockExchangeId;

    public String stockExchangeName;

    /**
     * Dates are kept as strings in whatever format the setter received, and nothing here parses or
     * orders them.
     */
    public String orderDateTransmission;

    public String orderStatus;

    /**
     * Free text, with no check against the two constants above.
     */
    public String protectionType;

    public String internalStockExchangeId;

    /**
     * Each leg has its own reference here and its own status below, so a take-profit leg and a
     * stop-loss leg can be in different states at once.
     */
    public String orderReferenceTakeProfit;

    public String orderReferenceStopLoss;

    /**
     * The stop-loss and take-profit levels are independent nullable BigDecimals, and nothing here
     * enforces any ordering between them or against the order.
     */
    public BigDecimal stopLoss;

    public BigDecimal takeProfit;

    public String validityDate;

    /**
     * Both flags default to false, so an object built without calling setCancellable or
     * setModifiable reports the order as neither cancellable nor modifiable.
     */
    public boolean isCancellable;

    public boolean isModifiable;

    public String orderStatusStopLoss;

    public String orderStatusTakeProfit;

    /**
     * Getters return the stored references directly; String and BigDecimal values are immutable,
     * so sharing them cannot change this object.
     */
    public String getAlternateSecurityCode() {
        return alternateSecurityCode;
    }

    public String getInternalISIN() {
        return internalISIN;
    }

    public String getInternalStockExchangeId() {
        return internalStockExchangeId;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public String getOrderDateTransmission() {
        return orderDateTransmission;
    }

    public String getOrderReference() {
        return orderReference;
    }

    public String getOrderReferenceStopLoss() {
        return orderReferenceStopLoss;
    }

    public String getOrderReferenceTakeProfit() {
        return orderReferenceTakeProfit;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusStopLoss() {
        return orderStatusStopLoss;
    }

    public String getOrderStatusTakeProfit() {
        return orderStatusTakeProfit;
    }

    public String getProtectionType() {
        return protectionType;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getSecurityCodeType() {
        return securityCodeType;
    }

    public String getSecurityName() {
        return securityName;
    }

    public String getStockExchangeId() {
        return stockExchangeId;
    }

    public String getStockExchangeName() {
        return stockExchangeName;
    }

    public BigDecimal getStopLoss() {
        return stopLoss;
    }

    public BigDecimal getTakeProfit() {
        return takeProfit;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public boolean isCancellable() {
        return isCancellable;
    }

    public boolean isIpoSwitchISIN() {
        return ipoSwitchISIN;
    }

    public boolean isModifiable() {
        return isModifiable;
    }

    public void setAlternateSecurityCode(String alternateSecurityCode) {
        this.alternateSecurityCode = alternateSecurityCode;
    }

    /**
     * The setter drops the is prefix, while the field and the getter keep it.
     */
    public void setCancellable(boolean cancellable) {
        isCancellable = cancellable;
    }

    public void setInternalISIN(String internalISIN) {
        this.internalISIN = internalISIN;
    }

    public void setInternalStockExchangeId(String internalStockExchangeId) {
        this.internalStockExchangeId = internalStockExchangeId;
    }

    public void setIpoSwitchISIN(boolean ipoSwitchISIN) {
        this.ipoSwitchISIN = ipoSwitchISIN;
    }

    public void setModifiable(boolean modifiable) {
        isModifiable = modifiable;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public void setOrderDateTransmission(String orderDateTransmission) {
        this.orderDateTransmission = orderDateTransmission;
    }

    public void setOrderReference(String orderReference) {
        this.orderReference = orderReference;
    }

    public void setOrderReferenceStopLoss(String orderReferenceStopLoss) {
        this.orderReferenceStopLoss = orderReferenceStopLoss;
    }

    public void setOrderReferenceTakeProfit(String orderReferenceTakeProfit) {
        this.orderReferenceTakeProfit = orderReferenceTakeProfit;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderStatusStopLoss(String orderStatusStopLoss) {
        this.orderStatusStopLoss = orderStatusStopLoss;
    }

    public void setOrderStatusTakeProfit(String orderStatusTakeProfit) {
        this.orderStatusTakeProfit = orderStatusTakeProfit;
    }

    public void setProtectionType(String protectionType) {
        this.protectionType = protectionType;
    }

    /**
     * Stores the reference given, including null, and applies no rounding or scale change.
     */
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setSecurityCodeType(String securityCodeType) {
        this.securityCodeType = securityCodeType;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public void setStockExchangeId(String stockExchangeId) {
        this.stockExchangeId = stockExchangeId;
    }

    public void setStockExchangeName(String stockExchangeName) {
        this.stockExchangeName = stockExchangeName;
    }

    /**
     * Accepts any value, including a negative one or null, without comparing it to takeProfit.
     */
    public void setStopLoss(BigDecimal stopLoss) {
        this.stopLoss = stopLoss;
    }

    public void setTakeProfit(BigDecimal takeProfit) {
        this.takeProfit = takeProfit;
    }

    /**
     * Kept as given, with no check that it is a date or that it falls after orderDateTransmission.
     */
    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }

    /**
     * Prints every instance field but not the two constants, in an order unlike the declarations;
     * a new field appears here only if it is added by hand.
     */
    @Override public String toString() {
        return "IntelligentOrderDataBM{" +
                "orderReference='" + orderReference + '\'' +
                ", securityCode='" + securityCode + '\'' +
                ", securityCodeType='" + securityCodeType + '\'' +
                ", alternateSecurityCode='" + alternateSecurityCode + '\'' +
                ", internalISIN='" + internalISIN + '\'' +
                ", ipoSwitchISIN=" + ipoSwitchISIN +
                ", securityName='" + securityName + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", stockExchangeId='" + stockExchangeId + '\'' +
                ", quantity=" + quantity +
                ", orderDateTransmission='" + orderDateTransmission + '\'' +
                ", isCancellable=" + isCancellable +
                ", isModifiable=" + isModifiable +
                ", orderChannel='" + orderChannel + '\'' +
                ", orderCurrency='" + orderCurrency + '\'' +
                ", stockExchangeName='" + stockExchangeName + '\'' +
                ", internalStockExchangeId='" + internalStockExchangeId + '\'' +
                ", protectionType='" + protectionType + '\'' +
                ", stopLoss=" + stopLoss +
                ", takeProfit=" + takeProfit +
                ", validityDate='" + validityDate + '\'' +
                ", orderReferenceTakeProfit='" + orderReferenceTakeProfit + '\'' +
                ", orderReferenceStopLoss='" + orderReferenceStopLoss + '\'' +
                ", orderStatusTakeProfit='" + orderStatusTakeProfit + '\'' +
                ", orderStatusStopLoss='" + orderStatusStopLoss + '\'' +
                '}';
    }
}
