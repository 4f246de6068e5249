/*
 * Plain holder for one top or flop row, filled by MarketOverviewTopFlopVMMapper.
 */
package com.brataza.cci.mobile.module.marketoverview.models;

/**
 * Pojo class for  MarketOverviewTopFlop details
 */
public class MarketOverviewTopFlopVm {

    public String idNotation;
    /**
     * Set to an empty string rather than null when the source record has no name.
     */
    public String indiceinstrumentname;
    /**
     * Formatted price or yield, possibly followed by a space and a currency symbol, or the
     * not-available string when no value could be formatted.
     */
    public String performancePrice;
    /**
     * Stays null when the source record has no performance percentage.
     */
    public String perfPercent;
    public String isin;
    public String shortName;

    public String getIdNotation() {
        return idNotation;
    }

    public void setIdNotation(String idNotation) {
        this.idNotation = idNotation;
    }

    public String getIndiceinstrumentname() {
        return indiceinstrumentname;
    }

    public void setIndiceinstrumentname(String indiceinstrumentname) {
        this.indiceinstrumentname = indiceinstrumentname;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public String getPerformancePrice() {
        return performancePrice;
    }

    public String getPerfPercent() {
        return perfPercent;
    }

    public void setPerformancePrice(String performancePrice) {
        this.performancePrice = performancePrice;
    }

    public void setPerfPercent(String perfPercent) {
        this.perfPercent = perfPercent;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
