/*
 * Gson envelope for a response whose value object carries an authentication process id.
 */
package com.brataza.cci.mobile.module.transaction.response.login.createauthentication;

import com.google.gson.annotations.SerializedName;

public class CreateAuthResponse {
    @SerializedName("value")
    public Value value;

    public Value getValue() {
        return value;
    }
}
