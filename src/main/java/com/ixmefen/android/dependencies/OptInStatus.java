/*
 * Maps an opt-in status to and from the string stored as its cookie value.
 */
package com.ixmefen.android.dependencies;

/**
 * User Opt In Status
 */
public enum OptInStatus {
    OPT_IN("optedIn", "Opted in"), OPT_OUT("optedOut", "Opted out"), PARTIAL_OPT_OUT("anonymous", "Anonymous");

    private final String p3pCookieValue;
    private final String displayName;



    OptInStatus(String p3pCookieValue, String displayName) {
        this.p3pCookieValue = p3pCookieValue;
        this.displayName = displayName;
    }


    /**
     * Compares the value with each cookie value using null-safe equality, so null falls through to
     * the default. completeOptOut also maps to OPT_OUT, and e.g. anonymous gives PARTIAL_OPT_OUT.
     */
    public static OptInStatus fromCookieValue(String value, OptInStatus defaultVal) {
        for (OptInStatus status : values()) {
            if (ObjectUtils.equal(status.p3pCookieValue, value)) {
                return status;
            }
        }
        if ("completeOptOut".equals(value)) {
            return OptInStatus.OPT_OUT;
        }
        return defaultVal;
    }


    public String getCookieValue() {
        return p3pCookieValue;
    }
}
