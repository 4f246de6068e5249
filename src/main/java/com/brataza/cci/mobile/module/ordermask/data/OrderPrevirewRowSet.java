/*
 * One header and value pair shown as a row by OrderDetailListAdapter; isValueFirst picks which of
 * the row's two layouts it uses.
 */
package com.brataza.cci.mobile.module.ordermask.data;

public class OrderPrevirewRowSet {
    public String header;
    public String value;
    public boolean isValueFirst;

    public String getHeader() {
        return header;
    }

    public String getValue() {
        return value;
    }

    public boolean isValueFirst() {
        return isValueFirst;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValueFirst(boolean valueFirst) {
        isValueFirst = valueFirst;
    }

    /**
     * Leaves isValueFirst false, so the row uses the normal layout unless setValueFirst(true) is
     * called.
     */
    public OrderPrevirewRowSet (String theHead, String theBody){
        this.header = theHead;
        this.value = theBody;
    }

    public OrderPrevirewRowSet (){

    }
}
