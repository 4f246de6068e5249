/*
 * Maps a flow code string to a fixed integer. Null or empty gives 0, any string starting with
 * MATA2_ gives 8, each listed exact string gives its own value, and anything else gives 0.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class FlowCodeMapper {

    private static final Pattern mata2Pattern = Pattern.compile("^MATA2_.*");

    public static int flowCodeOf(final String flowCode) {
        if (TextUtils.isEmpty(flowCode)) {
            return 0;
        }
        // Checked before the switch, so a prefixed code never reaches the exact cases; for example
        // "MATA2_X" returns 8.
        if (mata2Pattern.matcher(flowCode).matches()) {
            return 8;
        }
        // Matching is exact and case-sensitive, so "cross_validation" falls to the default case
        // and returns 0.
        switch (flowCode) {
            case "DSP2_AF90J":
                return 11;
            case "DSP2_AUTORISATION":
                return 12;
            case "DSP2_PAYMENT_INIT":
                return 13;
            case "BNPP_P2P":
                return 10;
            case "SEA_KEYPASS_ADD_BENEFICIARY_VALIDATION":
                return 2;
            case "PAYLIB_SOUSCRIPTION":
                return 3;
            case "PAYLIB_SOUSCRIPTION_AVEC_HCE":
                return 4;
            case "PAYLIB_REINIT_MDP":
                return 6;
            case "ACTIVATION_PAYLIB_SANS_CONTACT":
                return 5;
            case "Paiement_3DS":
                return 9;
            case "CROSS_VALIDATION":
                return 1;
            case "1":
                return 7;
            default:
                return 0;
        }
    }
}
