/*
 * Sends a caller-supplied string to the "SEAL" web service. getJsonRequest returns that string
 * unchanged with no serialization, so the caller must pass the final body text.
 */
package com.brataza.cci.mobile.module.transaction.request.login.seal;

import com.brataza.cci.mobile.module.transaction.request.JsonRequest;

import com.melretix.service.helper.ServiceHelper;

public class WebsealRequest implements JsonRequest {

    public final String request;

    public WebsealRequest(String request) {
        this.request = request;
    }

    @Override
    public String getJsonRequest() {
        return request;
    }

    @Override
    public String getUrl() {
        return (String) ServiceHelper.getWebservice("SEAL");
    }
}
