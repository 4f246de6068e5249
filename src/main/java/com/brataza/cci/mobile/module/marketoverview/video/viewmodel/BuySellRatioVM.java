/*
 * Holds a language string plus ask and bid volume percentages in public fields, with plain
 * getters, setters and a toString listing all three.
 */
package com.brataza.cci.mobile.module.marketoverview.video.viewmodel;

public class BuySellRatioVM {
    public String language;
    /**
     * Stored as given: nothing checks the range or that ask and bid add up to 100, and both start
     * at 0.0 until set.
     */
    public double volumeAskPercent;
    public double volumeBidPercent;

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public double getVolumeAskPercent() {
        return volumeAskPercent;
    }

    public void setVolumeAskPercent(double volumeAskPercent) {
        this.volumeAskPercent = volumeAskPercent;
    }

    public double getVolumeBidPercent() {
        return volumeBidPercent;
    }

    public void setVolumeBidPercent(double volumeBidPercent) {
        this.volumeBidPercent = volumeBidPercent;
    }

    @Override
    public String toString() {
        return "BuySellRatioVM{" +
                "language='" + language + '\'' +
                ", volumeAskPercent=" + volumeAskPercent +
                ", volumeBidPercent=" + volumeBidPercent +
                '}';
    }
}
