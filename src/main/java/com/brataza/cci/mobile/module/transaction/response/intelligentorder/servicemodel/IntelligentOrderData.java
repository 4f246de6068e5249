/*
 * Holds one order record as read from a JSON response by Gson: each annotated field takes the
 * value of the JSON key named in its annotation, and the getters hand those values back unchanged.
 * Gson fills the fields by reflection, so no constructor or setter logic runs. A key absent from
 * the payload leaves its field at the Java default, which is null for objects and false for
 * booleans. toString turns the whole record into one line of text.
 */
package com.brataza.cci.mobile.module.transaction.response.intelligentorder.servicemodel;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class IntelligentOrderData {
    @SerializedName("orderReference")
    public String orderReference;
    @SerializedName("securityCode")
    public String securityCode;
    @SerializedName("securityCodeType")
    public String securityCodeType;
    @SerializedName("alternateSecurityCode")
    public String alternateSecurityCode;
    @SerializedName("internalISIN")
    public String internalISIN;
    @SerializedName("ipoSwitchISIN")
    public boolean ipoSwitchISIN;
    @SerializedName("securityName")
    public String securityName;
    @SerializedName("orderStatus")
    public String orderStatus;
    @SerializedName("stockexchangeId")
    public String stockexchangeId;
    @SerializedName("quantity")
    public BigDecimal quantity;
    @SerializedName("orderDateTransmission")
    public String orderDateTransmission;
    @SerializedName("cancellable")
    public boolean cancellable;
    @SerializedName("modifiable")
    public boolean modifiable;
    @SerializedName("orderChannel")
    public String orderChannel;
    @SerializedName("orderCurrency")
    public String orderCurrency;
    @SerializedName("stockExchangeName")
    public String stockExchangeName;
    @SerializedName("internalStockexchangeId")
    public String internalStockexchangeId;
    @SerializedName("protectionType")
    public String protectionType;
    @SerializedName("stopLoss")
    public BigDecimal stopLoss;
    @SerializedName("takeProfit")
    public BigDecimal takeProfit;
    @SerializedName("validityDate")
    public String validityDate;
    @SerializedName("orderReferenceTakeProfit")
    public String orderReferenceTakeProfit;
    @SerializedName("orderReferenceStopLoss")
    public String orderReferenceStopLoss;
    @SerializedName("orderStatusTakeProfit")
    public String orderStatusTakeProfit;
    @SerializedName("orderStatusStopLoss")
    public String orderStatusStopLoss;

    public String getAlternateSecurityCode() {
        return alternateSecurityCode;
    }

    public String getInternalISIN() {
        return internalISIN;
    }

    public String getInternalStockexchangeId() {
        return internalStockexchangeId;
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

    /**
     * Returns the same BigDecimal instance Gson built; BigDecimal is immutable, so callers cannot
     * change the stored amount through it.
     */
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

    public String getStockExchangeName() {
        return stockExchangeName;
    }

    public String getStockexchangeId() {
        return stockexchangeId;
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
        return cancellable;
    }

    public boolean isIpoSwitchISIN() {
        return ipoSwitchISIN;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers and booleans are not, so a null
        // reference prints as orderReference='null' while a null quantity prints as quantity=null;
        // BigDecimal values print through their own toString, e.g. 10.50.
        return "IntelligentOrderData{" +
                "orderReference='" + orderReference + '\'' +
                ", securityCode='" + securityCode + '\'' +
                ", securityCodeType='" + securityCodeType + '\'' +
                ", alternateSecurityCode='" + alternateSecurityCode + '\'' +
                ", internalISIN='" + internalISIN + '\'' +
                ", ipoSwitchISIN=" + ipoSwitchISIN +
                ", securityName='" + securityName + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", stockexchangeId='" + stockexchangeId + '\'' +
                ", quantity=" + quantity +
                ", orderDateTransmission='" + orderDateTransmission + '\'' +
                ", cancellable=" + cancellable +
                ", modifiable=" + modifiable +
                ", orderChannel='" + orderChannel + '\'' +
                ", orderCurrency='" + orderCurrency + '\'' +
                ", stockExchangeName='" + stockExchangeName + '\'' +
                ", internalStockexchangeId='" + internalStockexchangeId + '\'' +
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
