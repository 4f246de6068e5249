/*
 * Holds a label and a URL read by Gson from JSON, with getters but no setters, so after
 * deserialization the values change only through the public fields.
 */
package com.brataza.cci.mobile.module.transaction.response.accounts.portfolio;

import com.google.gson.annotations.SerializedName;

public class CoorporateActions {
    @SerializedName("url")
    public String url;
    @SerializedName("label")
    public String label;

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "CoorporateActions{" +
                "label='" + label + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
