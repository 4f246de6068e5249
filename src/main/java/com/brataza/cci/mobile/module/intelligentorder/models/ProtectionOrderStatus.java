/*
 * Maps status strings to a fixed set of protection states, each constant carrying a string equal
 * to its own name; value resolves input case-insensitively and falls back to UNKNOWN.
 */
package com.brataza.cci.mobile.module.intelligentorder.models;

public enum ProtectionOrderStatus {
    UNKNOWN("UNKNOWN"), PROTECTION_NOT_POSSIBLE("PROTECTION_NOT_POSSIBLE"), FULL_PROTECTION("FULL_PROTECTION"),
    PARTIAL_PROTECTION("PARTIAL_PROTECTION"), NO_PROTECTION("NO_PROTECTION");


    public final String strStatus;

    ProtectionOrderStatus(String status) {
        strStatus = status;
    }

    public String getStatus() {
        return strStatus;
    }

    /**
     * Null or unmatched input yields UNKNOWN: "full_protection" resolves to FULL_PROTECTION
     * because equalsIgnoreCase ignores case, while "FULL" matches nothing.
     */
    public static ProtectionOrderStatus value(String status) {
        ProtectionOrderStatus result = UNKNOWN;
        if (status != null) {
            for (ProtectionOrderStatus orderStatus : values()) {
                if (orderStatus.getStatus().equalsIgnoreCase(status)) {
                    result = orderStatus;
                    break;
                }
            }
        }
        return result;
    }
}
