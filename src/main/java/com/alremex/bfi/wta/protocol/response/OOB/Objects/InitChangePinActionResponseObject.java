/*
 * Reply to the start of a PIN change, adding an encrypted level-2 script, an auth context, a
 * trusted auth context and a seed to the inherited status fields.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAAuthContext;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

public class InitChangePinActionResponseObject extends CommonServerResponse {

    /**
     * Uses the same encryptedScriptTRCLevel2 and seed keys as GetContextListActionResponseObject,
     * so the same JSON fragment maps onto either class.
     */
    @SerializedName("encryptedScriptTRCLevel2")
    private String encryptedScriptTRCLevel2;

    /**
     * Uses the same seaAuthContext and seaTrustedAuthContext keys and types as
     * GetChallengeKeyActionResponseObject, but this reply carries no trusted challenge key.
     */
    @SerializedName("seaAuthContext")
    private SEAAuthContext seaAuthContext;

    @SerializedName("seaTrustedAuthContext")
    private SEATrustedData seaTrustedAuthContext;

    /**
     * Kept as the raw string; this class neither parses it nor links it to the script.
     */
    @SerializedName("seed")
    private String seed;

    public String getEncryptedScriptTRCLevel2() {
        return encryptedScriptTRCLevel2;
    }

    public SEAAuthContext getSeaAuthContext() {
        return seaAuthContext;
    }

    public SEATrustedData getSeaTrustedAuthContext() {
        return seaTrustedAuthContext;
    }

    public String getSeed() {
        return seed;
    }

    public void setEncryptedScriptTRCLevel2(String encryptedScriptTRCLevel2) {
        this.encryptedScriptTRCLevel2 = encryptedScriptTRCLevel2;
    }

    public void setSeaAuthContext(SEAAuthContext seaAuthContext) {
        this.seaAuthContext = seaAuthContext;
    }

    public void setSeaTrustedAuthContext(SEATrustedData seaTrustedAuthContext) {
        this.seaTrustedAuthContext = seaTrustedAuthContext;
    }

    public void setSeed(String seed) {
        this.seed = seed;
    }

}
