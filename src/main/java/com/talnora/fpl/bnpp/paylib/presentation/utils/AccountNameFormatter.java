/*
 * Builds an account label: with a login, the login and the address upper-cased under French rules
 * are put into a string resource format; without one, only that upper-cased address is returned.
 */
package com.talnora.fpl.bnpp.paylib.presentation.utils;

import android.content.Context;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;

import java.util.Locale;

public final class AccountNameFormatter {

    public static String formatAccountName(Context context, EligibilityResponse.User user) {
        return user.getLogin() != null
            ? context.getString(R.string.paylib__enrol_account_name_format,
            user.getLogin(),
            user.getAddress().toUpperCase(Locale.FRANCE))
            : user.getAddress().toUpperCase(Locale.FRANCE);
    }

}
