/*
 * Body for deleting an authentication factor, carrying a reason and a requester as free-form
 * strings next to the SEA id and terminal information.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

public class DeleteAuthenticationFactorRequestObject {

    /**
     * The class checks no values, so whatever strings the caller sets for reason and requester are
     * serialized unchanged, including empty strings.
     */
    @SerializedName("reason")
    private String reason;

    @SerializedName("requester")
    private String requester;

    @SerializedName("seaId")
    private String seaId;

    @SerializedName("seaTerminalInformation")
    private SEATerminalInformation seaTerminalInformation;

    public String getReason() {
        return reason;
    }

    public String getRequester() {
        return requester;
    }

    public String getSeaId() {
        return seaId;
    }

    public SEATerminalInformation getSeaTerminalInformation() {
        return seaTerminalInformation;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setRequester(String requester) {
        this.requester = requester;
    }

    public void setSeaId(String seaId) {
        this.seaId = seaId;
    }

    public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
        this.seaTerminalInformation = seaTerminalInformation;
    }
}
