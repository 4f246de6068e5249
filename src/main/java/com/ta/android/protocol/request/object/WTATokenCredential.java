/*
 * Credential subtype that adds a token string, written by Gson under trusted_token next to the
 * inherited type key.
 */
package com.ta.android.protocol.request.object;

import com.google.gson.annotations.SerializedName;

public class WTATokenCredential extends Credential {

    @SerializedName("trusted_token")
    private String trustedToken;

    public String getTrustedToken() {
        return trustedToken;
    }

    public void setTrustedToken(String trustedToken) {
        this.trustedToken = trustedToken;
    }
}
