package com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel;

import s0.n.d.a0.b;

/**
 * A single url/label pair listed under a Portfolio. Both fields may be null, and there are no
 * setters.
 */
public class PortfolioCoorporateActions {

    @b("url")
    public String url;

    @b("label")
    public String label;

    public String getUrl() {
        return url;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "PortfolioCoorporateActions{" +
                "url='" + url + '\'' +
                ", label='" + label + '\'' +
                '}';
    }
}
