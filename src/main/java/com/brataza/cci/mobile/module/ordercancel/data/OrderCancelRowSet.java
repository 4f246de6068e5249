package com.brataza.cci.mobile.module.ordercancel.data;

/**
 * One header/value row of the order cancel preview and confirmation (declared nowhere in the
 * first commit; members are those OrderDetailListAdapter, OrderCancelPreview and OrderCancelConfirmation use).
 */
public class OrderCancelRowSet {
    public String header;
    public String value;

    public OrderCancelRowSet(String theHead, String theBody) {
        this.header = theHead;
        this.value = theBody;
    }

    public String getHeader() {
        return header;
    }

    public String getValue() {
        return value;
    }
}
