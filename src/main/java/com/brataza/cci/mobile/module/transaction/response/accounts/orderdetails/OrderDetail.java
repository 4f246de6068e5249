/*
 * Holds one order record read from a JSON response. Gson fills the public fields by matching each
 * @SerializedName key, and the getters and the few setters only read or overwrite those same
 * fields. No method derives or checks a value, so a key missing from the JSON leaves its field at
 * null, or at false for the two boolean flags. toString prints every field for logging.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.orderdetails;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

public class OrderDetail {

    @SerializedName("orderReference")
    public String orderReference;

    /**
     * This is the only numeric field in the record. Gson builds the BigDecimal from the JSON value
     * and keeps its exact decimal digits. It stays null when the key is absent.
     */
    @SerializedName("quantity")
    public BigDecimal quantity;

    /**
     * This date is kept as a raw string, like the other dates here. Nothing parses or checks its
     * format, so callers must parse it themselves.
     */
    @SerializedName("recordDate")
    public String recordDate;

    @SerializedName("orderNature")
    public String orderNature;

    @SerializedName("orderStatus")
    public String orderStatus;

    @SerializedName("orderType")
    public String orderType;

    @SerializedName("orderNatureLabel")
    public String orderNatureLabel;

    @SerializedName("orderChannelLabel")
    public String orderChannelLabel;

    @SerializedName("orderReferenceType")
    public String orderReferenceType;

    @SerializedName("securityCode")
    public String securityCode;

    @SerializedName("securityCodeBNL")
    public String securityCodeBNL;

    @SerializedName("securityCodeType")
    public String securityCodeType;

    @SerializedName("securityName")
    public String securityName;

    @SerializedName("stockExchangeName")
    public String stockExchangeName;

    /**
     * This is a primitive, so a missing key or a JSON null leaves it false rather than null. The
     * same holds for cancellable below.
     */
    @SerializedName("repeatable")
    public boolean repeatable;

    @SerializedName("cancellable")
    public boolean cancellable;

    /**
     * The JSON key uses a lowercase e, unlike stockExchangeName. Gson matches keys
     * case-sensitively, so only this exact spelling fills the field.
     */
    @SerializedName("stockexchangeId")
    public String stockexchangeId;

    @SerializedName("orderStatusLabel")
    public String orderStatusLabel;

    @SerializedName("orderDateTransmission")
    public String orderDateTransmission;

    @SerializedName("orderChannel")
    public String orderChannel;


    /**
     * Only seven fields have setters: repeatable, recordDate, the three label fields, cancellable
     * and orderDateTransmission. Every other field can still be changed through its public field.
     */
    public void setRepeatable(boolean repeatable) {
        this.repeatable = repeatable;
    }

    public String getOrderReference() {
        return orderReference;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getOrderNature() {
        return orderNature;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderNatureLabel() {
        return orderNatureLabel;
    }

    public void setOrderNatureLabel(String orderNatureLabel) {
        this.orderNatureLabel = orderNatureLabel;
    }

    public String getOrderChannelLabel() {
        return orderChannelLabel;
    }

    public void setOrderChannelLabel(String orderChannelLabel) {
        this.orderChannelLabel = orderChannelLabel;
    }

    public String getOrderReferenceType() {
        return orderReferenceType;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getSecurityCodeBNL() {
        return securityCodeBNL;
    }

    public String getSecurityCodeType() {
        return securityCodeType;
    }

    public String getSecurityName() {
        return securityName;
    }

    /**
     * Returns false both when the JSON sent false and when it omitted the flag, so callers cannot
     * tell the two cases apart.
     */
    public boolean isRepeatable() {
        return repeatable;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public String getStockexchangeId() {
        return stockexchangeId;
    }

    public String getOrderStatusLabel() {
        return orderStatusLabel;
    }

    public void setOrderStatusLabel(String orderStatusLabel) {
        this.orderStatusLabel = orderStatusLabel;
    }

    public String getOrderDateTransmission() {
        return orderDateTransmission;
    }

    public void setOrderDateTransmission(String orderDateTransmission) {
        this.orderDateTransmission = orderDateTransmission;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public String getStockExchangeName() {
        return stockExchangeName;
    }

    @Override
    public String toString() {
        // Builds the text by plain concatenation, in an order unlike the field declarations.
        // quantity prints through BigDecimal.toString, which can use exponent form; for example, a
        // value with unscaled 1 and scale -3 prints as 1E+3.
        return "OrderDetail{" +
                "orderReference='" + orderReference + '\'' +
                ", repeatable=" + repeatable +
                ", recordDate='" + recordDate + '\'' +
                ", cancellable=" + cancellable +
                ", orderReferenceType='" + orderReferenceType + '\'' +
                ", securityCode='" + securityCode + '\'' +
                ", securityCodeBNL='" + securityCodeBNL + '\'' +
                ", securityCodeType='" + securityCodeType + '\'' +
                ", securityName='" + securityName + '\'' +
                ", orderChannelLabel='" + orderChannelLabel + '\'' +
                ", stockExchangeName='" + stockExchangeName + '\'' +
                ", quantity=" + quantity +
                ", orderDateTransmission='" + orderDateTransmission + '\'' +
                ", orderChannel='" + orderChannel + '\'' +
                ", orderStatusLabel='" + orderStatusLabel + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", orderNature='" + orderNature + '\'' +
                ", orderNatureLabel='" + orderNatureLabel + '\'' +
                ", orderType='" + orderType + '\'' +
                ", stockexchangeId='" + stockexchangeId + '\'' +
                '}';
    }
}
