/*
 * Pairs a data name with one nested SEATrustedData, each bound by Gson to the JSON key in its
 * annotation; the accessors store and return values without checks.
 */
package com.alremex.bfi.sea.protocol.common;

import com.google.gson.annotations.SerializedName;

/**
 * Class represents some common properties of SEA feature.
 */

public class SEATrustedDataDetail {
    @SerializedName("dataName")
    private String dataName;

    /**
     * Stored by reference, so the getter returns the same instance the setter received.
     */
    @SerializedName("seaTrustedData")
    private SEATrustedData seaTrustedData;

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public SEATrustedData getSeaTrustedData() {
        return seaTrustedData;
    }

    public void setSeaTrustedData(SEATrustedData seaTrustedData) {
        this.seaTrustedData = seaTrustedData;
    }
}
