/*
 * Allowed codes for OnGetDepositError: the shared network, API and token-expired codes plus id
 * required (10) and id invalid (11).
 */
package com.jalrilor.sdk.interfaces;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ BaseCallback.ERROR_NETWORK, BaseCallback.ERROR_API, BaseCallback.ERROR_TOKEN_EXPIRED,
        GetDepositCallback.GET_DEPOSIT_ID_REQUIRED, GetDepositCallback.GET_DEPOSIT_ID_INVALID })
@Retention(RetentionPolicy.SOURCE)
public @interface GetDepositErrorCode {
}
