/*
 * Test authentication reply that adds a list of clear data entries to the inherited status fields.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestAuthenticationResponseObject extends CommonServerResponse {

    /**
     * Gson builds each element as a SEAClearData; the list is null if the key is absent.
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
