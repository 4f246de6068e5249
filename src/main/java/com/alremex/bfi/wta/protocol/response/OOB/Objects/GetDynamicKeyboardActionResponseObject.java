package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.b;

public class GetDynamicKeyboardActionResponseObject extends CommonServerResponse {

    /**
     * Kept as a string from "positionCVD" with no parsing here; null if absent.
     */
    @b("positionCVD")
    private String positionCVD;

    public String getPositionCVD() {
        return positionCVD;
    }

    public void setPositionCVD(String positionCVD) {
        this.positionCVD = positionCVD;
    }

}
