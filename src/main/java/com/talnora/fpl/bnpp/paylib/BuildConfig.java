package com.talnora.fpl.bnpp.paylib;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The payments library's build constants (the Android build writes this class from the library's
 * build type; a release build logs no HTTP traffic).
 */
public final class BuildConfig {
    public static final HttpLoggingInterceptor.Level RETROFIT_LOG_LEVEL = HttpLoggingInterceptor.Level.NONE;
}
