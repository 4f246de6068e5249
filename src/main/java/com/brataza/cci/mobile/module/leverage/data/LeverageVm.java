/*
 * Holds one leverage product row as display-ready strings. LeverageVmListMapper fills every field:
 * it formats the price, volume, performance and date, and copies the rest as received.
 * ProductsOverviewArrayAdapter reads the fields when binding list or grid rows. The fields are
 * public and also have getters and setters, so both paths read and change the same value.
 */
package com.brataza.cci.mobile.module.leverage.data;

public class LeverageVm {

    public String codeQuality;
    public String currentPrice;
    public String shortName;
    public String homeCode;
    /**
     * Already formatted by the mapper: either a formatted number or the mapper's no-data text. The
     * adapter compares it with the not-available string to choose a display state.
     */
    public String perfSortPercent;
    public String volume;
    public String perfDate;
    public String underlying;
    public String perfValue;
    /**
     * The adapter builds the chart image link from this value; when it is null, the default chart
     * drawable is shown instead.
     */
    public String idNotation;
    public String isin;

    public String getCodeQuality() {
        return codeQuality;
    }

    public void setCodeQuality(String codeQuality) {
        this.codeQuality = codeQuality;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getHomeCode() {
        return homeCode;
    }

    public void setHomeCode(String homeCode) {
        this.homeCode = homeCode;
    }

    public String getPerfSortPercent() {
        return perfSortPercent;
    }

    public void setPerfSortPercent(String perfSortPercent) {
        this.perfSortPercent = perfSortPercent;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getPerfDate() {
        return perfDate;
    }

    public void setPerfDate(String perfDate) {
        this.perfDate = perfDate;
    }

    public String getUnderlying() {
        return underlying;
    }

    public void setUnderlying(String underlying) {
        this.underlying = underlying;
    }

    public String getPerfValue() {
        return perfValue;
    }

    public void setPerfValue(String perfValue) {
        this.perfValue = perfValue;
    }

    public String getIdNotation() {
        return idNotation;
    }

    public void setIdNotation(String idNotation) {
        this.idNotation = idNotation;
    }

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }
}
