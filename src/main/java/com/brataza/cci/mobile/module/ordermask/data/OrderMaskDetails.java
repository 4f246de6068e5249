/*
 * Carries five text values describing an order mask, each with a plain getter and setter and no
 * checks; OrderMaskSecurityAccountDetailsEvent passes one instance as its event data.
 */
package com.brataza.cci.mobile.module.ordermask.data;

public class OrderMaskDetails {

    public String currency;
    public String orderMaskType;
    public String orderNature;
    /**
     * Kept as a String, unlike the numeric quantity fields of OrderMaskConfirmation;
     * OrderMaskFormatter.getConvertedBigDecimal can parse text written with a comma decimal.
     */
    public String orderQuantity;
    public String securityCode;

    public String getCurrency() {
        return currency;
    }

    public String getOrderMaskType() {
        return orderMaskType;
    }

    public String getOrderNature() {
        return orderNature;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOrderMaskType(String orderMaskType) {
        this.orderMaskType = orderMaskType;
    }

    public void setOrderNature(String orderNature) {
        this.orderNature = orderNature;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }
}
