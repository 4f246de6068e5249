/*
 * Inner value object with the same shape as the createauthentication one: a single authentication
 * process id string.
 */
package com.brataza.cci.mobile.module.transaction.response.login.generatechallenge;

import com.google.gson.annotations.SerializedName;

public class Value {
    @SerializedName("authenticationProcessId")
    public String authenticationProcessId;

    public String getAuthenticationProcessId() {
        return authenticationProcessId;
    }
}
