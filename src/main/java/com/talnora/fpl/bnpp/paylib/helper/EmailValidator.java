/*
 * Checks an email address, returning null when it is valid, or a TextHolder keyed ERR_EMAIL_EMPTY
 * for null or empty input and ERR_EMAIL_INVALID when Android's address pattern does not match.
 */
package com.talnora.fpl.bnpp.paylib.helper;

import android.text.TextUtils;
import android.util.Patterns;

import com.talnora.fpl.bnpp.paylib.presentation.base.TextHolder;

public final class EmailValidator {

    public static TextHolder validate(String email) {
        if (TextUtils.isEmpty(email)) {
            return new TextHolder("ERR_EMAIL_EMPTY");
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return new TextHolder("ERR_EMAIL_INVALID");
        }

        return null;
    }
}
