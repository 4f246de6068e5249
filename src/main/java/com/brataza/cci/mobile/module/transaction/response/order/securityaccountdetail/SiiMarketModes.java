/*
 * Wraps a single marketMode string, which Gson reads from each element of the siiMarketModes array
 * in SiiOrderTypes; it is null when the key is absent.
 */
package com.brataza.cci.mobile.module.transaction.response.order.securityaccountdetail;

import com.google.gson.annotations.SerializedName;

public class SiiMarketModes {

    @SerializedName("marketMode")
    public String marketMode;

    public String getMarketMode() {
        return marketMode;
    }

    @Override
    public String toString() {
        return "SiiMarketModes{" +
                "marketPhase='" + marketMode + '\'' +
                '}';
    }

}
