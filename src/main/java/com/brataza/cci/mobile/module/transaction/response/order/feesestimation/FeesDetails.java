/*
 * Holds one label/value pair of a fee breakdown, as used in the service and security fee detail
 * lists, mapped by Gson @SerializedName to the JSON keys "label" and "value". Both stay strings,
 * so no number parsing happens here.
 */
package com.brataza.cci.mobile.module.transaction.response.order.feesestimation;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FeesDetails implements Serializable {
    @SerializedName("label")
    public String label;
    @SerializedName("value")
    public String value;

    /**
     * Instantiates a new Fees details.
     */
    public FeesDetails() {
    }

    /**
     * Gets label.
     *
     * @return the label
     */
    public String getLabel() {
        return this.label;
    }

    /**
     * Gets value.
     *
     * @return the value
     */
    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Both fields print inside quotes, so a null one reads as label='null', for example
        // FeesDetails{label='null', value='10'}.
        return "FeesDetails{" +
                "label='" + this.label + '\'' +
                ", value='" + this.value + '\'' +
                '}';
    }
}
