/*
 * Holds one row of a fee table: a label, a value, an optional sub-value and a view type that marks
 * it as a header, child or footer row. Every shorter constructor forwards to the four-argument
 * one. Fields are public and also exposed through getters and setters.
 */
package com.brataza.cci.mobile.module.accounts.ui.vmcs.models;

public class OrderDetailFeeTableListItemModel {

    public static final int VIEW_TYPE_HEADER_ROW = 0;
    public static final int VIEW_TYPE_CHILD_ROW = 1;
    public static final int VIEW_TYPE_FOOTER_ROW = 2;

    /**
     * Equals the number of VIEW_TYPE constants (0 to 2); adding a row type means raising this
     * count to match.
     */
    public static final int VIEW_TYPE_COUNT = 3;


    public String label;
    public String value;
    public String subValue;
    public int viewType;

    public OrderDetailFeeTableListItemModel(String label, String value) {
        // Defaults to no sub-value and the header row type.
        this(label, value, null, VIEW_TYPE_HEADER_ROW);
    }

    public OrderDetailFeeTableListItemModel(String label, String value, String subValue) {
        this(label, value, subValue, VIEW_TYPE_HEADER_ROW);
    }

    /**
     * The third argument's type picks the overload: a String sets subValue and keeps the header
     * type, while an int sets the view type and leaves subValue null.
     */
    public OrderDetailFeeTableListItemModel(String label, String value, int viewType) {
        this(label, value, null, viewType);
    }

    public OrderDetailFeeTableListItemModel(String label, String value, String subValue, int viewType) {
        this.label = label;
        this.value = value;
        this.subValue = subValue;
        this.viewType = viewType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSubValue() {
        return subValue;
    }

    public void setSubValue(String subValue) {
        this.subValue = subValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
