/*
 * Wraps a single marketPhase string, which Gson reads from each element of the siiMarketPhases
 * array in SiiOrderTypes; it is null when the key is absent.
 */
package com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail;

import com.google.gson.annotations.SerializedName;

public class SiiMarketPhases {

    @SerializedName("marketPhase")
    public String marketPhase;

    public String getMarketPhase() {
        return marketPhase;
    }

    @Override
    public String toString() {
        return "SiiMarketPhases{" +
                "marketPhase='" + marketPhase +
                '}';
    }

}
