package com.brataza.cci.mobile.module.transaction.request.login;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import s0.f.a.a.a;

/**
 * User-info request that carries no parameters.
 */
public class GetUserInfoRequest implements JsonRequest {

    @Override
    public String getUrl() {
        return (String) a.d("USER_INFO");
    }

    @Override
    public String getJsonRequest() {
        return "{}";
    }
}
