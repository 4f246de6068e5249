package com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail;

import java.util.List;

import s0.n.d.a0.b;

/**
 * One order type offered on a stock exchange, with the market phases and modes that go with it.
 */
public class SiiOrderTypes {

    @b("orderType")
    public String orderType;

    @b("orderTypeLabel")
    public String orderTypeLabel;

    /**
     * The JSON key is "defaultOrderType"; the field name adds an "is" prefix, and only the
     * annotation links them.
     */
    @b("defaultOrderType")
    public boolean isDefaultOrderType;

    /**
     * Null when the JSON omits the key; no empty list is put in its place.
     */
    @b("siiMarketPhases")
    public List<SiiMarketPhases> siiMarketPhases;

    @b("siiMarketModes")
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

    /**
     * Nested lists print through their own toString methods.
     */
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
