/*
 * Requests the "USER_INFO" web service with an empty JSON object as its body. The class has no
 * fields, so every instance sends "{}".
 */
package com.brataza.cci.mobile.module.transaction.request.login;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import com.melretix.service.helper.ServiceHelper;

public class GetUserInfoRequest implements JsonRequest {

    @Override
    public String getUrl() {
        return (String) ServiceHelper.getWebservice("USER_INFO");
    }

    @Override
    public String getJsonRequest() {
        return "{}";
    }
}
