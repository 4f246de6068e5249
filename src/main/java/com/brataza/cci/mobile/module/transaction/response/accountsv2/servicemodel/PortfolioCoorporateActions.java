/*
 * Gson-mapped pair of a url string and a label string, used as the element type of the
 * coorporateActions list in Portfolio. Both are public fields with getters and appear quoted in
 * toString.
 */
package com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel;

import com.google.gson.annotations.SerializedName;

public class PortfolioCoorporateActions {

    @SerializedName("url")
    public String url;

    @SerializedName("label")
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
