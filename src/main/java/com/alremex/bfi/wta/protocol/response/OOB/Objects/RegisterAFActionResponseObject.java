/*
 * Reply to the AF registration, adding auth data, a trusted data object and user data return
 * entries to the inherited code and label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAAuthData;
import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.protocol.common.SEAUserDataReturn;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterAFActionResponseObject extends CommonServerResponse {

    /**
     * Mapped from the seaAuthData key; null when the reply omits it.
     */
    @SerializedName("seaAuthData")
    private SEAAuthData seaAuthData;

    /**
     * Read from the seaTrustedData key, whereas other replies store the same SEATrustedData type
     * under seaTrustedAuthContext or seaTrustedChallengeKey, so payloads are not interchangeable
     * between these classes.
     */
    @SerializedName("seaTrustedData")
    private SEATrustedData seaTrustedData;

    /**
     * Null if the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("seaUserDataReturnList")
    private List<SEAUserDataReturn> seaUserDataReturnList;

    public SEAAuthData getSeaAuthData() {
        return seaAuthData;
    }

    public SEATrustedData getSeaTrustedData() {
        return seaTrustedData;
    }

    public List<SEAUserDataReturn> getSeaUserDataReturnList() {
        return seaUserDataReturnList;
    }

    public void setSeaAuthData(SEAAuthData seaAuthData) {
        this.seaAuthData = seaAuthData;
    }

    public void setSeaTrustedData(SEATrustedData seaTrustedData) {
        this.seaTrustedData = seaTrustedData;
    }

    public void setSeaUserDataReturnList(List<SEAUserDataReturn> seaUserDataReturnList) {
        this.seaUserDataReturnList = seaUserDataReturnList;
    }

}
