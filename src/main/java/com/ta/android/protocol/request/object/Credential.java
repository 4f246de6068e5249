/*
 * Base credential body that holds only its type, under the JSON key type. WTATokenCredential
 * extends it with a token string.
 */
package com.ta.android.protocol.request.object;

import com.google.gson.annotations.SerializedName;
import com.ta.android.protocol.enums.CredentialType;

public class Credential {

    @SerializedName("type")
    private CredentialType type;

    public CredentialType getType() {
        return type;
    }

    public void setType(CredentialType type) {
        this.type = type;
    }
}
