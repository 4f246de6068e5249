/*
 * Authentication action reply that adds a plain-text level-2 script string and a mobile proof
 * object to the inherited code and label, each filled by Gson from its JSON key.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAProofMobile;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

public class AuthenticationActionResponseObject extends CommonServerResponse {

    @SerializedName("plainTextScriptTRCLevel2")
    private String plainTextScriptTRCLevel2;

    @SerializedName("seaProofMobile")
    private SEAProofMobile seaProofMobile;

    /**
     * The accessor pair spells the name Plaintext while the field and the JSON key use plainText,
     * so callers must use this spelling.
     */
    public String getPlaintextScriptTRCLevel2() {
        return plainTextScriptTRCLevel2;
    }

    public SEAProofMobile getSeaProofMobile() {
        return seaProofMobile;
    }

    public void setPlaintextScriptTRCLevel2(String plaintextScriptTRCLevel2) {
        this.plainTextScriptTRCLevel2 = plaintextScriptTRCLevel2;
    }

    public void setSeaProofMobile(SEAProofMobile seaProofMobile) {
        this.seaProofMobile = seaProofMobile;
    }

}
