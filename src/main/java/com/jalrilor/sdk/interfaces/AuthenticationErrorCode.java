/*
 * Restricts the ints passed to OnAuthenticationError to the shared network, API and token-expired
 * codes (1–3) and the six authentication codes (10–15); with SOURCE retention only lint checks
 * callers, and nothing is kept in compiled classes.
 */
package com.jalrilor.sdk.interfaces;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ BaseCallback.ERROR_NETWORK, BaseCallback.ERROR_API, BaseCallback.ERROR_TOKEN_EXPIRED,
        AuthenticationCallback.AUTHENTICATION_IBAN_EMPTY, AuthenticationCallback.AUTHENTICATION_BIC_EMPTY,
        AuthenticationCallback.AUTHENTICATION_IBAN_INVALID, AuthenticationCallback.AUTHENTICATION_FIRST_NAME_INVALID,
        AuthenticationCallback.AUTHENTICATION_LAST_NAME_INVALID, AuthenticationCallback.AUTHENTICATION_CODE_GROUP_INVALID })
@Retention(RetentionPolicy.SOURCE)
public @interface AuthenticationErrorCode {
}
