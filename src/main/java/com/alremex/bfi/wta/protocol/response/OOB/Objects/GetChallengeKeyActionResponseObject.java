/*
 * Challenge key reply carrying an auth context, a trusted auth context and a trusted challenge key
 * next to the inherited code and label, each mapped from its own JSON key.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAAuthContext;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

public class GetChallengeKeyActionResponseObject extends CommonServerResponse {

    /**
     * Read independently of seaTrustedAuthContext; nothing in this class checks that the two
     * agree.
     */
    @SerializedName("seaAuthContext")
    private SEAAuthContext seaAuthContext;

    /**
     * Both trusted fields share the SEATrustedData type and differ only by JSON key,
     * seaTrustedAuthContext versus seaTrustedChallengeKey, so swapping the two annotations would
     * silently swap their contents without any error.
     */
    @SerializedName("seaTrustedAuthContext")
    private SEATrustedData seaTrustedAuthContext;

    @SerializedName("seaTrustedChallengeKey")
    private SEATrustedData seaTrustedChallengeKey;

    public SEAAuthContext getSeaAuthContext() {
        return seaAuthContext;
    }

    public SEATrustedData getSeaTrustedAuthContext() {
        return seaTrustedAuthContext;
    }

    public SEATrustedData getSeaTrustedChallengeKey() {
        return seaTrustedChallengeKey;
    }

    public void setSeaAuthContext(SEAAuthContext seaAuthContext) {
        this.seaAuthContext = seaAuthContext;
    }

    public void setSeaTrustedAuthContext(SEATrustedData seaTrustedAuthContext) {
        this.seaTrustedAuthContext = seaTrustedAuthContext;
    }

    public void setSeaTrustedChallengeKey(SEATrustedData seaTrustedChallengeKey) {
        this.seaTrustedChallengeKey = seaTrustedChallengeKey;
    }

}
