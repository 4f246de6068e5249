package com.talnora.fpl.bnpp.paylib.helper;

import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;

public final class PasswordValidator {

    /**
     * Returns null when the password passes, otherwise the key of the first rule it fails. Rules
     * are checked in this order: length 6 to 25, then no three-digit run, then no five identical
     * characters in a row.
     */
    public static TextHolder validate(String str) {
        if (str == null || str.length() < 6) {
            return new TextHolder("ERR_PWD_SHORT");
        }

        if (str.length() > 25) {
            return new TextHolder("ERR_PWD_LONG");
        }

        if (!hasNoSequences(str)) {
            return new TextHolder("ERR_PWD_LOGIC");
        }

        if (!hasNoRepeatedChars(str)) {
            return new TextHolder("ERR_PWD_IDENT");
        }

        return null;
    }

    /**
     * Keeps a sliding window of the last five characters; cArr[0] is the newest. Example: "aaaaa"
     * fails, "aaaab" passes.
     */
    public static boolean hasNoRepeatedChars(String str) {
        char[] cArr = new char[5];
        for (int i = 0; i < str.length(); i++) {
            cArr[4] = cArr[3];
            cArr[3] = cArr[2];
            cArr[2] = cArr[1];
            cArr[1] = cArr[0];
            cArr[0] = str.charAt(i);
            // The i >= 4 guard stops the zero-filled slots from counting before five real
            // characters have been read.
            if (i >= 4 && cArr[0] == cArr[1] && cArr[0] == cArr[2] && cArr[0] == cArr[3] && cArr[0] == cArr[4]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requires a string of at least 3 characters; shorter input makes substring throw. validate()
     * only calls it after its length check. Example: "ab123x" fails on "123", and "a987" fails on
     * "987".
     */
    public static boolean hasNoSequences(String str) {
        for (int i = 0; i <= Math.max(str.length() - 3, 0); i++) {
            String substring = str.substring(i, i + 3);
            if (isAscendingSequence(substring) || isDescendingSequence(substring)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAscendingSequence(String str) {
        return "0123456789".contains(str);
    }

    public static boolean isDescendingSequence(String str) {
        return "9876543210".contains(str);
    }

    /**
     * Plain equality test; password must not be null.
     */
    public static TextHolder validateConfirmation(String password, String confirmation) {
        return password.equals(confirmation) ? null : new TextHolder("ERR_PWD_CONF");
    }
}
