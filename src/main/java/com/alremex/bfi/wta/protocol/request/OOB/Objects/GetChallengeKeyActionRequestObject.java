/*
 * Request body for a challenge key, holding just the SEA id and terminal information under the
 * keys seaId and seaTerminalInformation. Unset fields stay null.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

public class GetChallengeKeyActionRequestObject {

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
