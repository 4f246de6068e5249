/*
 * Holder for a single seaId string; unlike the other replies it does not extend
 * CommonServerResponse, so it has no return code or label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.google.gson.annotations.SerializedName;

public class VerifyMultiProfilesSendDataResponseObject {

    @SerializedName("seaId")
    private String seaId;

    public String getSeaId() {
        return seaId;
    }

    public void setSeaId(String seaId) {
        this.seaId = seaId;
    }
}
