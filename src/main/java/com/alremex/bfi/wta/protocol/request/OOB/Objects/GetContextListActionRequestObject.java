/*
 * Body for listing contexts, holding the SEA id and terminal information plus a transaction id.
 */
package com.alremex.bfi.wta.protocol.request.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEATerminalInformation;
import com.google.gson.annotations.SerializedName;

public class GetContextListActionRequestObject {
    @SerializedName("seaId")
    private String seaId;

    @SerializedName("seaTerminalInformation")
    private SEATerminalInformation seaTerminalInformation;

    /**
     * The transaction id is the only field that sets this body apart from the key-request bodies.
     * If it is left unset, Gson omits the key under its default settings.
     */
    @SerializedName("transactionId")
    private String transactionId;

    public String getSeaId() {
        return seaId;
    }

    public SEATerminalInformation getSeaTerminalInformation() {
        return seaTerminalInformation;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setSeaId(String seaId) {
        this.seaId = seaId;
    }

    public void setSeaTerminalInformation(SEATerminalInformation seaTerminalInformation) {
        this.seaTerminalInformation = seaTerminalInformation;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
