/*
 * Base challenge entry in the init response, holding the authentication factor type under the JSON
 * key type. The PIN challenge extends it.
 */
package com.ta.android.protocol.response.object;

import com.google.gson.annotations.SerializedName;
import com.ta.android.protocol.enums.AuthenticationFactorType;

public class AuthenticationFactorChallenge {

    @SerializedName("type")
    private AuthenticationFactorType type;

    public AuthenticationFactorType getType() {
        return type;
    }

    public void setType(AuthenticationFactorType type) {
        this.type = type;
    }
}
