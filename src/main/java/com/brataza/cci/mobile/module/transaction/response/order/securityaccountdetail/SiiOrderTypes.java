/*
 * Describes one order type listed for a stock exchange: a code, a label, a default flag, and the
 * lists of market phases and modes that go with it. Gson builds these from the siiOrderTypes array
 * of SiiStockExchanges and fills the two nested lists from their own arrays.
 */
package com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SiiOrderTypes {

    @SerializedName("orderType")
    public String orderType;

    @SerializedName("orderTypeLabel")
    public String orderTypeLabel;

    /**
     * Bound to the key defaultOrderType rather than the field name; a missing key reads as false.
     */
    @SerializedName("defaultOrderType")
    public boolean isDefaultOrderType;

    @SerializedName("siiMarketPhases")
    public List<SiiMarketPhases> siiMarketPhases;

    @SerializedName("siiMarketModes")
    public List<SiiMarketModes> siiMarketModes;

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeLabel() {
        return orderTypeLabel;
    }

    public List<SiiMarketModes> getSiiMarketModes() {
        return siiMarketModes;
    }

    public List<SiiMarketPhases> getSiiMarketPhases() {
        return siiMarketPhases;
    }

    public boolean isDefaultOrderType() {
        return isDefaultOrderType;
    }

    @Override
    public String toString() {
        return "SiiOrderTypes{" +
                "orderType='" + orderType + '\'' +
                ", orderTypeLabel='" + orderTypeLabel + '\'' +
                ", isDefaultOrderType=" + isDefaultOrderType +
                ", siiMarketPhases=" + siiMarketPhases +
                ", siiMarketModes=" + siiMarketModes +
                '}';
    }

}
