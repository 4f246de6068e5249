/*
 * Holds one security's display data as public fields: time stamp, quote, performance, chart image
 * URL, name, currency, ISIN, notation id, a numeric security type and an optional BuySellRatioVM.
 * Getters and setters only read and write these fields with no checks, and toString prints them
 * all, nesting the ratio's own toString.
 */
package com.brataza.cci.mobile.module.marketoverview.video.viewmodel;

public class RelatedSecuritiesVM {
    /**
     * Quote, performance and time stamp are kept as strings exactly as set; nothing here parses or
     * formats them.
     */
    public String timeStamp;
    public String quote;
    public String performance;
    public String graphImageUrl;
    public String securityName;
    public String currency;
    public String isin;
    public String idNotation;
    /**
     * Being an int, this reads 0 until set, unlike the String fields, which start null.
     */
    public int idSecurityType;
    /**
     * May be null when no ratio was set; toString then prints buySellRatio=null rather than
     * failing.
     */
    public BuySellRatioVM buySellRatio;

    public BuySellRatioVM getBuySellRatio() {
        return buySellRatio;
    }

    public String getCurrency() {
        return currency;
    }

    public String getGraphImageUrl() {
        return graphImageUrl;
    }

    public String getIdNotation() {
        return idNotation;
    }

    public int getIdSecurityType() {
        return idSecurityType;
    }

    public String getIsin() {
        return isin;
    }

    public String getPerformance() {
        return performance;
    }

    public String getQuote() {
        return quote;
    }

    public String getSecurityName() {
        return securityName;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setBuySellRatio(BuySellRatioVM buySellRatio) {
        this.buySellRatio = buySellRatio;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setGraphImageUrl(String graphImageUrl) {
        this.graphImageUrl = graphImageUrl;
    }

    public void setIdNotation(String idNotation) {
        this.idNotation = idNotation;
    }

    public void setIdSecurityType(int idSecurityType) {
        this.idSecurityType = idSecurityType;
    }

    public void setIsin(String isin) {
        this.isin = isin;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // String concatenation turns each null field into the text null, so this does not throw on
        // unset fields.
        return "RelatedSecuritiesVM{" +
                "timeStamp='" + timeStamp + '\'' +
                ", quote='" + quote + '\'' +
                ", performance='" + performance + '\'' +
                ", graphImageUrl='" + graphImageUrl + '\'' +
                ", securityName='" + securityName + '\'' +
                ", currency='" + currency + '\'' +
                ", isin='" + isin + '\'' +
                ", idNotation='" + idNotation + '\'' +
                ", idSecurityType=" + idSecurityType +
                ", buySellRatio=" + buySellRatio +
                '}';
    }

}
