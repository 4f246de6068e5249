/*
 * Inner value object read by Gson; it holds only the authentication process id string, null when
 * absent.
 */
package com.brataza.cci.mobile.module.transaction.response.login.createauthentication;

import com.google.gson.annotations.SerializedName;

public class Value {
    @SerializedName("authenticationProcessId")
    public String authenticationProcessId;

    public String getAuthenticationProcessId() {
        return authenticationProcessId;
    }
}
