/*
 * Holds the fields of one order confirmation as a mutable bean: every field is public and also has
 * a plain getter and setter with no checks or conversions, so callers may use either route.
 * Numbers appear as int, BigDecimal and String, and no member converts between these forms or
 * keeps related fields in step. Unset fields keep Java defaults: null for the String fields and
 * amountQuantity, zero for the int fields and false for isProvento, with quantite the one field
 * given a starting value.
 */
package com.brataza.cci.mobile.module.ordermask.data;

import java.math.BigDecimal;

public class OrderMaskConfirmation {

    public String alternateSecurityCode;
    /**
     * Starts as null, unlike quantite, and is separate from the int quantityAmount; setting one
     * leaves the other unchanged.
     */
    public BigDecimal amountQuantity;
    public String cashAccountCurrency;
    public String cashAccountNumber;
    public String currency;
    public String exchangeCurrency;
    /**
     * Dates here, like validityDate, are kept as unparsed strings and no format is checked when
     * they are set.
     */
    public String expirationDate;
    public String expirationType;
    public String internalStockexchangeId;
    /**
     * Kept as text; OrderMaskFormatter.getBigDecimal can turn it into a BigDecimal, yielding zero
     * when it is null or not a valid number.
     */
    public String limitPrice;
    /**
     * An int with no range check; it reads 0 until a setter runs.
     */
    public int limitUnitType;
    public String market;
    public String marketMode;
    public String marketPhase;
    public String orderMasktype;
    public String orderNature;
    public String orderNatureCode;
    public String orderType;
    public String orderTypeLabel;
    /**
     * Separate from quantite: setQuantity changes only this int and setQuantite only the
     * BigDecimal.
     */
    public int quantity;
    public int quantityAmount;
    public String securityAccountNumber;
    public String securityAccountType;
    public String securityClass;
    public String securityCode;
    public String securityCodeType;
    public String stockexchangeId;
    public String sueilValue;
    public String unitType;
    public String validityDate;
    /**
     * The field and the getter isProvento share one name while the setter is setProvento, so
     * JavaBeans introspection sees a boolean property named provento.
     */
    public boolean isProvento;
    /**
     * Starts at zero so getQuantite returns a number before any setter runs; a later
     * setQuantite(null) replaces it, after which the getter returns null.
     */
    public BigDecimal quantite = new BigDecimal("0");


    public String getAlternateSecurityCode() {
        return alternateSecurityCode;
    }

    public BigDecimal getAmountQuantity() {
        return amountQuantity;
    }

    public String getCashAccountCurrency() {
        return cashAccountCurrency;
    }

    public String getCashAccountNumber() {
        return cashAccountNumber;
    }

    public String getCurrency() {
        return currency;
    }

    public String getExchangeCurrency() {
        return exchangeCurrency;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getExpirationType() {
        return expirationType;
    }

    public String getInternalStockexchangeId() {
        return internalStockexchangeId;
    }

    public String getLimitPrice() {
        return limitPrice;
    }

    public int getLimitUnitType() {
        return limitUnitType;
    }

    public String getMarket() {
        return market;
    }

    public String getMarketMode() {
        return marketMode;
    }

    public String getMarketPhase() {
        return marketPhase;
    }

    public String getOrderMasktype() {
        return orderMasktype;
    }

    public String getOrderNature() {
        return orderNature;
    }

    public String getOrderNatureCode() {
        return orderNatureCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeLabel() {
        return orderTypeLabel;
    }

    /**
     * Returns the stored object itself; BigDecimal is immutable, so a caller cannot change the
     * stored value through it.
     */
    public BigDecimal getQuantite() {
        return quantite;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getQuantityAmount() {
        return quantityAmount;
    }

    public String getSecurityAccountNumber() {
        return securityAccountNumber;
    }

    public String getSecurityAccountType() {
        return securityAccountType;
    }

    public String getSecurityClass() {
        return securityClass;
    }

    public String getSecurityCode() {
        return securityCode;
    }

    public String getSecurityCodeType() {
        return securityCodeType;
    }

    public String getStockexchangeId() {
        return stockexchangeId;
    }

    public String getSueilValue() {
        return sueilValue;
    }

    public String getUnitType() {
        return unitType;
    }

    public String getValidityDate() {
        return validityDate;
    }

    public boolean isProvento() {
        return isProvento;
    }

    public void setAlternateSecurityCode(String alternateSecurityCode) {
        this.alternateSecurityCode = alternateSecurityCode;
    }

    /**
     * Stores the reference as passed, null included; no scale or sign rule applies.
     */
    public void setAmountQuantity(BigDecimal amountQuantity) {
        this.amountQuantity = amountQuantity;
    }

    public void setCashAccountCurrency(String cashAccountCurrency) {
        this.cashAccountCurrency = cashAccountCurrency;
    }

    public void setCashAccountNumber(String cashAccountNumber) {
        this.cashAccountNumber = cashAccountNumber;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExchangeCurrency(String exchangeCurrency) {
        this.exchangeCurrency = exchangeCurrency;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setExpirationType(String expirationType) {
        this.expirationType = expirationType;
    }

    public void setInternalStockexchangeId(String internalStockexchangeId) {
        this.internalStockexchangeId = internalStockexchangeId;
    }

    public void setLimitPrice(String limitPrice) {
        this.limitPrice = limitPrice;
    }

    /**
     * Stores any int as given, negative values included.
     */
    public void setLimitUnitType(int limitUnitType) {
        this.limitUnitType = limitUnitType;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setProvento(boolean provento) {
        isProvento = provento;
    }

    public void setMarketMode(String marketMode) {
        this.marketMode = marketMode;
    }

    public void setMarketPhase(String marketPhase) {
        this.marketPhase = marketPhase;
    }

    public void setOrderMasktype(String orderMasktype) {
        this.orderMasktype = orderMasktype;
    }

    public void setOrderNature(String orderNature) {
        this.orderNature = orderNature;
    }

    public void setOrderNatureCode(String orderNatureCode) {
        this.orderNatureCode = orderNatureCode;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderTypeLabel(String orderTypeLabel) {
        this.orderTypeLabel = orderTypeLabel;
    }

    public void setQuantite(BigDecimal quantite) {
        this.quantite = quantite;
    }

    /**
     * Takes an int, so only whole counts fit here; fractional amounts fit only in the BigDecimal
     * fields quantite and amountQuantity.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setQuantityAmount(int quantityAmount) {
        this.quantityAmount = quantityAmount;
    }

    public void setSecurityAccountNumber(String securityAccountNumber) {
        this.securityAccountNumber = securityAccountNumber;
    }

    public void setSecurityAccountType(String securityAccountType) {
        this.securityAccountType = securityAccountType;
    }

    public void setSecurityClass(String securityClass) {
        this.securityClass = securityClass;
    }

    public void setSecurityCode(String securityCode) {
        this.securityCode = securityCode;
    }

    public void setSecurityCodeType(String securityCodeType) {
        this.securityCodeType = securityCodeType;
    }

    public void setStockexchangeId(String stockexchangeId) {
        this.stockexchangeId = stockexchangeId;
    }

    /**
     * Stores the text unparsed, like the other String values.
     */
    public void setSueilValue(String sueilValue) {
        this.sueilValue = sueilValue;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setValidityDate(String validityDate) {
        this.validityDate = validityDate;
    }
}
