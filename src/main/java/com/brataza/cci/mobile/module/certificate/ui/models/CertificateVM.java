/*
 * Holds the already formatted strings of one certificate row, filled by CertificateVmListMapper
 * and handed to the screen's adapter as a list. The fields are public and also have plain
 * accessors, so both routes read and write the same state. Besides strings it carries one integer
 * view state that the mapper sets from the sign of the yearly performance.
 */
package com.brataza.cci.mobile.module.certificate.ui.models;

public class CertificateVM {

    public String shortname;
    public String isin;
    /**
     * May be null when the security has no notation id; the mapper never substitutes the
     * placeholder here.
     */
    public String idNotation;
    public String underlying;
    public String price;
    public String perfDate;
    public String volume;
    public String perfPercent;
    /**
     * 1 for positive, 2 for negative, 3 for zero or missing performance, as set by the mapper; 0
     * until then.
     */
    public int textViewState;

    public String getIdNotation() {
        return idNotation;
    }

    public String getIsin() {
        return isin;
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

    public String getShortname() {
        return shortname;
    }

    public int getTextViewState() {
        return textViewState;
    }

    public String getUnderlying() {
        return underlying;
    }

    public String getVolume() {
        return volume;
    }

    public void setIdNotation(String idNotation) {
        this.idNotation = idNotation;
    }

    public void setIsin(String isin) {
        this.isin = isin;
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

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public void setTextViewState(int textViewState) {
        this.textViewState = textViewState;
    }

    public void setUnderlying(String underlying) {
        this.underlying = underlying;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
