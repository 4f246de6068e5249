package com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel;

/**
 * Business model of a corporate action of a portfolio line: a label and the url it opens.
 */
public class PortfolioCorporateActionsBM {

    public String url;

    public String label;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
