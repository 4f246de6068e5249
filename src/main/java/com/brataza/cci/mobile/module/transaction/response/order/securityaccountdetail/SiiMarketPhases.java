package com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail;

import s0.n.d.a0.b;

/**
 * Wraps one market phase string from the siiMarketPhases list.
 */
public class SiiMarketPhases {

    @b("marketPhase")
    public String marketPhase;

    public String getMarketPhase() {
        return marketPhase;
    }

    /**
     * No closing quote follows the value, unlike the other toString methods.
     */
    @Override
    public String toString() {
        return "SiiMarketPhases{" +
                "marketPhase='" + marketPhase +
                '}';
    }

}
