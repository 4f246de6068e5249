/*
 * Test authentication with AF reply that adds a list of clear data entries to the inherited code
 * and label.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestAuthenticationWithAFActionResponseObject extends CommonServerResponse {

    /**
     * Same key and element type as TestAuthenticationResponseObject, so one JSON payload maps onto
     * either class.
     */
    @SerializedName("seaClearDataList")
    private List<SEAClearData> seaClearDataList;

    public List<SEAClearData> getSeaClearDataList() {
        return seaClearDataList;
    }

    public void setSeaClearDataList(List<SEAClearData> seaClearDataList) {
        this.seaClearDataList = seaClearDataList;
    }

}
