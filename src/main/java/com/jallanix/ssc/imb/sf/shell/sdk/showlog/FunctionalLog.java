/*
 * Static facade that fetches the IFunctionalLog from LogLoader on each call, so logging starts or
 * stops as soon as one is set or cleared there; while none is set, the log methods do nothing and
 * toString falls back to the map's own text.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.showlog;

import com.jallanix.ssc.imb.sf.shell.sdk.log.IFunctionalLog;
import com.jallanix.ssc.imb.sf.shell.sdk.log.LogLoader;

import java.util.List;
import java.util.Map;

/**
 * Functional log of the shell: writes requests, responses and generic lines through the
 * IFunctionalLog set in LogLoader; it is enabled only once one is set.
 */
public final class FunctionalLog {

    private FunctionalLog() {
    }

    private static IFunctionalLog impl() {
        return LogLoader.getInstance().getFunctionalLog();
    }

    public static boolean isFunctionalLogEnabled() {
        return impl() != null;
    }

    /**
     * With no log set, a null map gives an empty string and any other map gives its Map.toString
     * text.
     */
    public static String toString(Map<String, List<String>> headers) {
        IFunctionalLog log = impl();
        if (log != null) {
            return log.toString(headers);
        }
        return headers == null ? "" : headers.toString();
    }

    public static void logRequest(String url, String message, String method, String headers, String cookies,
                                  String body, String status) {
        IFunctionalLog log = impl();
        if (log != null) {
            log.logRequest(url, method, headers, body, cookies, null, status, cookies, true, true, 0, message);
        }
    }

    public static void logResponse(String url, String status, String message, String method, String headers,
                                   String cookies, String body, String question) {
        IFunctionalLog log = impl();
        if (log != null) {
            // The status text is parsed as the numeric response code: "200" gives 200, while a
            // null or non-numeric status such as "OK" leaves 0.
            int responseCode = 0;
            try {
                responseCode = Integer.parseInt(status);
            } catch (NumberFormatException ignored) {
                // no response code
            }
            log.logResponse(url, method, headers, status, body, cookies, null, cookies, question, true, true,
                    responseCode, message);
        }
    }

    public static void logGeneric(String message) {
        IFunctionalLog log = impl();
        if (log != null) {
            log.logGeneric(".*", message);
        }
    }
}
