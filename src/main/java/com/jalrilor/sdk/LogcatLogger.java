/*
 * Sends OkHttp logging-interceptor messages to Logcat at warn level, tagged with the caller's file
 * name and prefixed with its method and line.
 */
package com.jalrilor.sdk;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LogcatLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public final void log(String message) {
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        if (stackTrace == null || stackTrace.length < 2) return;
        // Frame 0 is log itself, so frame 1 is its direct caller.
        StackTraceElement element = stackTrace[1];
        String log = "[" + element.getMethodName() + (':') + element.getLineNumber() + ']' + message;
        Log.w(element.getFileName(), log);
    }
}
