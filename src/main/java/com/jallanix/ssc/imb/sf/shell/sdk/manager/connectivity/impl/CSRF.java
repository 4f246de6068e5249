package com.jallanix.ssc.imb.sf.shell.sdk.manager.connectivity.impl;

import java.util.UUID;

/**
 * The anti-CSRF token of the process: made once at random, sent by the connection layers both as
 * the CSRF header and as the CSRF cookie, and given to the web pages that ask for it.
 */
public final class CSRF {

    private static final CSRF INSTANCE = new CSRF();

    private final String token = UUID.randomUUID().toString();

    private CSRF() {
    }

    public static CSRF getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
