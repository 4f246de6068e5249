/*
 * Request body that adds two things to the inherited terminal information: a map of credentials
 * keyed by credential type, and the token id. Gson writes them as credentials and seatoken_id.
 */
package com.ta.android.protocol.request;

import com.google.gson.annotations.SerializedName;
import com.ta.android.protocol.enums.CredentialType;
import com.ta.android.protocol.request.object.Credential;

import java.util.Map;

public class SeaTokenCredentialRequest extends FOMOBV2Request {

    @SerializedName("credentials")
    private Map<CredentialType, Credential> credentials;
    /**
     * This is an Integer, not an int, so an unset id stays null, and Gson leaves null fields out
     * of the JSON by default.
     */
    @SerializedName("seatoken_id")
    private Integer seaTokenId;

    public Map<CredentialType, Credential> getCredentials() {
        return credentials;
    }

    public Integer getSeaTokenId() {
        return seaTokenId;
    }

    public void setCredentials(Map<CredentialType, Credential> credentials) {
        this.credentials = credentials;
    }

    public void setSeaTokenId(Integer seaTokenId) {
        this.seaTokenId = seaTokenId;
    }
}
