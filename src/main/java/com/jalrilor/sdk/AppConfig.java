/*
 * Holds process-wide token, session key and base URL in a lazily created singleton whose public
 * fields start as empty strings and are set directly by callers.
 */
package com.jalrilor.sdk;

public final class AppConfig {
    public static AppConfig instance;
    public String token = "";
    public String sessionKey = "";
    public String baseUrl = "";

    public static AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public final String getSessionKey() {
        return sessionKey;
    }

    public final String getToken() {
        return token;
    }
}
