package com.alremex.bfi.wta.high.filtered;

/**
 * Version of the high level SDK, as reported in the terminal information.
 */
public final class Filtered {

    private static final String SDK_VERSION = "1.0.0";

    private static final String BUILD = "android";

    private Filtered() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static String getExtendedSDKVersion() {
        return SDK_VERSION + "-" + BUILD;
    }
}
