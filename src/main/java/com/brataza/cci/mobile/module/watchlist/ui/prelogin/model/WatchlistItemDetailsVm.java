package com.brataza.cci.mobile.module.watchlist.ui.prelogin.model;

/**
 * One line of the pre-login watchlist details (declared nowhere in the
 * first commit): the values the details adapter shows for a security.
 */
public class WatchlistItemDetailsVm {

    public String currency;
    public int idSecurityType;
    public String securityName;
    public String exchangeRate;
    public String ctv;
    public String performanceValue;
    public String performancePercent;
    public String quantity;
    public String performanceDate;

    public String getCurrency() {
        return currency;
    }

    public int getIdSecurityType() {
        return idSecurityType;
    }

    public String getSecurityName() {
        return securityName;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public String getCtv() {
        return ctv;
    }

    public String getPerformanceValue() {
        return performanceValue;
    }

    public String getPerformancePercent() {
        return performancePercent;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPerformanceDate() {
        return performanceDate;
    }
}
