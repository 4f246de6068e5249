package com.alremex.bfi.sea.wrapper.common;

/**
 * Return codes of the SEA wrapper.
 */
public class SeaReturnCode {

    private SeaReturnCode() {}

    /** Request processing has been fulfilled */
    public static final String OK = "0";

    /** Unknown alias */
    public static final String UNKNOWN_ALIAS = "98";

    /** Technical error */
    public static final String TECHNICAL_ERROR = "99";

    public static final String MIGRATION_FAILED = "81";
}
