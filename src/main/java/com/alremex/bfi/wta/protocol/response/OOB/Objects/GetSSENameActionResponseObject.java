/*
 * Reply that adds a single sseName string, read from the sseName key, to the inherited status
 * fields.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

public class GetSSENameActionResponseObject extends CommonServerResponse {

    /**
     * Null when the reply omits the key.
     */
    @SerializedName("sseName")
    private String sseName;

    public String getSseName() {
        return sseName;
    }

    public void setSseName(String sseName) {
        this.sseName = sseName;
    }

}
