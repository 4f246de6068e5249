/*
 * Holds the display-ready technical-analysis values that TechnicalAnalysisVmMapper fills and the
 * snapshot screen reads. Every field is public and also exposed through a plain getter and setter,
 * with no validation or derived logic. The strings arrive already localized and formatted, so a
 * reader only displays them, and the int states carry the mapper's arrow codes.
 */
package com.brataza.cci.mobile.module.snapshot.ui.vmcs.technicalanalysis.model;

public class TechnicalAnalysisVm {

    /**
     * Localized weighting labels, each picked by the sign of the matching numeric expectation;
     * trendMacdExpectation follows the midterm sign.
     */
    public String midtermexpectation;
    public String shorttermexpectation;
    public String trendMacdExpectation;
    /**
     * Arrow glyph strings shown next to the labels, kept consistent with the matching state
     * fields.
     */
    public String midtermindicator;
    public String shorttermindicator;
    public String trendmacdindicator;

    /**
     * Arrow codes as set by the mapper: 1 up, 2 down, 3 neutral; they stay 0 only when the model
     * was built from a null source.
     */
    public int midtermindicatorstate;
    public int shorttermindicatorstate;
    public int trendmacdindicatorstate;

    public String sourcename;
    /**
     * Three formatted price levels joined with " / ".
     */
    public String support;
    public String resistance;
    /**
     * Already-formatted date text; empty when the source had no timestamp.
     */
    public String datetime;


    public String getDatetime() {
        return datetime;
    }

    public String getMidtermexpectation() {
        return midtermexpectation;
    }

    public String getMidtermindicator() {
        return midtermindicator;
    }

    public int getMidtermindicatorstate() {
        return midtermindicatorstate;
    }

    public String getResistance() {
        return resistance;
    }

    public String getShorttermexpectation() {
        return shorttermexpectation;
    }

    public String getShorttermindicator() {
        return shorttermindicator;
    }

    public int getShorttermindicatorstate() {
        return shorttermindicatorstate;
    }

    public String getSourcename() {
        return sourcename;
    }

    public String getSupport() {
        return support;
    }

    public String getTrendMacdExpectation(){ return trendMacdExpectation; }

    public String getTrendmacdindicator() { return trendmacdindicator; }

    public int getTrendmacdindicatorstate() {
        return trendmacdindicatorstate;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setMidtermexpectation(String midtermexpectation) {
        this.midtermexpectation = midtermexpectation;
    }

    public void setMidtermindicator(String midtermindicator) {
        this.midtermindicator = midtermindicator;
    }

    public void setMidtermindicatorstate(int midtermindicatorstate) {
        this.midtermindicatorstate = midtermindicatorstate;
    }

    public void setResistance(String resistance) {
        this.resistance = resistance;
    }

    public void setShorttermexpectation(String shorttermexpectation) {
        this.shorttermexpectation = shorttermexpectation;
    }

    public void setShorttermindicator(String shorttermindicator) {
        this.shorttermindicator = shorttermindicator;
    }

    public void setShorttermindicatorstate(int shorttermindicatorstate) {
        this.shorttermindicatorstate = shorttermindicatorstate;
    }

    public void setSourcename(String sourcename) {
        this.sourcename = sourcename;
    }

    public void setSupport(String support) {
        this.support = support;
    }

    public void setTrendMacdExpectation(String trendMacdExpectation) {
        this.trendMacdExpectation = trendMacdExpectation;
    }

    public void setTrendmacdindicator(String trendmacdindicator) {
        this.trendmacdindicator = trendmacdindicator;
    }

    public void setTrendmacdindicatorstate(int trendmacdindicatorstate) {
        this.trendmacdindicatorstate = trendmacdindicatorstate;
    }

}
