package com.brataza.cci.mobile.module.accounts.ui.vmcs.universal;

/**
 * One header/value row of the order details; position "L" or "R" says in which column it goes (declared
 * nowhere in the first commit; members are those OrderDetailsPopupAdapter and OrderDetailsFragment use).
 */
public class OrderDetailRowSet {
    public String header;
    public String value;
    public String position;

    public OrderDetailRowSet(String theHead, String theBody, String position) {
        this.header = theHead;
        this.value = theBody;
        this.position = position;
    }

    public String getHeader() {
        return header;
    }

    public String getValue() {
        return value;
    }

    public String getPosition() {
        return position;
    }
}
