package com.brataza.cci.mobile.module.serverinfo.model;

/**
 * One row of the server info list: a category header, or a label with its value.
 */
public class ServerInfoVm {

    public String label;
    public String value;
    public boolean category;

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

    public boolean isCategory() {
        return category;
    }

    public void setCategory(boolean category) {
        this.category = category;
    }
}
