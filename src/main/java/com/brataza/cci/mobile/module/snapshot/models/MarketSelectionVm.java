/*
 * Plain mutable holder for one market venue's quote data. Each of the eleven public String fields
 * has a getter and setter that read or write it directly, with no validation, conversion or
 * copying. Because the fields are public, callers can also skip the accessors, and both paths
 * reach the same state.
 */
package com.brataza.cci.mobile.module.snapshot.models;

public class MarketSelectionVm {
    /**
     * Any field that is never set stays null.
     */
    public String idNotation;
    public String askValue;
    public String bidValue;
    public String currency;
    public String countryCode;
    public String marketVenueName;
    public String marketCode;
    public String openCloseStatus;
    /**
     * Dates, percentages, prices and bid/ask values are all kept as text exactly as supplied.
     * Nothing here parses them, so a caller needing numbers must convert them and handle bad
     * formats itself.
     */
    public String perfDate;
    public String perfPercent;
    public String price;

    public String getAskValue() {
        return askValue;
    }

    public String getBidValue() {
        return bidValue;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCurrency() {
        return currency;
    }

    public String getIdNotation() {
        return idNotation;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public String getMarketVenueName() {
        return marketVenueName;
    }

    public String getOpenCloseStatus() {
        return openCloseStatus;
    }

    public String getPerfDate() {
        return perfDate;
    }

    public String getPerfPercent() {
        return perfPercent;
    }

    public String getPrice() {
        return price;
    }

    public void setAskValue(String askValue) {
        this.askValue = askValue;
    }

    public void setBidValue(String bidValue) {
        this.bidValue = bidValue;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setIdNotation(String idNotation) {
        this.idNotation = idNotation;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public void setMarketVenueName(String marketVenueName) {
        this.marketVenueName = marketVenueName;
    }

    public void setOpenCloseStatus(String openCloseStatus) {
        this.openCloseStatus = openCloseStatus;
    }

    public void setPerfDate(String perfDate) {
        this.perfDate = perfDate;
    }

    public void setPerfPercent(String perfPercent) {
        this.perfPercent = perfPercent;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
