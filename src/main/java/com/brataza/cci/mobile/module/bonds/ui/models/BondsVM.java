/*
 * One bond row, held as display-ready text for a list or card. Price, volume, performance and both
 * dates are strings, so no parsing or number checks happen here. The two int fields hold an
 * indicator color and a state value. Every field is public and also has a getter and setter, so
 * direct access and the accessors read and write the same state.
 */
package com.brataza.cci.mobile.module.bonds.ui.models;

public class BondsVM {

    public String shortName;
    /**
     * Copied into the security that is dispatched when the row is selected, together with the ISIN
     * and short name.
     */
    public String idInstrument;
    /**
     * A null value makes the row unselectable: BondsListVmc shows an error dialog instead of
     * opening the security.
     */
    public String isin;
    public String idNotation;
    public String currentPrice;
    public String volume;
    public String perfValue;
    public String maturityDate;
    public String perfDate;
    public int indicatorColor;
    public int state;

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getShortName() {
        return shortName;
    }

    public String getIsin() {
        return isin;
    }

    public String getIdNotation() {
        return idNotation;
    }

    public String getVolume() {
        return volume;
    }

    public String getPerfValue() {
        return perfValue;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public String getIdInstrument() {
        return idInstrument;
    }

    public void setIdInstrument(final String idInstrument) {
        this.idInstrument = idInstrument;
    }

    public void setCurrentPrice(final String currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setShortName(final String shortName) {
        this.shortName = shortName;
    }

    public void setIsin(final String isin) {
        this.isin = isin;
    }

    public void setIdNotation(final String idNotation) {
        this.idNotation = idNotation;
    }

    public void setVolume(final String volume) {
        this.volume = volume;
    }

    public void setPerfValue(final String perfValue) {
        this.perfValue = perfValue;
    }

    public void setIndicatorColor(final int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(final String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public int getState() {
        return state;
    }

    public void setState(final int state) {
        this.state = state;
    }

    public String getPerfDate() {
        return perfDate;
    }

    public void setPerfDate(final String perfDate) {
        this.perfDate = perfDate;
    }
}
