/*
 * Reply that adds a single profileName string to the inherited status fields.
 */
package com.alremex.bfi.wta.protocol.response.OOB.Objects;

import com.alremex.bfi.wta.protocol.response.CommonServerResponse;
import com.google.gson.annotations.SerializedName;

public class GetProfileNameActionResponseObject extends CommonServerResponse {

    @SerializedName("profileName")
    private String profileName;

    /**
     * These accessors are named SseName but read and write profileName, which maps to the
     * profileName JSON key.
     */
    public String getSseName() {
        return profileName;
    }

    public void setSseName(String sseName) {
        this.profileName = sseName;
    }

}
