package com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response;

/**
 * Business model of one fee line (label and value) of a fees estimation.
 */
public class FeesDetailsBM {

    public String label;

    public String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
