/*
 * Carries market data for one security as eighteen public fields, seventeen of them strings and
 * one a Date, each with a getter and a setter. equals and hashCode both use every field in the
 * same order, so two objects are equal only when all fields match, and equal objects share a hash.
 * Numeric-looking values such as price, bid and ask are kept as strings, so they are compared as
 * text. SecurityMarketInfoResponseMapper fills nine of the fields from cursor columns and leaves
 * the rest null.
 */
package com.melretix.cci.mobile.module.mdservice.model.business.response;

import java.util.Date;

public class SecurityMarketInformation {
    public String idNotation;
    /**
     * SecurityMarketInfoResponseMapper never sets idInstrument, reqCodeMarket, profile, isin,
     * exchangeId, isoCurrency or idUnitPrice, so they stay null unless a caller sets them.
     */
    public String idInstrument;
    public String reqCodeMarket;
    public String profile;
    public String codeMarket;
    public String isin;
    public String exchangeId;
    public String isoCurrency;
    public String idUnitPrice;
    /**
     * Stored as text exactly as read from the cursor, so "1.50" and "1.5" are different values for
     * equals.
     */
    public String price;
    public String perfPercent;
    public String perfValue;
    public String contributorCode;
    /**
     * The mapper builds this from a seconds value multiplied by 1000. A date that comes from the
     * cursor therefore always holds a whole number of seconds in milliseconds.
     */
    public Date perfDate;
    public String ask;
    public String bid;
    public String marketVenueName;
    public String openCloseStatus;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a plain
        // instance, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        SecurityMarketInformation that = (SecurityMarketInformation) o;
        // Each field comparison is null-safe: two nulls match, and a null against a non-null value
        // ends the comparison with false.
        if (idNotation != null ? !idNotation.equals(that.idNotation) : that.idNotation != null) return false;
        if (idInstrument != null ? !idInstrument.equals(that.idInstrument) : that.idInstrument != null)
            return false;
        if (reqCodeMarket != null ? !reqCodeMarket.equals(that.reqCodeMarket) : that.reqCodeMarket != null)
            return false;
        if (profile != null ? !profile.equals(that.profile) : that.profile != null) return false;
        if (codeMarket != null ? !codeMarket.equals(that.codeMarket) : that.codeMarket != null)
            return false;
        if (isin != null ? !isin.equals(that.isin) : that.isin != null) return false;
        if (exchangeId != null ? !exchangeId.equals(that.exchangeId) : that.exchangeId != null)
            return false;
        if (isoCurrency != null ? !isoCurrency.equals(that.isoCurrency) : that.isoCurrency != null)
            return false;
        if (idUnitPrice != null ? !idUnitPrice.equals(that.idUnitPrice) : that.idUnitPrice != null)
            return false;
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        if (perfPercent != null ? !perfPercent.equals(that.perfPercent) : that.perfPercent != null)
            return false;
        if (perfValue != null ? !perfValue.equals(that.perfValue) : that.perfValue != null)
            return false;
        if (contributorCode != null ? !contributorCode.equals(that.contributorCode) : that.contributorCode != null)
            return false;
        // Date.equals compares millisecond values, so two separate Date objects for the same
        // instant count as equal.
        if (perfDate != null ? !perfDate.equals(that.perfDate) : that.perfDate != null) return false;
        if (ask != null ? !ask.equals(that.ask) : that.ask != null) return false;
        if (bid != null ? !bid.equals(that.bid) : that.bid != null) return false;
        if (marketVenueName != null ? !marketVenueName.equals(that.marketVenueName) : that.marketVenueName != null)
            return false;
        return openCloseStatus != null ? openCloseStatus.equals(that.openCloseStatus) : that.openCloseStatus == null;
    }

    @Override
    public int hashCode() {
        // Starts from the idNotation hash. For each following field it multiplies by 31 and adds
        // that field's hash, or 0 for null. For example, if idNotation hashes to 2 and every other
        // field is null, the seventeen later steps only multiply, giving 2 * 31^17 with int
        // overflow wrapping.
        int result = idNotation != null ? idNotation.hashCode() : 0;
        result = 31 * result + (idInstrument != null ? idInstrument.hashCode() : 0);
        result = 31 * result + (reqCodeMarket != null ? reqCodeMarket.hashCode() : 0);
        result = 31 * result + (profile != null ? profile.hashCode() : 0);
        result = 31 * result + (codeMarket != null ? codeMarket.hashCode() : 0);
        result = 31 * result + (isin != null ? isin.hashCode() : 0);
        result = 31 * result + (exchangeId != null ? exchangeId.hashCode() : 0);
        result = 31 * result + (isoCurrency != null ? isoCurrency.hashCode() : 0);
        result = 31 * result + (idUnitPrice != null ? idUnitPrice.hashCode() : 0);
        result = 31 * result + (price != null ? price.hashCode() : 0);
        result = 31 * result + (perfPercent != null ? perfPercent.hashCode() : 0);
        result = 31 * result + (perfValue != null ? perfValue.hashCode() : 0);
        result = 31 * result + (contributorCode != null ? contributorCode.hashCode() : 0);
        // Date.hashCode is derived from the millisecond value, which keeps it consistent with the
        // Date.equals check above.
        result = 31 * result + (perfDate != null ? perfDate.hashCode() : 0);
        result = 31 * result + (ask != null ? ask.hashCode() : 0);
        result = 31 * result + (bid != null ? bid.hashCode() : 0);
        result = 31 * result + (marketVenueName != null ? marketVenueName.hashCode() : 0);
        result = 31 * result + (openCloseStatus != null ? openCloseStatus.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String fields print in single quotes, with null shown as 'null'. perfDate prints
        // unquoted, using Date.toString.
        return "SecurityMarketInformation{" +
                "idNotation='" + idNotation + '\'' +
                ", idInstrument='" + idInstrument + '\'' +
                ", reqCodeMarket='" + reqCodeMarket + '\'' +
                ", profile='" + profile + '\'' +
                ", codeMarket='" + codeMarket + '\'' +
                ", isin='" + isin + '\'' +
                ", exchangeId='" + exchangeId + '\'' +
                ", isoCurrency='" + isoCurrency + '\'' +
                ", idUnitPrice='" + idUnitPrice + '\'' +
                ", price='" + price + '\'' +
                ", perfPercent='" + perfPercent + '\'' +
                ", perfValue='" + perfValue + '\'' +
                ", contributorCode='" + contributorCode + '\'' +
                ", perfDate=" + perfDate +
                ", ask='" + ask + '\'' +
                ", bid='" + bid + '\'' +
                ", marketVenueName='" + marketVenueName + '\'' +
                ", openCloseStatus='" + openCloseStatus + '\'' +
                '}';
    }

    public String getIdNotation() {
        return idNotation;
    }

    public void setIdNotation(String idNotation) {
        this.idNotation = idNotation;
    }

    public String getIdInstrument() {
        return idInstrument;
    }

    public void setIdInstrument(String idInstrument) {
        this.idInstrument = idInstrument;
    }

    public String getReqCodeMarket() {
        return reqCodeMarket;
    }

    public void setReqCodeMarket(String reqCodeMarket) {
        this.reqCodeMarket = reqCodeMarket;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getCodeMarket() {
        return codeMarket;
    }

    public void setCodeMarket(String codeMarket) {
        this.codeMarket = codeMarket;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public String getIsoCurrency() {
        return isoCurrency;
    }

    public void setIsoCurrency(String isoCurrency) {
        this.isoCurrency = isoCurrency;
    }

    public String getIdUnitPrice() {
        return idUnitPrice;
    }

    public void setIdUnitPrice(String idUnitPrice) {
        this.idUnitPrice = idUnitPrice;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Stores the text unparsed; no numeric check is made here.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getPerfPercent() {
        return perfPercent;
    }

    public void setPerfPercent(String perfPercent) {
        this.perfPercent = perfPercent;
    }

    public String getPerfValue() {
        return perfValue;
    }

    public void setPerfValue(String perfValue) {
        this.perfValue = perfValue;
    }

    public String getContributorCode() {
        return contributorCode;
    }

    public void setContributorCode(String contributorCode) {
        this.contributorCode = contributorCode;
    }

    /**
     * Returns the stored Date itself, so changing the returned object changes this instance,
     * including its equals and hashCode results.
     */
    public Date getPerfDate() {
        return perfDate;
    }

    /**
     * Keeps the given Date reference without copying it.
     */
    public void setPerfDate(Date perfDate) {
        this.perfDate = perfDate;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getMarketVenueName() {
        return marketVenueName;
    }

    /**
     * marketVenueName is part of equals, hashCode and toString even though the cursor mapper never
     * fills it.
     */
    public void setMarketVenueName(String marketVenueName) {
        this.marketVenueName = marketVenueName;
    }

    public String getOpenCloseStatus() {
        return openCloseStatus;
    }

    /**
     * The mapper copies this straight from the openclosestatus column, and no set of allowed
     * values is checked here.
     */
    public void setOpenCloseStatus(String openCloseStatus) {
        this.openCloseStatus = openCloseStatus;
    }
}
