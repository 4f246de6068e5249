/*
 * Wraps the single "userInfo" object of a JSON reply for Gson; if the key is absent, userInfo
 * stays null and toString prints "userInfo=null".
 */
package com.brataza.cci.mobile.module.transaction.response.login.userinfo;

import com.google.gson.annotations.SerializedName;

/**
 * Mapping class for the getUserInfo response.
 */
public class GetUserInfoResponse {


    @SerializedName("userInfo")
    public UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public String toString() {
        return "GetUserInfoResponse{" +
                "userInfo=" + userInfo +
                '}';
    }
}
