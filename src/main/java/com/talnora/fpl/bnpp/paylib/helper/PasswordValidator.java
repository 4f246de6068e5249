/*
 * Validates a new password and its confirmation, returning null when acceptable or a TextHolder
 * carrying an error key. validate runs its checks in a fixed order and reports only the first
 * failure: length from 6 to 25, then no run of three consecutive ascending or descending digits,
 * then no character repeated five times in a row.
 */
package com.talnora.fpl.bnpp.paylib.helper;

import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;

public final class PasswordValidator {

    public static TextHolder validate(String password) {
        if (password == null || password.length() < 6) {
            return new TextHolder("ERR_PWD_SHORT");
        }

        if (password.length() > 25) {
            return new TextHolder("ERR_PWD_LONG");
        }

        // Example: "123abc" passes the length checks but contains "123", so it yields
        // ERR_PWD_LOGIC; "aaaaab" has no digit run and yields ERR_PWD_IDENT.
        if (!hasNoSequences(password)) {
            return new TextHolder("ERR_PWD_LOGIC");
        }

        if (!hasNoRepeatedChars(password)) {
            return new TextHolder("ERR_PWD_IDENT");
        }

        return null;
    }

    /**
     * Keeps a sliding window of the last five characters; lastFive[0] is the newest. Example: "aaaaa"
     * fails, "aaaab" passes.
     */
    public static boolean hasNoRepeatedChars(String password) {
        char[] lastFive = new char[5];
        for (int i = 0; i < password.length(); i++) {
            lastFive[4] = lastFive[3];
            lastFive[3] = lastFive[2];
            lastFive[2] = lastFive[1];
            lastFive[1] = lastFive[0];
            lastFive[0] = password.charAt(i);
            // i >= 4 waits until the window holds five real characters, so the empty initial slots
            // are never compared.
            if (i >= 4 && lastFive[0] == lastFive[1] && lastFive[0] == lastFive[2] && lastFive[0] == lastFive[3] && lastFive[0] == lastFive[4]) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasNoSequences(String password) {
        // Windows start at every index up to length minus three; substring needs at least three
        // characters, which validate guarantees by rejecting anything shorter than six.
        for (int i = 0; i <= Math.max(password.length() - 3, 0); i++) {
            String threeChars = password.substring(i, i + 3);
            if (isAscendingSequence(threeChars) || isDescendingSequence(threeChars)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isAscendingSequence(String chars) {
        // A three-character window counts as a sequence only if it appears inside the digit
        // string, so any window containing a letter never matches.
        return "0123456789".contains(chars);
    }

    public static boolean isDescendingSequence(String chars) {
        return "9876543210".contains(chars);
    }

    public static TextHolder validateConfirmation(String password, String confirmation) {
        // password must be non-null; a null confirmation simply fails the comparison.
        return password.equals(confirmation) ? null : new TextHolder("ERR_PWD_CONF");
    }
}
