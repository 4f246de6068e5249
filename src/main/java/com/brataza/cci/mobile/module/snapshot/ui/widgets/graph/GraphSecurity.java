package com.brataza.cci.mobile.module.snapshot.ui.widgets.graph;

import java.io.Serializable;

/**
 * The security a snapshot hands to its graph (declared nowhere in the first
 * commit): SnapshotBaseVmc fills it from the security information and posts it as a sticky event;
 * the chart and graph screens read its notation, name and type. Serializable, as it travels in a
 * Bundle and in SnapshotGraphSelected.
 */
public class GraphSecurity implements Serializable {

    public String securityPrice;
    public long perfDate;
    public String perfValue;
    public String perfPercent;
    public String securityName;
    public String stockExchangeName;
    public String idNotation;
    public String securityType;
    public String currency;

    public void setSecurityPrice(String securityPrice) {
        this.securityPrice = securityPrice;
    }

    public void setPerfDate(long perfDate) {
        this.perfDate = perfDate;
    }

    public void setPerfValue(String perfValue) {
        this.perfValue = perfValue;
    }

    public void setPerfPercent(String perfPercent) {
        this.perfPercent = perfPercent;
    }

    public String getSecurityName() {
        return securityName;
    }

    public void setSecurityName(String securityName) {
        this.securityName = securityName;
    }

    public void setStockExchangeName(String stockExchangeName) {
        this.stockExchangeName = stockExchangeName;
    }

    public String getIdNotation() {
        return idNotation;
    }

    public void setIdNotation(String idNotation) {
        this.idNotation = idNotation;
    }

    public String getSecurityType() {
        return securityType;
    }

    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
