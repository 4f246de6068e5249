/*
 * Refusal reply that adds one mobile proof object to the inherited status fields.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAProofMobile;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

public class RefusalActionResponseObject extends CommonServerResponse {

    /**
     * The JSON key is seaProof, not the seaProofMobile key used by
     * AuthenticationActionResponseObject, although both hold a SEAProofMobile.
     */
    @SerializedName("seaProof")
    private SEAProofMobile seaProof;

    public SEAProofMobile getSeaProof() {
        return seaProof;
    }

    public void setSeaProof(SEAProofMobile seaProof) {
        this.seaProof = seaProof;
    }

}
