/*
 * Dynamic keyboard reply whose single addition to the inherited status fields is the positionCVD
 * string.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

public class GetDynamicKeyboardActionResponseObject extends CommonServerResponse {

    /**
     * Held as text; this class does not parse it into positions.
     */
    @SerializedName("positionCVD")
    private String positionCVD;

    public String getPositionCVD() {
        return positionCVD;
    }

    public void setPositionCVD(String positionCVD) {
        this.positionCVD = positionCVD;
    }

}
