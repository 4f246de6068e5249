/*
 * Holds the four string values that Gson reads from the orderNatureMap object of
 * SecurityAccountDetailResponse, under the keys SUB, BBA, BUY and SEL; the getters and toString
 * only read them.
 */
package com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail;

import com.google.gson.annotations.SerializedName;

public class OrderNatureMap {

    /**
     * A key missing from the JSON leaves its field null, and toString then prints null inside the
     * quotes.
     */
    @SerializedName("SUB")
    public String SUB;

    @SerializedName("BBA")
    public String BBA;

    @SerializedName("BUY")
    public String BUY;

    @SerializedName("SEL")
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
