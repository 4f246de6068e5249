/*
 * A mutable holder that callers fill through setters before passing it to the connection manager's
 * HTTPS calls.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity;

import java.util.HashMap;
import java.util.Map;

/**
 * A request for the connection manager: its url, headers, cookie and JSON parameters (the body).
 */
public class ConnectionRequestModel {

    private String url;
    /**
     * Starts as an empty map, so getHeader is non-null until setHeader(null). getHeader returns
     * this same map, so headers can be added to it directly.
     */
    private Map<String, String> header = new HashMap<String, String>();
    private String cookie;
    private String jsonParams;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getJsonParams() {
        return jsonParams;
    }

    public void setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
    }
}
