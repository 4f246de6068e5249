/*
 * Holds the formatted strings and flags for one futures row, filled in by the mapper and read
 * through getters. The fields are public as well as having accessors, so either way reads and
 * changes the same state.
 */
package com.brataza.cci.mobile.module.futures.ui.vmcs.model;

/**
 * FuturesInfo VM
 */
public class FuturesInfoVm {

    public String isin;
    public String shortName;
    public String description;
    public String idNotation;
    /**
     * Null when the source record had no performance percent.
     */
    public String perfPercent;
    public String price;
    /**
     * UTC date and time separated by a space, or null when the record had no date.
     */
    public String perfDate;
    public String perfValue;
    /**
     * Empty string when the record had no notation.
     */
    public String graphImageUrl;
    /**
     * 1 for positive, 2 for negative, 3 for zero or missing performance.
     */
    public int performanceIndicator;
    public String sectionHeader;
    /**
     * True on the first row and wherever the header changes from the previous row.
     */
    public boolean showSectionHeader;

    public String getIsin() {
        return isin;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIdNotation() {
        return idNotation;
    }

    public void setIdNotation(String idNotation) {
        this.idNotation = idNotation;
    }

    public String getPerfPercent() {
        return perfPercent;
    }

    public void setPerfPercent(String perfPercent) {
        this.perfPercent = perfPercent;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPerfDate() {
        return perfDate;
    }

    public void setPerfDate(String perfDate) {
        this.perfDate = perfDate;
    }

    public String getPerfValue() {
        return perfValue;
    }

    public void setPerfValue(String perfValue) {
        this.perfValue = perfValue;
    }

    public String getGraphImageUrl() {
        return graphImageUrl;
    }

    public void setGraphImageUrl(String graphImageUrl) {
        this.graphImageUrl = graphImageUrl;
    }

    public int getPerformanceIndicator() {
        return performanceIndicator;
    }

    public void setPerformanceIndicator(int performanceIndicator) {
        this.performanceIndicator = performanceIndicator;
    }
    public String getSectionHeader() {
        return sectionHeader;
    }

    public void setSectionHeader(String sectionHeader) {
        this.sectionHeader = sectionHeader;
    }

    public boolean isShowSectionHeader() {
        return showSectionHeader;
    }

    public void setShowSectionHeader(boolean showSectionHeader) {
        this.showSectionHeader = showSectionHeader;
    }
}
