/*
 * Holds the display values for one security's information, already formatted as text except for
 * the two int type fields and the tradable flag. SecurityInfoVmMapper fills it through the
 * setters, and views read it back through the getters, although every field is also public.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.securityinfo.models;

public class SecurityInfoVm {

    public String shortName;

    /**
     * Date part of the performance date, formatted in UTC by the mapper's date formatter.
     */
    public String date;

    /**
     * Time part of the same performance date, formatted in UTC by the mapper's time formatter.
     */
    public String time;

    public String state;

    public String countryCode;

    public String marketVenueName;

    /**
     * Current price as formatted text, not as a number, so it can't be used for arithmetic without
     * parsing.
     */
    public String currentPrice;

    /**
     * Performance value formatted within the configured minimum and maximum decimal places for
     * quotes.
     */
    public String perfValue;

    /**
     * Performance percentage formatted with two decimal digits.
     */
    public String perfSortPercent;

    public String currency;

    public String isin;

    public String idNotation;

    /**
     * Copied from the response's security type id without conversion.
     */
    public int securityType;

    public int securityCodeType;

    /**
     * Derived by the mapper and true for every raw tradable id other than 0.
     */
    public boolean isTradable;

    public String getShortName() {
        return shortName;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getState() {
        return state;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMarketVenueName() {
        return marketVenueName;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getPerfValue() {
        return perfValue;
    }

    public String getPerfSortPercent() {
        return perfSortPercent;
    }

    public String getCurrency() {
        return currency;
    }

    public String getIsin() {
        return isin;
    }

    public int getSecurityCodeType() {
        return securityCodeType;
    }

    public String getIdNotation() {
        return idNotation;
    }

    public int getSecurityType() {
        return securityType;
    }

    public boolean isTradable() {
        return isTradable;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMarketVenueName(String marketVenueName) {
        this.marketVenueName = marketVenueName;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setPerfValue(String perfValue) {
        this.perfValue = perfValue;
    }

    public void setPerfSortPercent(String perfSortPercent) {
        this.perfSortPercent = perfSortPercent;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public void setIdNotation(String idNotation) {
        this.idNotation = idNotation;
    }

    public void setSecurityType(int securityType) {
        this.securityType = securityType;
    }

    public void setSecurityCodeType(int securityCodeType) {
        this.securityCodeType = securityCodeType;
    }

    /**
     * Writes the isTradable field, which the getter isTradable() reads back.
     */
    public void setTradable(boolean tradable) {
        isTradable = tradable;
    }

}
