/*
 * Request body for an authentication key, made of the SEA id and terminal information. Its fields
 * and JSON keys match GetChallengeKeyActionRequestObject exactly, yet the two classes stay
 * separate types.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

public class GetAuthentKeyActionRequestObject {

    @SerializedName("seaId")
    private String seaId;

    @SerializedName("seaTerminalInformation")
    private SEATerminalInformation seaTerminalInformation;

    public String getSeaId() {
        return seaId;
    }

    public SEATerminalInformation getSeaTerminalInformation() {
        return seaTerminalInformation;
    }

    public void setSeaId(String seaId) {
        this.seaId = seaId;
    }

    public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
        this.seaTerminalInformation = seaTerminalInformation;
    }
}
