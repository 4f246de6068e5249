/*
 * Fixes the OkHttp HttpLoggingInterceptor level in one static constant. At NONE, an interceptor
 * set to this level logs no HTTP requests or responses.
 */
package com.talnora.fpl.bnpp.keypass;

import okhttp3.logging.HttpLoggingInterceptor;

@SuppressWarnings({"checkstyle:HideUtilityClassConstructor", "checkstyle:FinalClass"})
public final class LoggingConfig {

    //*********************************************************************************************
    // Attributes.
    //*********************************************************************************************


    public static final HttpLoggingInterceptor.Level logLevel;

    static {
        logLevel = HttpLoggingInterceptor.Level.NONE;
    }

}
