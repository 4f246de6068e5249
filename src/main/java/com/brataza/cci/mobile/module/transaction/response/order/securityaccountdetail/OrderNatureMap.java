package com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail;

import s0.n.d.a0.b;

/**
 * Holds one string per key of the "orderNatureMap" object; a key absent from the JSON leaves its
 * field null.
 */
public class OrderNatureMap {

    @b("SUB")
    public String SUB;

    @b("BBA")
    public String BBA;

    @b("BUY")
    public String BUY;

    @b("SEL")
    public String SEL;

    public String getBBA() {
        return BBA;
    }

    public String getBUY() {
        return BUY;
    }

    public String getSEL() {
        return SEL;
    }

    public String getSUB() {
        return SUB;
    }

    /**
     * Prints every field, including null ones, so it can be read back field by field.
     */
    @Override
    public String toString() {
        return "OrderNatureMap{" +
                "SUB='" + SUB + '\'' +
                ", BBA='" + BBA + '\'' +
                ", BUY='" + BUY + '\'' +
                ", SEL='" + SEL + '\'' +
                '}';
    }

}
