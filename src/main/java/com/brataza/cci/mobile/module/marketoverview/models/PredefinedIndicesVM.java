/*
 * Plain holder for one predefined index row, filled by PredefinedIndicesVMMapper.
 */
package com.brataza.cci.mobile.module.marketoverview.models;

/**
 * Pojo class for PredefinedIndices
 */
public class PredefinedIndicesVM {

    /**
     * String form of the source's security type id.
     */
    public String idSecurityType;

    public String idNotation;

    public String isin;

    public String shortName;

    /**
     * Percentage string already formatted by the mapper.
     */
    public String perfSortPercent;

    /**
     * Performance date formatted in UTC, or null when the source has none.
     */
    public String perfDate;

    /**
     * Formatted price, which ends with " | " whenever perfDate holds a non-empty value other than
     * "0".
     */
    public String currentPrice;

    /**
     * Raw market state copied unchanged from the source record.
     */
    public String marketState;

    public PredefinedIndicesVM() {}

    public String getIdNotation() {
        return idNotation;
    }

    public String getIdSecurityType() {
        return idSecurityType;
    }

    public String getIsin() {
        return isin;
    }

    public String getMarketState() {
        return marketState;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getPerfDate() {
        return perfDate;
    }

    public String getPerfSortPercent() {
        return perfSortPercent;
    }

    public String getShortName() {
        return shortName;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setIdNotation(String idNotation) {
        this.idNotation = idNotation;
    }

    public void setIdSecurityType(String idSecurityType) {
        this.idSecurityType = idSecurityType;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public void setMarketState(String marketState) {
        this.marketState = marketState;
    }

    public void setPerfDate(String perfDate) {
        this.perfDate = perfDate;
    }

    public void setPerfSortPercent(String perfSortPercent) {
        this.perfSortPercent = perfSortPercent;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
